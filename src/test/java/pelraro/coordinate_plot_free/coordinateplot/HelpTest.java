/*
 * Checks that the help and privacy items of the main, plot input and GPS screens each start the
 * webview activity with the expected page. page() builds the started webview and reads the address
 * its WebView was asked to load. list() finds the list inside the input screen's popup window.
 * Each screen is reached as the app reaches it: a click, then building the started activity from
 * its intent.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.activity.webview;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends AppTest {

    /** The page the web view was started with: the address it was asked to load (not fetched). */
    private static String page(Activity from) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(webview.class.getName(), web.getComponent().getClassName());
        Activity view = Robolectric.buildActivity(webview.class, web).setup().get();
        return shadowOf((WebView) view.findViewById(R.id.wp)).getLastLoadedUrl();
    }

    /**
     * Depth-first search for the first ListView in a view tree. A view that is not a ViewGroup
     * ends the loop at once, and null means the tree holds no list.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView in = list(((ViewGroup) v).getChildAt(i));
            if (in != null) return in;
        }
        return null;
    }

    @Test
    public void helpAndPrivacyPagesOfThePlotInputAndGpsScreens() {
        mains app = startApp();
        pickMore(app, R.id.help);
        assertEquals(Consts.helplist, page(app));
        pickMore(app, R.id.policy);
        assertEquals("https://policy.example/privacy/?preview=true", page(app));

        app.findViewById(R.id.imginput).performClick();
        Intent in = shadowOf(app).getNextStartedActivityForResult().intent;
        coordinateplotinput input = Robolectric.buildActivity(coordinateplotinput.class, in).setup().get();
        settle();
        input.findViewById(R.id.more).performClick();
        settle();
        // the input screen's menu (an androidx popup): its list is the newest window
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView items = list(windows.get(windows.size() - 1));
        // The fifth row of the input screen's menu, chosen by position; performItemClick runs the
        // list's item listener as a tap would.
        items.performItemClick(items.getChildAt(4), 4, 4);
        assertEquals(Consts.helpworkingwithinput, page(input));

        app.findViewById(R.id.imggps).performClick();
        in = shadowOf(app).getNextStartedActivityForResult().intent;
        input = Robolectric.buildActivity(coordinateplotinput.class, in).setup().get();
        settle();
        // In GPS mode the input screen starts the GPS screen during setup, so that start is
        // already queued once settle returns.
        Intent toGps = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(gps_get_data.class.getName(), toGps.getComponent().getClassName());
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps_get_data gps = Robolectric.buildActivity(gps_get_data.class, toGps).setup().get();
        gps.findViewById(R.id.help).performClick();
        assertEquals(Consts.helpgps, page(gps));
    }
}
