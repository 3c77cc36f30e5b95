package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;

/**
 * The title box of the title screen: tells the screen (selection) where its selection is, so
 * the screen's style buttons show the styles found there.
 */
public class titleedit extends EditText {
    public titleedit(Context context) {
        super(context);
    }

    public titleedit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public titleedit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The selection also moves while the box is built and while its text is first set, before
     * the screen has its buttons; what the screen cannot take then is let go.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            select((coordinateplottitleinterface) getContext(), selStart, selEnd);
        } catch (Exception e) {
        }
    }

    /** Tells the screen where this box's selection is; the other boxes call their own method. */
    protected void select(coordinateplottitleinterface screen, int selStart, int selEnd) {
        screen.selection(selStart, selEnd);
    }
}
