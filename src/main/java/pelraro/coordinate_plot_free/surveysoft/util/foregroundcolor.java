package pelraro.coordinate_plot_free.surveysoft.util;

import android.text.style.ForegroundColorSpan;

/** Text colour of part of a title text. */
public class foregroundcolor extends ForegroundColorSpan {
    public foregroundcolor(int color, int start, int end) {
        super(color);
    }

    public int getColor() {
        return getForegroundColor();
    }
}
