package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;

import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.util.Const;

/**
 * The settings screen: the five lists setting_dialog edits (datum, GNSS accuracy, error handling,
 * undo/redo speed, undo/redo), each with its current choice. A tap opens setting_dialog on that
 * list at the saved index; its result 10 is handed on to the caller with its
 * "intent_setting_adapter" extra.
 */
public class settings extends Activity {
    /**
     * The files setting_dialog saves each list's index in, in setting_dialog's list order.
     */
    private final String[] files = {"datum.txt", "String_gps_accuracy.txt", "String_error_handling.txt", "undo_speed.txt", "undo_redo.txt"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinateplotsettings);
        ((TextView) findViewById(R.id.title)).setText(Consts.setting);
        row(0, R.id.datum_setting, R.id.datum_view, Consts.geodeticreference, datum(index(0)));
        row(1, R.id.GPS_Accuracy, R.id.gps_accuracy_view, Consts.gnssaccuracy, Consts.gps_accuracy[index(1)]);
        row(2, R.id.error_setting, R.id.error_view, Consts.errorhandling, Consts.error_handling[index(2)]);
        row(3, R.id.undo_speed_setting, R.id.undo_speed_view, Consts.undoredospeed, Consts.undo_speed[index(3)]);
        row(4, R.id.undo_setting, R.id.undo_view, Consts.undoredo, Consts.undo_redo[index(4)]);
    }

    private void row(final int list, int title, int value, String name, String current) {
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(settings.this, setting_dialog.class);
                intent.putExtra("intent_setting_adapter", new int[]{list, index(list)});
                startActivityForResult(intent, Const.INTENT_SETTINGS);
            }
        };
        TextView tvtitle = findViewById(title), tvvalue = findViewById(value);
        tvtitle.setText(name);
        tvvalue.setText(current);
        tvtitle.setOnClickListener(open);
        tvvalue.setOnClickListener(open);
    }

    /**
     * The saved index of a list; 0 while setting_dialog has saved none.
     */
    private int index(int list) {
        File file = new File(getFilesDir(), files[list]);
        if (!file.exists()) return 0;
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            return new Integer(in.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The datum's name: field 1 of its line in the asset datum.txt ("meaning bc-ul-bc title ...").
     */
    private String datum(int index) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("datum.txt"), "UTF-8"))) {
            String line = in.readLine();
            for (int i = 0; i < index; i++) line = in.readLine();
            return line.split("bc-ul-bc")[1].trim();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            setResult(10, data);
            finish();
        }
    }
}
