package pelraro.coordinate_plot_free.surveysoft.util;

import android.text.style.AbsoluteSizeSpan;

/** Text size in px of part of a title text; getposition gives the "start,end" it was set on. */
public class size extends AbsoluteSizeSpan {
    private final String position;

    public size(int px, int start, int end) {
        super(px);
        position = start + "," + end;
    }

    public String getposition() {
        return position;
    }
}
