package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;
import android.util.AttributeSet;

import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;

/**
 * The origin box of the title screen: tells the screen (selection2) where its selection is, so
 * the screen's style buttons show the styles found there.
 */
public class titleedit2 extends titleedit {
    public titleedit2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void select(coordinateplottitleinterface screen, int selStart, int selEnd) {
        screen.selection2(selStart, selEnd);
    }
}
