package pelraro.coordinate_plot_free.surveysoft.util;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Bold (1), italic (2) or both (3) on part of a title text: the codes of Typeface.BOLD, ITALIC
 * and BOLD_ITALIC. The style is applied to the typeface the text already has (a font span
 * included), which gives the typeface the title screen builds; fontName names that font.
 */
public class style extends StyleSpan {
    private final String fontName;

    public style(Typeface tf, String fontName, int style, int start, int end) {
        super(style);
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }
}
