/*
 * Checks fileclass against a Robolectric activity in two ways. The language file it reads sets the
 * words in Consts, and a traverse list written to an Excel file reads back as plot text.
 */
package pelraro.coordinate_plot_free.surveysoft.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import pelraro.coordinate_plot_free.model.traversemodel;

@RunWith(RobolectricTestRunner.class)
public class FileclassTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A fresh activity for each test, as JUnit makes a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void languageFileSwitchesTheWords() {
        // language reads language.txt from the app's files directory; "1" picks the French words.
        fileclass.savetxt(new File(activity.getFilesDir(), "language.txt"), "1");
        assertEquals(1, fileclass.language(activity));
        assertEquals("D'accord", Consts.ok);

        fileclass.savetxt(new File(activity.getFilesDir(), "language.txt"), "9");
        // A stored 9 reads back as 6 and switches Consts to the Russian words, so Consts holds
        // whichever language was read last.
        assertEquals(6, fileclass.language(activity));
        assertEquals("Хорошо", Consts.ok);
    }

    @Test
    public void excelExportReadsBack() throws Exception {
        ArrayList<traversemodel> list = new ArrayList<>();
        list.add(point("A", "100.000", "200.000", "T1,0,1", 1));
        list.add(point("B", "110.500", "210.250", "T1,0,1", 0));
        list.add(point("C", "95.125", "220.000", "T1,0,1", 0));
        // The TemporaryFolder rule deletes this file once the test ends.
        Uri uri = Uri.fromFile(new File(tmp.getRoot(), "export.xls"));

        assertEquals("saved", fileclass.writeUriExcel(activity, uri, list, list.size()));
        // The first line holds only T1 from the "T1,0,1" traverse field, and each row then gives
        // station, east and north as written.
        assertEquals("T1\nA,100.000,200.000\nB,110.500,210.250\nC,95.125,220.000",
                fileclass.readUriExcel(activity, uri));
    }

    private static traversemodel point(String stn, String east, String north, String traverse, int isTrav) {
        return new traversemodel(stn, east, north, traverse, isTrav, 0, 0, 0, 0, 0, 0, 0, 0, "0", "0", "null", 0,
                "NORMAL LINE", 0, 0, 0, 0, true, true, true, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0);
    }
}
