/*
 * Drives the app from launch with startApp and checks two things: what a first start shows, and
 * how rows handed back by the input screen become the plotted traverse. The first test reads the
 * static plan state on mains and the window's flags. The second clicks the input button, takes the
 * intent that click started for a result, and answers it with a hand-built result. It then waits
 * for the rows to reach mains.traverseList, draws the screen and reads the raw drawing text.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
    /**
     * Separates the fields of the input screen's answer: the rows come first, then the setting
     * values, with five separators in a row before the first setting.
     */
    private static final String M = "VLONNDEMSYNTAXVLONN";

    @Test
    public void firstStartShowsTheDefaultPlanInEnglishWithTheBanner() {
        mains app = startApp();
        // the bundled default plan: a closed traverse of four stations
        assertEquals(5, mains.len);
        // Index 1 is the plan's second row, so its station is B.
        assertEquals("B", mains.traverseList.get(1).getStn());
        // Consts holds the words of the current language, so this English text shows the first
        // start picked English.
        assertEquals("Watch Advert", Consts.watchad);
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Consts.getstartedvideo, shadowOf(welcome).getMessage().toString());
        assertEquals(View.VISIBLE, app.findViewById(R.id.adView).getVisibility());
        // FLAG_SECURE must be set on the window, which keeps the plan out of screenshots.
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void coordinatesFromTheInputScreenArePlottedAndKept() {
        mains app = startApp();
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(coordinateplotinput.class.getName(), input.getComponent().getClassName());
        // the input screen's answer: "stn,east,north,traverse,0,1,first" rows, then its settings
        String rows = "P1,500.000,500.000,Lot 7,0,1,1\nP2,540.000,500.000,Lot 7,0,1,0\n"
                + "P3,540.000,530.000,Lot 7,0,1,0\nP4,500.000,530.000,Lot 7,0,1,0\nP1,500.000,500.000,Lot 7,0,1,0";
        Intent back = new Intent().putExtra("coordinate", rows + M + M + M + M + M + "-1" + M + "-1" + M + "-1" + M + "1" + M + "-1" + M + "-1" + M + "-1");
        shadowOf(app).receiveResult(input, 6, back);
        // The rows are not all in place when receiveResult returns, so the test waits until index
        // 4, the closing P1, is there before drawing.
        waitFor(() -> "P1".equals(mains.traverseList.get(4).getStn()));
        drawScreen(app);
        String raw = app.getDrawingRawData();
        // a 40 m by 30 m lot: bearings, distances and the area the plan shows
        assertEquals("90.000", mains.traverseList.get(1).getBearing());
        assertEquals("30.000", mains.traverseList.get(2).getDistance());
        // 40 m × 30 m gives the 1200 square metres in the drawn area text.
        assertTrue(raw, raw.contains("AREA: 1200.000 Sq. metres"));
        assertNotNull(app.findViewById(R.id.l));
    }
}
