package pelraro.coordinate_plot_free.surveysoft.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A font chosen for part of a title text. fontName is the file in the app's "fonts" folder, kept
 * so the span text can name it; position is the "start,end" it was set on.
 */
public class font extends MetricAffectingSpan {
    private final Typeface tf;
    private final String fontName;

    public font(Typeface tf, String fontName, String position) {
        this.tf = tf;
        this.fontName = fontName;
    }

    public Typeface getfont() {
        return tf;
    }

    public String getFontName() {
        return fontName;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(tf);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTypeface(tf);
    }
}
