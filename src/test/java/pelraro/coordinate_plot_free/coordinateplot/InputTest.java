package pelraro.coordinate_plot_free.coordinateplot;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InputTest extends AppTest {

    /** mains' input button opens the input screen, its editor holding the plan's stations. */
    static coordinateplotinput openInput(mains app) {
        app.findViewById(R.id.imginput).performClick();
        // The input screen is built from the very intent the click started, so it gets the same
        // extras a real launch would carry.
        Intent request = shadowOf(app).getNextStartedActivityForResult().intent;
        coordinateplotinput in = Robolectric.buildActivity(coordinateplotinput.class, request).setup().get();
        traverseeditor txt = in.findViewById(R.id.txt);
        // The editor fills in later, so waiting for a northing of the starting plan shows that
        // loading has finished.
        waitFor(() -> txt.getText().toString().contains("1050.000"));
        return in;
    }

    /** Types the text and waits for the check of it to reach the error count. */
    static traverseeditor type(coordinateplotinput in, String text, int errors) {
        traverseeditor txt = in.findViewById(R.id.txt);
        txt.setText(text);
        TextView count = in.findViewById(R.id.error_no);
        // All three must hold together: the text is what was set, the check has produced exactly
        // that many rows, and, when errors are expected, the count label shows the same number.
        // With zero errors the label is not read.
        waitFor(() -> text.equals(txt.getText().toString()) && txt.errordata.size() == errors
                && (errors == 0 || count.getText().toString().equals("" + errors)));
        return txt;
    }

    @Test
    public void bearingsAndDistancesTypedInArePlottedAsCoordinates() {
        subscribe();
        mains app = startApp();
        coordinateplotinput in = openInput(app);
        // whole-circle, reduced and decimal bearings, and one station by its coordinates
        traverseeditor txt = type(in, "Lot 3\nA,1000,1000\nB,90°00'00\",100\nC,N0°00'00\"E,50\nD,1000,1050\nA,180°,50", 0);
        // format lines the columns up; zoom makes the text bigger
        in.findViewById(R.id.format).performClick();
        // The wait is on the last row, so the whole text has been rewritten before the other rows
        // are checked.
        waitFor(() -> txt.getText().toString().contains("A,  180°,"));
        assertTrue(txt.getText().toString().contains("A,  1000,        1000"));
        assertTrue(txt.getText().toString().contains("C,  N0°00'00\"E,  50"));
        float size = txt.getTextSize();
        in.findViewById(R.id.zoomIn).performClick();
        assertTrue(txt.getTextSize() > size);
        // Plot closes the input screen with result code 6. The test hands that result back to the
        // plan screen by hand with receiveResult.
        in.findViewById(R.id.plot).performClick();
        waitFor(in::isFinishing);
        assertEquals(6, shadowOf(in).getResultCode());
        shadowOf(app).receiveResult(in.getIntent(), 6, shadowOf(in).getResultIntent());
        // Worked through: A is E1000 N1000, and B lies 100 m on bearing 90° at E1100 N1000. C lies
        // 50 m due north at E1100 N1050, D is given as E1000 N1050, and the last row closes back
        // to A, five rows in all. Row 2 is C, and the 100 m by 50 m rectangle gives the 5000
        // square metre area.
        waitFor(() -> mains.traverseList.size() == 5 && "1100.000".equals(mains.traverseList.get(2).getEast()));
        drawScreen(app);
        assertEquals("1050.000", mains.traverseList.get(2).getNorth());
        assertTrue(app.getDrawingRawData().contains("AREA: 5000.000 Sq. metres"));
    }

    @Test
    public void wrongLinesAreListedWithTheirMessages() {
        coordinateplotinput in = openInput(startApp());
        type(in, "Lot 3\nA,1000,1000\nB,400°00'00\",100\nC,45°75'00\",100\nD,12a,1050", 3);
        in.findViewById(R.id.error).performClick();
        RecyclerView list = in.findViewById(R.id.rv);
        // The list has no window here, so it is measured and laid out by hand for its rows to
        // exist as children.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        assertEquals(3, list.getChildCount());
        assertEquals(Consts.errordegmorethan360 + Consts.clicktocheck + 3, row(list, 0));
        assertEquals(Consts.errorminmorethan59 + Consts.clicktocheck + 4, row(list, 1));
        assertEquals(Consts.erroreastnonnumerical + Consts.clicktocheck + 5, row(list, 2));
        // rows from the first line on, with no traverse line above them
        traverseeditor txt = type(in, "A,1000,1000\nB,1100,1000\nC,1100,1100", 1);
        assertEquals(Consts.errortraverseabove + Consts.clicktocheck + 1, txt.errordata.get(0).getstr());
    }

    @Test
    public void checkingGoesOnWhenHiddenErrorsAreShownAgain() throws IOException {
        // With "1" in this file, the check reports nothing for a 400° bearing. After "0" and the
        // settings result, such lines count as errors again.
        File setting = new File(RuntimeEnvironment.getApplication().getFilesDir(), "String_error_handling.txt");
        try (FileWriter w = new FileWriter(setting)) {
            w.write("1");
        }
        coordinateplotinput in = openInput(startApp());
        type(in, "Lot 3\nA,1000,1000\nB,400°00'00\",100", 0);
        try (FileWriter w = new FileWriter(setting)) {
            w.write("0");
        }
        // the settings screen, opened from the more menu's setting, reports back
        in.onMenuItemClick(new RoboMenuItem(R.id.setting));
        // The settings screen is never run; its result is fed straight back with code 10 and an
        // empty intent.
        shadowOf(in).receiveResult(shadowOf(in).getNextStartedActivityForResult().intent, 10, new Intent());
        settle();
        // Two errors, the 400° degrees and the 75 minutes, show that checking resumed once the
        // setting changed.
        type(in, "Lot 3\nA,1000,1000\nB,400°00'00\",100\nC,45°75'00\",100", 2);
    }

    private static long pools() {
        // Counts live threads whose names start with pool-, the names that the default thread
        // factory of java.util.concurrent.Executors gives.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-") && t.isAlive()).count();
    }

    /** A comma typed at the end of a short row lines the columns up and stays. */
    @Test
    public void aTypedCommaAlignsShortRowsAndSpacedBearingsAndLeavesNoThread() {
        coordinateplotinput in = openInput(startApp());
        // Taken before typing, so only threads started afterwards can raise the count.
        long before = pools();
        // Only the space-separated bearing is flagged, giving one error.
        traverseeditor txt = type(in, "Lot 3\nA,1000,1000\nB, 45 30 15", 1);
        txt.setSelection(txt.length());
        // The comma typed at the end starts the alignment, which also rewrites 45 30 15 as
        // degrees, minutes and seconds.
        txt.getText().append(",");
        waitFor(() -> txt.getText().toString().contains("B,  45°30'15\","));
        assertTrue(txt.getText().toString().contains("A,  1000,       1000"));
        txt.getText().append("\nC");
        txt.setSelection(txt.length());
        txt.getText().append(",");
        // A new row holding only a station name is padded as soon as its comma is typed.
        waitFor(() -> txt.getText().toString().contains("\nC,  "));
        // each check, alignment and recolouring ran on a thread of its own, which has ended
        waitFor(() -> pools() <= before);
    }

    private static String row(RecyclerView list, int i) {
        // Reads the message text of the i-th child row of the laid-out list.
        return ((TextView) list.getChildAt(i).findViewById(R.id.row_view_tv_error)).getText().toString();
    }

    @Test
    public void coordinatesOutsideTheChosenDatumAreReported() throws IOException {
        // the datum chosen earlier in the settings: the Swiss grid, E 2480000-2840000, N 1070000-1300000
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "datum.txt"))) {
            w.write("5");
        }
        coordinateplotinput in = openInput(startApp());
        // The title shows that the screen read datum.txt on opening.
        assertEquals("CH1903+ / LV95 (Switzerland)", ((TextView) in.findViewById(R.id.datum_title)).getText().toString());
        traverseeditor txt = type(in, "Lot 3\nA,2600000,1200000\nB,2900000,1200000\nC,2600000,1000000\nA,2600000,1200000", 2);
        assertEquals(Consts.erroroutofbound + Consts.clicktocheck + 3, txt.errordata.get(0).getstr());
        // The second message builds the northing limits from doubles, hence 1070000.0 and
        // 1300000.0.
        assertTrue(txt.errordata.get(1).getstr().contains(Consts.erroroutofbound1 + 1070000.0 + Consts.erroroutofbound2 + 1300000.0));
    }
}
