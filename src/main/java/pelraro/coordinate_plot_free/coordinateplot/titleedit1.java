package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;
import android.util.AttributeSet;

import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;

/**
 * The area box of the title screen: tells the screen (selection1) where its selection is, so
 * the screen's style buttons show the styles found there.
 */
public class titleedit1 extends titleedit {
    public titleedit1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void select(coordinateplottitleinterface screen, int selStart, int selEnd) {
        screen.selection1(selStart, selEnd);
    }
}
