package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;

/**
 * The scale text box of the title screen: tells the screen (selection3) where its selection is, so
 * the screen's style buttons show the styles found there.
 */
public class titleedit3 extends EditText {
    public titleedit3(Context context) {
        super(context);
    }

    public titleedit3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public titleedit3(Context context, AttributeSet attrs, int defStyle) {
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
            ((coordinateplottitleinterface) getContext()).selection3(selStart, selEnd);
        } catch (Exception e) {
        }
    }
}
