package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import pelraro.coordinate_plot_free.Interface.coordinateplottitleinterface;
import pelraro.coordinate_plot_free.R;

/**
 * Colour picker of the title screen: three bars (red, green, blue) start at initialColor; Pick
 * hands the colour back through coordinateplottitleinterface.color(colour, id).
 */
public class color {
    public static void openColorPickerDialogue(final Activity act, int initialColor, final int id) {
        final View layout = act.getLayoutInflater().inflate(R.layout.custom_theme, null);
        final AlertDialog dialog = new AlertDialog.Builder(act).setView(layout).create();
        ((TextView) layout.findViewById(R.id.btext)).setText(Consts.color);
        final TextView show = layout.findViewById(R.id.textView);
        final SeekBar[] bar = {layout.findViewById(R.id.seekR), layout.findViewById(R.id.seekG), layout.findViewById(R.id.seekB)};
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                show.setBackgroundColor(Color.rgb(bar[0].getProgress(), bar[1].getProgress(), bar[2].getProgress()));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        bar[0].setProgress(Color.red(initialColor));
        bar[1].setProgress(Color.green(initialColor));
        bar[2].setProgress(Color.blue(initialColor));
        for (SeekBar b : bar) b.setOnSeekBarChangeListener(listener);
        listener.onProgressChanged(bar[0], 0, false);
        layout.findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                ((coordinateplottitleinterface) act).color(Color.rgb(bar[0].getProgress(), bar[1].getProgress(), bar[2].getProgress()), id);
            }
        });
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
