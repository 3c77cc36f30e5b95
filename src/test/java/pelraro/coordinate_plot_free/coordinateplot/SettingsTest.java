/*
 * Walks settings chains across screens: mains, the input screen or the GPS screen starts settings,
 * and settings starts setting_dialog's list. Each result is passed back up by hand with
 * receiveResult, child before parent. The tests check that the undo speed, a searched datum, a UTM
 * zone and a national grid chosen this way reach the screen that started the chain. For the GPS
 * screen they also check that a simulated fix is projected with the chosen grid.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.surveysoft.util.tools;
import pelraro.coordinate_plot_free.util.Const;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /** Builds the screen the activity started for a result, as the system would. */
    private static <T extends Activity> T open(Class<T> cls, ShadowActivity.IntentForResult started) {
        // Checking the started component first makes a wrong target fail here, instead of building
        // the expected class from an intent meant for another screen.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /** Waits for setting_dialog's list, then taps the shown row titled title. */
    private static void tapRow(setting_dialog d, String title) {
        // The progress bar must be gone before the rows are searched, so the list is filled by
        // then.
        waitFor(() -> d.findViewById(R.id.prg).getVisibility() == View.GONE);
        ListView list = d.findViewById(R.id.list_view);
        // A fixed 1080 × 2400 measure and layout makes the ListView create child rows; only the
        // rows that fit are searched, so the title must be among those shown first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.datum)).getText().toString())) {
                // The click goes to the row's datumClick view, not to the row itself.
                row.findViewById(R.id.datumClick).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void undoValueOpensTheUndoSpeedListAndMainsStepsByTheChoice() {
        mains app = startApp();
        app.findViewById(R.id.tvundovalue).performClick();
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        // The undo value is asked for with Const.INTENT_SETTINGS as the request code.
        assertEquals(Const.INTENT_SETTINGS, started.requestCode);
        setting_dialog d = open(setting_dialog.class, started);
        tapRow(d, "10");
        // The dialog's result goes back to mains, which then shows the value and sets the static
        // Const.UndoSpeedNo.
        shadowOf(app).receiveResult(started.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        assertEquals("10", ((TextView) app.findViewById(R.id.tvundovalue)).getText().toString());
        assertEquals(10, Const.UndoSpeedNo);
    }

    @Test
    public void datumFoundBySearchInTheSettingsIsTheInputScreensDatum() {
        mains app = startApp();
        app.findViewById(R.id.more).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the settings item instead of clicking a
        // menu row.
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.setting));
        ShadowActivity.IntentForResult toSettings = shadowOf(app).getNextStartedActivityForResult();
        settings s = open(settings.class, toSettings);
        s.findViewById(R.id.datum_setting).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(s).getNextStartedActivityForResult();
        setting_dialog d = open(setting_dialog.class, toList);
        waitFor(() -> d.findViewById(R.id.search_view).getVisibility() == View.VISIBLE);
        ((SearchView) d.findViewById(R.id.search_view)).setQuery("irish", false);
        tapRow(d, "IRENET95 / Irish Transverse Mercator");
        // Results are returned innermost first: the list to settings, then settings to mains.
        shadowOf(s).receiveResult(toList.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        shadowOf(app).receiveResult(toSettings.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());

        app.findViewById(R.id.imginput).performClick();
        coordinateplotinput input = open(coordinateplotinput.class, shadowOf(app).getNextStartedActivityForResult());
        TextView datum = input.findViewById(R.id.datum_title);
        waitFor(() -> !datum.getText().toString().isEmpty());
        // The input screen, opened afterwards, shows the datum with its area of use in brackets.
        assertEquals("IRENET95 / Irish Transverse Mercator (Ireland)", datum.getText().toString());
    }

    /**
     * The UTM row asks for zone and hemisphere: zone 33 south is the 93rd code (index 92), and the
     * input screen, which opened the settings, shows the zone with the datum.
     */
    @Test
    public void utmZoneChosenFromTheInputScreensSettingsIsShownThere() {
        // Clearing the static tools.utmzone makes the shown zone come from the settings result and
        // not from an earlier value.
        tools.utmzone = "";
        mains app = startApp();
        app.findViewById(R.id.imginput).performClick();
        coordinateplotinput input = open(coordinateplotinput.class, shadowOf(app).getNextStartedActivityForResult());
        waitFor(() -> !((TextView) input.findViewById(R.id.datum_title)).getText().toString().isEmpty());
        input.findViewById(R.id.more).performClick();
        // After the more button is clicked, the input screen's own onMenuItemClick is called with
        // a fake settings item.
        input.onMenuItemClick(new RoboMenuItem(R.id.setting));
        ShadowActivity.IntentForResult toSettings = shadowOf(input).getNextStartedActivityForResult();
        settings s = open(settings.class, toSettings);
        // This chain enters settings through datum_view, while the mains chain uses datum_setting.
        s.findViewById(R.id.datum_view).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(s).getNextStartedActivityForResult();
        setting_dialog d = open(setting_dialog.class, toList);
        tapRow(d, "UTM");
        android.app.AlertDialog utm = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) utm.findViewById(R.id.txtzone)).setText("33");
        ((TextView) utm.findViewById(R.id.txthemisphere)).setText("S");
        utm.findViewById(R.id.bt).performClick();
        // readutmcode returns the EPSG code and the list index; southern UTM zones on WGS 84 are
        // 32700 plus the zone number, so 33 S is EPSG:32733.
        assertEquals("EPSG:32733,92", fileclass.readutmcode(d));
        shadowOf(s).receiveResult(toList.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        shadowOf(input).receiveResult(toSettings.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        TextView datum = input.findViewById(R.id.datum_title);
        waitFor(() -> datum.getText().toString().startsWith("UTM 33S"));
        assertEquals("UTM 33S (WGS 84)", datum.getText().toString());
        // on the next start the zone is read back from what was saved
        tools.utmzone = "";
        app.findViewById(R.id.imginput).performClick();
        coordinateplotinput again = open(coordinateplotinput.class, shadowOf(app).getNextStartedActivityForResult());
        TextView shown = again.findViewById(R.id.datum_title);
        waitFor(() -> !shown.getText().toString().isEmpty());
        assertEquals("UTM 33S (WGS 84)", shown.getText().toString());
        // the button that fills in defaults takes a lowercase s as south too
        setting_dialog d2 = open(setting_dialog.class, toList);
        tapRow(d2, "UTM");
        utm = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) utm.findViewById(R.id.txtzone)).setText("34");
        ((TextView) utm.findViewById(R.id.txthemisphere)).setText("s");
        utm.findViewById(R.id.bt1).performClick();
        // Zone 34 gives EPSG:32734 and index 93, one past zone 33's.
        assertEquals("EPSG:32734,93", fileclass.readutmcode(d2));
    }

    /** A national grid chosen from the GPS screen's settings is the one its next fixes go to. */
    @Test
    public void datumChosenFromTheGpsScreenProjectsItsFixes() {
        mains app = startApp();
        app.findViewById(R.id.imggps).performClick();
        coordinateplotinput input = open(coordinateplotinput.class, shadowOf(app).getNextStartedActivityForResult());
        // The input screen starts the GPS screen without further taps, so the test waits for that
        // start before building it.
        waitFor(() -> shadowOf(input).peekNextStartedActivityForResult() != null);
        // Fine location is granted before the GPS screen is built, so the screen can take fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps_get_data gps = open(gps_get_data.class, shadowOf(input).getNextStartedActivityForResult());
        waitFor(() -> gps.findViewById(R.id.prg).getVisibility() == View.GONE);
        gps.findViewById(R.id.setting).performClick();
        ShadowActivity.IntentForResult toSettings = shadowOf(gps).getNextStartedActivityForResult();
        settings s = open(settings.class, toSettings);
        s.findViewById(R.id.datum_setting).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(s).getNextStartedActivityForResult();
        setting_dialog d = open(setting_dialog.class, toList);
        tapRow(d, "OSGB 1936 / British National Grid");
        shadowOf(s).receiveResult(toList.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        shadowOf(gps).receiveResult(toSettings.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // The test waits again for the progress bar to be gone after the new datum arrives, and
        // only then sends a fix.
        waitFor(() -> gps.findViewById(R.id.prg).getVisibility() == View.GONE);

        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(51.5007);
        at.setLongitude(-0.1246);
        at.setAccuracy(3);
        // Robolectric's LocationManager shadow delivers the fix at 51.5007 N, 0.1246 W with 3 m
        // accuracy.
        shadowOf(gps.getSystemService(LocationManager.class)).simulateLocation(at);
        settle();
        // The add button stores the fix as a station, and the OK button returns the stations, here
        // one station under a new traverse.
        gps.findViewById(R.id.add).performClick();
        gps.findViewById(R.id.ok).performClick();
        waitFor(() -> gps.isFinishing());
        // Westminster on the British National Grid (EPSG:27700), as PROJ's cs2cs gives it
        assertEquals("New Traverse\nStn 1,530269.902,179640.717", shadowOf(gps).getResultIntent().getStringExtra("coordinate"));
    }
}
