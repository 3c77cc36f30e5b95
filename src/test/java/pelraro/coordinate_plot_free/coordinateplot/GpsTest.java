package pelraro.coordinate_plot_free.coordinateplot;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GpsTest extends AppTest {

    /** The receiver reports a fix, the way the device's GPS provider would. */
    private static void fix(LocationManager lm, double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(3);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        settle();
    }

    private coordinateplotinput input;
    private ShadowActivity.IntentForResult toInput, toGps;

    /** mains' GPS button opens the input screen, which opens the GPS screen. */
    private gps_get_data openGps(mains app) {
        app.findViewById(R.id.imggps).performClick();
        toInput = shadowOf(app).getNextStartedActivityForResult();
        input = Robolectric.buildActivity(coordinateplotinput.class, toInput.intent).setup().get();
        // in GPS mode the input screen opens the GPS screen once it has read its settings
        waitFor(() -> shadowOf(input).peekNextStartedActivityForResult() != null);
        toGps = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(gps_get_data.class.getName(), toGps.intent.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps_get_data gps = Robolectric.buildActivity(gps_get_data.class, toGps.intent).setup().get();
        // the spinner goes once the saved datum and accuracy are read
        waitFor(() -> gps.findViewById(R.id.prg).getVisibility() == View.GONE);
        return gps;
    }

    /**
     * On the default datum (auto UTM) each fix is projected into the zone of its own position:
     * Nairobi in 37S, Westminster in 30N. Expected values from PROJ's cs2cs.
     */
    @Test
    public void fixesFromTheGpsButtonReachThePlanAsUtmStations() {
        mains app = startApp();
        gps_get_data gps = openGps(app);
        LocationManager lm = gps.getSystemService(LocationManager.class);
        fix(lm, -1.3, 36.8);
        gps.findViewById(R.id.add).performClick();
        fix(lm, 51.5007, -0.1246);
        gps.findViewById(R.id.add).performClick();
        gps.findViewById(R.id.ok).performClick();
        waitFor(() -> gps.isFinishing());
        assertEquals(3, shadowOf(gps).getResultCode());

        shadowOf(input).receiveResult(toGps.intent, 3, shadowOf(gps).getResultIntent());
        // append or overwrite the editor's text: overwrite
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        String text = ((TextView) input.findViewById(R.id.txt)).getText().toString();
        assertTrue(text, text.matches("(?s)\\s*New Traverse\\s+Stn 1,\\s*255197\\.166,\\s*9856204\\.025\\s+Stn 2,\\s*699567\\.540,\\s*5709427\\.563\\s*"));

        input.findViewById(R.id.plot).performClick();
        waitFor(() -> input.isFinishing());
        shadowOf(app).receiveResult(toInput.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        waitFor(() -> "Stn 2".equals(mains.traverseList.get(1).getStn()));
        assertEquals("255197.166", mains.traverseList.get(0).getEast());
        assertEquals("5709427.563", mains.traverseList.get(1).getNorth());
    }

    /** With a 5 m threshold saved and auto-add on, a 3 m fix is added without the add button. */
    @Test
    public void autoAddTakesAFixWithinTheChosenAccuracy() throws IOException {
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "String_gps_accuracy.txt"))) {
            w.write("4");
        }
        gps_get_data gps = openGps(startApp());
        ((Switch) gps.findViewById(R.id.acc)).setChecked(true);
        fix(gps.getSystemService(LocationManager.class), -1.3, 36.8);
        assertEquals("1" + Consts.point, ((TextView) gps.findViewById(R.id.tv_gps_count)).getText().toString());
    }
}
