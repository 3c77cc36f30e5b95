/*
 * Tests of importing and exporting plans in several file formats, and of the in-app file browser.
 * choose() taps a format row in the latest dialog and answers the picker that row starts with a
 * file Uri, so each test needs only the file and the row id. write() and sheet() build input files
 * in a temporary folder. Results are checked by polling the static mains.traverseList until the
 * expected station appears, then reading stations, counts and raw data.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.util.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelraro.coordinate_plot_free.coordinateplot.FilesTest.more;

public class ImportExportTest extends AppTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so no exported or
     * imported file outlives its test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps a row of the latest dialog (the export or import choice), then answers the system picker with the file. */
    private static void choose(mains app, int row, File file) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(row).performClick();
        Intent picker = shadowOf(app).getNextStartedActivityForResult().intent;
        // The picker is answered with RESULT_OK and a file Uri, the shape of a result from the
        // system document picker.
        shadowOf(app).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void exportWritesEachFormat() throws Exception {
        subscribe();
        mains app = startApp();
        // The target files are created empty, so each export is detected by its length becoming
        // non-zero.
        File txt = tmp.newFile("plan.txt"), xls = tmp.newFile("plan.xls"), csv = tmp.newFile("plan.csv"), mcad = tmp.newFile("plan.mcad");
        more(app, R.id.export);
        choose(app, R.id.ltxt, txt);
        waitFor(() -> txt.length() > 0);
        more(app, R.id.export);
        choose(app, R.id.lexcel, xls);
        waitFor(() -> xls.length() > 0);
        more(app, R.id.export);
        choose(app, R.id.lcsv, csv);
        waitFor(() -> csv.length() > 0);
        more(app, R.id.export);
        choose(app, R.id.lmcad, mcad);
        settle();
        String rows = "A,1000.000,1000.000\nB,1050.000,1002.000\nC,1048.000,1051.000\nD,999.000,1049.000\nA,1000.000,1000.000";
        assertEquals("T1\n" + rows, fileclass.readtxt(txt));
        assertEquals("T1\n" + rows, new excel().read(xls));
        // The CSV form quotes every field and prefixes the heading with <inp>. The regex wraps
        // each run without comma or newline, so A,1000.000 becomes "A","1000.000".
        assertEquals("\"<inp>T1\"\n" + rows.replaceAll("([^,\n]+)", "\"$1\""), fileclass.readtxt(csv));
        assertEquals(app.getDrawingRawData().trim(), fileclass.readtxt(mcad));
    }

    @Test
    public void importPlotsEachFormat() throws Exception {
        subscribe();
        mains app = startApp();
        String rows = "P1,500.000,500.000\nP2,540.000,500.000\nP3,540.000,530.000\nP1,500.000,500.000";
        File txt = write("lot.txt", "Lot 9\n" + rows);
        File csv = write("lot.csv", "<inp>Lot 8\n" + rows.replace("P", "Q"));
        // The topographer file has a header row, and the East and North columns carry the same
        // values as the other files.
        File topo = write("topo.csv", "Point:,Lat,Lon,Alt,East,North,Zone,Acc,Time\n"
                + "R1,6.5,3.3,10,500.000,500.000,31N,0.01\nR2,6.5,3.3,10,540.000,500.000,31N,0.01\nR3,6.5,3.3,10,540.000,530.000,31N,0.01");
        File xls = sheet("lot.xls", "Lot 6\n" + rows.replace("P", "S"));
        // The mcad file is the current drawing with its second station renamed Z. Reading back Z
        // shows that this import, not an earlier one, set the plan.
        File mcad = write("lot.mcad", app.getDrawingRawData().replace("B;1050.000", "Z;1050.000"));

        more(app, R.id.Import);
        choose(app, R.id.ltxt, txt);
        // Each format uses its own station prefix (P, Q, R, S, Z), so each wait can end only
        // through the import just made.
        waitFor(() -> "P2".equals(mains.traverseList.get(1).getStn()));
        assertEquals("Lot 9,0,1", mains.traverseList.get(0).getTraverse());
        more(app, R.id.Import);
        choose(app, R.id.lcsv, csv);
        waitFor(() -> "Q2".equals(mains.traverseList.get(1).getStn()));
        more(app, R.id.Import);
        choose(app, R.id.lcsvmobiletopographer, topo);
        waitFor(() -> "R3".equals(mains.traverseList.get(2).getStn()));
        more(app, R.id.Import);
        choose(app, R.id.lexcel, xls);
        waitFor(() -> "S2".equals(mains.traverseList.get(1).getStn()));
        assertEquals("540.000", mains.traverseList.get(1).getEast());
        more(app, R.id.Import);
        choose(app, R.id.lmcad, mcad);
        waitFor(() -> "Z".equals(mains.traverseList.get(1).getStn()));
        // The starting drawing has five rows, A to D and A again as the closing repeat, so len is
        // 5 after the mcad import.
        assertEquals(5, mains.len);
    }

    @Test
    public void eachImportedTraverseIsComputed() throws Exception {
        subscribe();
        mains app = startApp();
        File txt = write("two.txt", "Field W\nW1,300.500,800.250\nW2,340.500,800.250\nW3,355.000,830.000\nW1,300.500,800.250\n"
                + "Field V\nV1,400.000,900.000\nV2,420.000,900.000\nV3,420.000,915.000\nV1,400.000,900.000");
        more(app, R.id.Import);
        choose(app, R.id.ltxt, txt);
        // Two traverses of four rows each, every one closed on its first station, give eight
        // stations.
        waitFor(() -> mains.traverseList.size() == 8 && "V1".equals(mains.traverseList.get(7).getStn()));
        drawScreen(app);
        assertEquals(2, Const.noplot);
        // Each distance runs from the previous station: V1 to V2 is 420 - 400 = 20 along one axis,
        // and V2 to V3 is 915 - 900 = 15 along the other.
        assertEquals("20.000", mains.traverseList.get(5).getDistance());
        assertEquals("15.000", mains.traverseList.get(6).getDistance());
        // the plan's area is both lots together: 595 + 150
        String raw = app.getDrawingRawData();
        // Both lots are right triangles: W has legs 40 and 29.75, giving 595, and V has legs 20
        // and 15, giving 150.
        assertTrue(raw, raw.contains("AREA: 745.000 Sq. metres"));
        // a row whose easting is no number: the plan keeps its lots and says so
        more(app, R.id.Import);
        // In 34o.500 a letter o stands where a digit belongs, so that easting cannot be parsed as
        // a number.
        choose(app, R.id.ltxt, write("bad.txt", "Field U\nU1,300.500,800.250\nU2,34o.500,800.250\nU3,355.000,830.000"));
        settle();
        assertEquals(Consts.loading_error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Both the station list and len stay at eight, so the failed import leaves the previous
        // plan whole.
        assertEquals(8, mains.traverseList.size());
        assertEquals(8, mains.len);
    }

    @Test
    public void anyLayoutXlsGoesToTheInputScreen() throws Exception {
        subscribe();
        mains app = startApp();
        File xls = sheet("any.xls", "north,east\n500.000,540.000");
        more(app, R.id.Import);
        // The lexcel1 row sends the sheet, whatever its layout, to the input screen instead of
        // plotting it.
        choose(app, R.id.lexcel1, xls);
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivityForResult().intent;
            return next.getComponent().getClassName().equals(coordinateplotinput.class.getName());
        });
        String[] sent = shadowOf(app).getNextStartedActivityForResult().intent.getStringArrayExtra("coordinate");
        // Index 5 of the coordinate extra carries the sheet's text: one line per row, with cells
        // joined by commas.
        assertEquals("north,east\n500.000,540.000", sent[5]);
    }

    private File write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        fileclass.savetxt(f, text);
        return f;
    }

    /** An XLS sheet of the lines, one cell per comma field. */
    private File sheet(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        excel sheet = new excel();
        sheet.initialise("sheet");
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            sheet.row(i);
            // String.split drops trailing empty strings, so a line ending in commas yields fewer
            // cells.
            String[] cells = lines[i].split(",");
            for (int j = 0; j < cells.length; j++) sheet.cell(cells[j], j);
        }
        sheet.save(f);
        return f;
    }

    @Test
    public void pickedFileIsReadIntoThePlan() {
        subscribe();
        mains app = startApp();
        object obj = new object(app);
        File folder = new File(obj.getAppFolder("/export/txt/lots"));
        folder.mkdirs();
        fileclass.savetxt(new File(folder, "lot.txt"), "Lot 5\nK1,500.000,500.000\nK2,540.000,500.000\nK3,540.000,530.000\nK1,500.000,500.000");
        fileclass.savetxt(new File(folder, "lot.csv"), "not listed");
        // the caller's extra: the folder back stops at, the start folder, the extension listed
        Intent browse = new Intent(app, pickFile.class).putExtra("pick", new String[]{obj.getAppFolder(""), obj.getAppFolder("/export/txt"), ".txt"});
        // Starting in export/txt, the browser lists only the lots folder, which is the single
        // entry the wait expects.
        pickFile picker = Robolectric.buildActivity(pickFile.class, browse).setup().get();
        ListView list = picker.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The first adapter is kept so that the wait below can tell when the browser has entered
        // the folder and built a new one.
        Object top = list.getAdapter();
        list.performItemClick(null, 0, 0);
        // inside the folder: the .txt file alone is listed
        waitFor(() -> list.getAdapter() != top && list.getAdapter().getCount() == 1);
        assertEquals(folder.toString(), ((TextView) picker.findViewById(R.id.path)).getText().toString());
        list.performItemClick(null, 0, 0);
        // Picking a file answers with result code 31 and the file's full path in the pick extra.
        assertEquals(31, shadowOf(picker).getResultCode());
        assertEquals(new File(folder, "lot.txt").toString(), shadowOf(picker).getResultIntent().getStringExtra("pick"));
        // no view of mains starts pickFile (its caller was the drawer host); its handler takes the answer
        app.onActivityResult(31, 31, shadowOf(picker).getResultIntent());
        // mains reads the picked .txt file and plots it: three stations plus the closing repeat
        // make len 4.
        waitFor(() -> "K2".equals(mains.traverseList.get(1).getStn()));
        assertEquals(4, mains.len);
    }
}
