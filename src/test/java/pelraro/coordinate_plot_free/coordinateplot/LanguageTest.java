/*
 * Checks that a language choice survives a restart of the plan screen. The Russian test picks item
 * 6 of the seven-item language dialog and rebuilds mains from the restart intent it started. The
 * Portuguese test saves language 5, then reloads Consts in a separate class loader so its strings
 * are set as at a new process start, and opens a fresh plan screen.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.fileclass;
import pelraro.coordinate_plot_free.util.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageTest extends AppTest {

    @Test
    public void russianFromTheMenuRestartsThePlotInRussian() {
        mains app = startApp();
        pickMore(app, R.id.language);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(7, pick.getListView().getCount());
        shadowOf(pick).clickOnItem(6);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(mains.class.getName(), restart.getComponent().getClassName());
        assertTrue(app.isFinishing());

        // Reset so that the wait below can only end once the new screen has loaded its details
        // afresh.
        mains.len = 0;
        Const.initial_details = null;
        mains again = Robolectric.buildActivity(mains.class, restart).setup().get();
        waitFor(() -> Const.initial_details != null);
        assertEquals("Координация сюжет", ((TextView) again.findViewById(R.id.titlehome)).getText().toString());
        pickMore(again, R.id.language);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Выберите язык", shadowOf(shown).getTitle().toString());
        // The restarted screen marks the Russian entry, position 6, as checked.
        assertEquals(6, shown.getListView().getCheckedItemPosition());
    }

    @Test
    public void aNewProcessInPortugueseOffersTheUnsavedPlanWithBothButtons() throws Exception {
        mains app = startApp();
        // Renaming a station and redrawing leaves the plan changed, which the fresh screen then
        // offers back.
        mains.traverseList.get(1).setStn("Z");
        drawScreen(app);
        fileclass.savelanguage(app, "5");
        // the texts as a new process starts with them: Consts loaded and initialised afresh
        Class<?> fresh = freshConsts();
        for (Field f : Consts.class.getFields()) {
            // Only public static String fields are copied, matched by name, from the fresh class
            // into the live Consts that the app code reads.
            if (f.getType() == String.class) f.set(null, fresh.getField(f.getName()).get(null));
        }
        Robolectric.buildActivity(mains.class).setup();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("PROCEED", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("NÃO", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    /** Consts and the classes it starts, defined again from their class files beside this run's copies. */
    private static Class<?> freshConsts() throws ClassNotFoundException {
        ClassLoader run = Consts.class.getClassLoader();
        // The child loader defines each class whose name starts with pelraro. from its own bytes
        // instead of delegating. Consts therefore gets a second copy whose static initializer runs
        // again, while other classes still come from the parent.
        return new ClassLoader(run) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("pelraro.")) return super.loadClass(name, resolve);
                Class<?> loaded = findLoadedClass(name);
                // A class this loader has already defined is returned as it is, since defining the
                // same name twice in one loader fails.
                if (loaded != null) return loaded;
                try (InputStream in = run.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] b = in.readAllBytes();
                    return defineClass(name, b, 0, b.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }.loadClass(Consts.class.getName());
    }
}
