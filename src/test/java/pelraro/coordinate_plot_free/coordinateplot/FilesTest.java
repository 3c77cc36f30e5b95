/*
 * Robolectric tests of the main screen's file actions: save, save-as, open, share, print, and the
 * offer to restore an unsaved plan at the next start. Most tests pick an item from the "more"
 * popup through more(). Any activity that item starts is then built from its intent, and its
 * result is handed back to mains with receiveResult, as the system would. Saves and loads finish
 * after the click returns, so tests poll with waitFor for a file or a station change before
 * asserting. Station state is read from the static mains.traverseList, which every mains instance
 * in a test shares.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.util.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilesTest extends AppTest {
    /** Picks an item of the "more" menu, as a tap on it would. */
    static void more(mains app, int item) {
        app.findViewById(R.id.more).performClick();
        // ShadowPopupMenu returns the menu the click just showed. Calling its listener with the
        // found item runs the same handler a tap would, without driving the popup window.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void saveWritesTheImageAndItsRawData() {
        subscribe();
        mains app = startApp();
        more(app, R.id.save);
        File jpg = new File(Const.getpath);
        object obj = new object(app);
        File raw = new File(obj.getRawFile(jpg.toString()));
        // The save completes after performClick returns, so the raw file is polled for; reading it
        // at once could find no file.
        waitFor(() -> raw.exists());
        settle();
        assertTrue(jpg.length() > 0);
        assertEquals(app.getDrawingRawData().trim(), fileclass.readtxt(raw));
        assertEquals(jpg.toString(), obj.recentList().get(0));
        // a folder where the image goes: nothing can be written, and the save says so
        String saved = fileclass.readtxt(raw);
        // A directory with the image's name makes writing the JPEG fail. The && skips mkdir when
        // delete fails, so this assert also proves the setup took.
        assertTrue(jpg.delete() && jpg.mkdir());
        // Renaming the second station makes the plan differ from the saved one. An unchanged raw
        // file afterwards then shows that the failed save wrote nothing.
        mains.traverseList.get(1).setStn("Z");
        more(app, R.id.save);
        waitFor(() -> Consts.not_successful.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(saved, fileclass.readtxt(raw));
        // and the plan still counts as changed since its last save
        assertNotEquals(Const.initial_details, app.getDrawingRawData());
    }

    @Test
    public void saveAsWritesUnderTheChosenName() {
        subscribe();
        mains app = startApp();
        more(app, R.id.saveas);
        Intent browse = shadowOf(app).getNextStartedActivityForResult().intent;
        savefile sf = Robolectric.buildActivity(savefile.class, browse).setup().get();
        settle();
        sf.findViewById(R.id.save).performClick();
        AlertDialog named = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.save_txt)).setText("lot seven");
        named.findViewById(R.id.ok).performClick();
        // savefile answers with result code 25; passing its result intent to mains makes mains
        // save under the typed name.
        assertEquals(25, shadowOf(sf).getResultCode());
        shadowOf(app).receiveResult(browse, 25, shadowOf(sf).getResultIntent());
        File jpg = new File(new object(app).getAppFolder("/image/saved/lot seven.jpg"));
        waitFor(() -> jpg.toString().equals(Const.getpath) && jpg.exists());
        assertTrue(new File(new object(app).getRawFile(jpg.toString())).exists());
    }

    @Test
    public void openLoadsTheChosenDrawingBack() {
        subscribe();
        mains app = startApp();
        more(app, R.id.save);
        File raw = new File(new object(app).getRawFile(Const.getpath));
        waitFor(() -> raw.exists());
        settle();
        String saved = app.getDrawingRawData();
        // The change after saving gives the open something to undo: the reload must bring "B" back
        // as the second station.
        mains.traverseList.get(1).setStn("Z");
        more(app, R.id.open);
        Intent list = shadowOf(app).getNextStartedActivityForResult().intent;
        open recent = Robolectric.buildActivity(open.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = recent.findViewById(R.id.recentList);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // RecyclerView creates item views only during layout, so the list is measured and laid out
        // by hand before its first item can be clicked.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(19, shadowOf(recent).getResultCode());
        shadowOf(app).receiveResult(list, 19, shadowOf(recent).getResultIntent());
        waitFor(() -> "B".equals(mains.traverseList.get(1).getStn()));
        settle();
        assertEquals(saved, app.getDrawingRawData());

        // a drawing in the old layout, its settings by position, with six stations
        String[] f = new String[55];
        java.util.Arrays.fill(f, "0");
        f[0] = "1";
        f[1] = "500";
        f[7] = "1000";
        f[8] = "1400";
        f[2] = f[3] = f[4] = "1;1;1;1;1;1";
        f[17] = "true;true;true;true;true;true";
        f[26] = f[27] = f[28] = f[29] = f[30] = f[31] = "0;0;0;0;0;0";
        String m = "VLONNDEMSYNTAXVLONN";
        // Settings are joined by commas, and the five parts are joined with the separator m:
        // settings, image path, "0", "plan" and the station rows. The result overwrites the raw
        // file the open screen points at.
        fileclass.savetxt(raw, String.join(",", f) + m + Const.getpath + m + "0" + m + "plan" + m
                + "A,1000,1000\nB,1100,1000\nC,1100,1100\nD,1000,1100\nE,950,1050\nA,1000,1000");
        // The same result intent is delivered again, so mains reopens the chosen path, which now
        // holds the hand-written old-layout file.
        shadowOf(app).receiveResult(list, 19, shadowOf(recent).getResultIntent());
        waitFor(() -> mains.traverseList.size() == 6 && "E".equals(mains.traverseList.get(4).getStn()));
        assertEquals("1100", mains.traverseList.get(2).getNorth());
    }

    @Test
    public void shareHandsOnThePlanAsJpeg() throws Exception {
        subscribe();
        mains app = startApp();
        more(app, R.id.share);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("pelraro.coordinate_plot_free.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            // Every JPEG begins with the bytes FF D8, so these two reads show that the shared
            // content is a JPEG image.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** The print service: keeps what it was handed. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * These fields are static because Robolectric creates the shadow instance itself; the test
         * reads the captured name and adapter through the class.
         */
        static String job;
        static PrintDocumentAdapter document;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            document = adapter;
            return null;
        }
    }

    @Test
    @Config(shadows = Printer.class)
    public void printHandsThePlanToThePrinter() {
        subscribe();
        mains app = startApp();
        // The static field outlives a test, so it is cleared first; otherwise a leftover adapter
        // would let assertNotNull pass without this print.
        Printer.document = null;
        more(app, R.id.print);
        assertEquals("droid.jpg - test print", Printer.job);
        assertNotNull(Printer.document);
    }

    @Test
    public void unsavedPlanIsOfferedBackAtTheNextStart() {
        subscribe();
        mains app = startApp();
        mains.traverseList.get(1).setStn("Z");
        drawScreen(app);
        String unsaved = app.getDrawingRawData().trim();
        // A second mains started in the same run finds the plan left unsaved and asks whether to
        // bring it back.
        mains next = Robolectric.buildActivity(mains.class).setup().get();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Consts.retrieveunsaveddata, shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Z".equals(mains.traverseList.get(1).getStn()));
        settle();
        assertEquals(unsaved, next.getDrawingRawData().trim());
    }

}
