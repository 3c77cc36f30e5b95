/*
 * Drives the output screen, which turns traverse rows into a computation sheet, grades each
 * traverse's misclosure ratio and offers a Bowditch adjustment for each traverse. One test runs
 * the whole path: rows typed on the input screen, the sheet, the adjustment dialog, the adjusted
 * rows returned to the input screen, and then the plot in mains. The other tests start output
 * directly with a "computed" extra of four strings (the rows, an empty string, "-1" and the
 * automatic-adjustment flag). They then read the sheet text or the result intent's "coordinate"
 * extra.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OutputTest extends AppTest {

    /**
     * The sheet is read only once its text contains Consts.hectare, so no assertion runs on a
     * sheet whose area figures are not yet written.
     */
    private static String sheet(output out) {
        TextView txt = out.findViewById(R.id.txt);
        waitFor(() -> txt.getText().toString().contains(Consts.hectare));
        return txt.getText().toString();
    }

    @Test
    public void computationSheetAndBowditchAdjustmentReachThePlot() {
        subscribe();
        mains app = startApp();
        coordinateplotinput in = InputTest.openInput(app);
        // a loop by bearings and distances ending 0.03 m south and 0.04 m west of its start
        traverseeditor txt = InputTest.type(in, "Lot 9\nA,1000,1000\nB,90°00'00\",100\nC,0°00'00\",100\n"
                + "D,270°00'00\",100.04\nA,180°00'00\",100.03", 0);
        in.findViewById(R.id.compute).performClick();
        Intent request = shadowOf(in).getNextStartedActivityForResult().intent;
        output out = Robolectric.buildActivity(output.class, request).setup().get();
        String table = sheet(out);
        // Leg C to D runs 100.04 at 270°, so its latitude is zero and its departure -100.040,
        // which puts D at north 1100.000 and east 999.960 before any adjustment.
        assertTrue(table, table.matches("(?s).*C +270 00 00 +100.04 +-0.000 +-100.040 +1100.000 +999.960 +D .*"));
        assertTrue(table, table.matches("(?s).*TOTAL +400.070 +-0.030 +-0.040 .*"));
        // The linear misclosure is the square root of 0.03² + 0.04², which is 0.05, and 400.07 /
        // 0.05 = 8001.4, shown as 1:8001.
        assertTrue(table, table.contains(Consts.TRAVERSEACC + ": 1:8001" + Consts.thirdorder1output));
        // 10004.001 m² divided by 4046.856 m² per acre gives 2.472 acres, and divided by 10000 m²
        // per hectare gives 1.000 ha.
        assertTrue(table, table.matches("(?s).*10004.001m² .*2.472acre.*1.000he.*"));

        // turn the adjustment on, apply it to every traverse, adjust, and go back with the result
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Dialog bowditch = ShadowDialog.getLatestDialog();
        String accuracy = ((TextView) bowditch.findViewById(R.id.tl)).getText().toString();
        assertTrue(accuracy, accuracy.contains("TRAVERSE ACCURACY: 1:8001\nORDER OF JOB: 3rd order class 2"));
        ((CheckBox) bowditch.findViewById(R.id.apply_all)).setChecked(true);
        bowditch.findViewById(R.id.adjust).performClick();
        // Bowditch spreads the 0.04 departure and 0.03 latitude corrections by leg length, so the
        // closing leg of 100.03 gains about 0.010 east and 0.0075 north, which turns its 180°
        // bearing to 179°59'39".
        waitFor(() -> sheet(out).contains("179 59 39"));
        assertTrue(sheet(out).contains("2.472" + Consts.acrel + "\n"));
        out.findViewById(R.id.activity_back).performClick();
        waitFor(out::isFinishing);
        // The output's result intent goes back to the input screen under the same request with
        // result code 6, as the system would deliver it.
        shadowOf(in).receiveResult(request, 6, shadowOf(out).getResultIntent());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> txt.getText().toString().contains("179°59'39\""));

        in.findViewById(R.id.plot).performClick();
        waitFor(in::isFinishing);
        shadowOf(app).receiveResult(in.getIntent(), 6, shadowOf(in).getResultIntent());
        // Station B's departure correction is 0.04 × 100 / 400.07, about 0.010, so its east
        // becomes 1100.010.
        waitFor(() -> mains.traverseList.size() == 5 && "1100.010".equals(mains.traverseList.get(1).getEast()));
        // the adjusted loop closes on its first station
        assertEquals("1000.000", mains.traverseList.get(4).getEast());
        assertEquals("1000.000", mains.traverseList.get(4).getNorth());
    }

    @Test
    public void orderOfAccuracyFollowsTheMisclosureRatio() {
        // two out-and-back traverses: 1:2501 is a fourth order job, 1:2223 is below it
        String rows = "T1;2;3\nA,0,0\nB,000 00 00,100\nA,180 00 00,100.08\n"
                + "T2;2;3\nA,0,0\nB,000 00 00,100\nA,180 00 00,100.09";
        Intent computed = new Intent().putExtra("computed", new String[]{rows, "", "-1", "false"});
        startApp(); // the sheet's words
        String table = sheet(Robolectric.buildActivity(output.class, computed).setup().get());
        // T1 runs 200.08 m and misses by 0.08, giving 1:2501; T2 runs 200.09 m and misses by 0.09,
        // giving 2223.2, shown as 1:2223.
        assertTrue(table, table.contains(": 1:2501" + Consts.fourthorderoutput));
        assertTrue(table, table.contains(": 1:2223" + Consts.lessfourthorderoutput));
    }

    @Test
    public void aLotThatMissesItsStartKeepsItsAreaAndIsGraded() {
        // lot W closes 2 cm east of its start far from the grid's origin; lot Q misses by 0.03 east and 0.03 south
        String rows = "Lot W\nA,500000,9000000\nB,500040,9000000\nC,500040,9000030\nD,500000,9000030\nA,500000.02,9000000\n"
                + "Lot Q\nA,100,100\nB,150,100\nC,150,140\nD,100,140\nA,100.03,99.97";
        Intent computed = new Intent().putExtra("computed", new String[]{rows, "", "-1", "false"});
        mains app = startApp();
        String table = sheet(Robolectric.buildActivity(output.class, computed).setup().get());
        // Lot W's area is 40 × 30 less the sliver that the 0.02 m miss cuts off, 0.02 × 30 / 2 =
        // 0.3, so 1199.700 m² even though the coordinates are in the millions.
        assertTrue(table, table.contains("1199.700" + Consts.metrel));
        // Lot Q runs about 180.03 m and misses by the square root of 2 × 0.03², about 0.0424, so
        // its ratio is 1:4243.
        assertTrue(table, table.contains(": 1:4243" + Consts.fourthorderoutput));

        // the plan's area of lot W, as the input screen hands it over
        String lot = "A,500000,9000000,Lot W,0,1,1\nB,500040,9000000,Lot W,0,1,0\nC,500040,9000030,Lot W,0,1,0\n"
                + "D,500000,9000030,Lot W,0,1,0\nA,500000.02,9000000,Lot W,0,1,0";
        String m = "VLONNDEMSYNTAXVLONN";
        app.findViewById(R.id.imginput).performClick();
        Intent input = shadowOf(app).getNextStartedActivityForResult().intent;
        shadowOf(app).receiveResult(input, 6, new Intent().putExtra("coordinate",
                lot + m + m + m + m + m + "-1" + m + "-1" + m + "-1" + m + "1" + m + "-1" + m + "-1" + m + "-1"));
        waitFor(() -> "500000.02".equals(mains.traverseList.get(4).getEast()));
        drawScreen(app);
        String raw = app.getDrawingRawData();
        assertTrue(raw, raw.contains("AREA: 1199.700 Sq. metres"));
    }

    private static void answer(int button) {
        // Settling before the click lets the dialog be shown, and settling after it lets the
        // click's effects run before the next step looks for a dialog.
        settle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
    }

    @Test
    public void eachTraverseIsAskedAboutInTurnAndAllComeBack() {
        // lots 1 and 3 miss their start; lot 2 closes; blank lines stand between the lots
        String lot2 = "Lot 2\nK,0,0\nL,0,50\nM,50,50\nN,50,0\nK,0,0\n", lot3 = "Lot 3\nP,0,0\nQ,0,100\nR,-100,0\nP,-0.02,0.01";
        String rows = "Lot 1\nA,0,0\nB,100,0\nC,100,100\nA,0.03,0.04\n\n" + lot2 + "\n" + lot3;
        startApp();
        output out = Robolectric.buildActivity(output.class, new Intent().putExtra("computed",
                new String[]{rows, "", "-1", "false"})).setup().get();
        sheet(out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lot 1 is asked about first and is adjusted; lot 2 closes, so the next dialog is for lot
        // 3, which is skipped.
        answer(R.id.adjust);
        answer(R.id.skip);
        // The result is read only after lot 1's adjusted bearing shows on the sheet.
        waitFor(() -> sheet(out).contains("089 59 39"));
        out.findViewById(R.id.activity_back).performClick();
        waitFor(out::isFinishing);
        // lot 1 adjusted, lot 2 as it was, lot 3 skipped
        assertEquals("LOT 1\nA,0.000,0.000\nB,99.991,-0.012\nC,99.982,99.977\nA,0.000,0.000\n"
                        + "Lot 2\nK,0.000,0.000\nL,0.000,50.000\nM,50.000,50.000\nN,50.000,0.000\nK,0.000,0.000\n"
                        + "Lot 3\nP,0,0\nQ,0.000,100.000\nR,-100.000,0.000\nP,-0.020,0.010",
                shadowOf(out).getResultIntent().getStringExtra("coordinate"));

        // with automatic adjustment the lot after a closed one is adjusted too
        output auto = Robolectric.buildActivity(output.class, new Intent().putExtra("computed",
                new String[]{lot2 + lot3, "", "-1", "true"})).setup().get();
        // lot 3's adjusted bearing from Q
        waitFor(() -> sheet(auto).contains("224 59 47"));
    }
}
