package pelraro.coordinate_plot_free.surveysoft.util;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/** Underline on (true) or explicitly off (false) for part of a title text. */
public class underline extends UnderlineSpan {
    private final boolean on;

    public underline(boolean on, int start, int end) {
        this.on = on;
    }

    public boolean isUnderline() {
        return on;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(on);
    }
}
