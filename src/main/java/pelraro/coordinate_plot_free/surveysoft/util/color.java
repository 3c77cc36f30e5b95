package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.graphics.Color;

import pelraro.coordinate_plot_free.util.ColorPicker;

/**
 * Colour picker of the title screen: util.ColorPicker's dialog, its bars starting at
 * initialColor; Pick hands the colour back through coordinateplottitleinterface.color(colour, id).
 */
public class color {
    public static void openColorPickerDialogue(Activity act, int initialColor, int id) {
        new ColorPicker(act, 11 + id).customTheme(255, Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor));
    }
}
