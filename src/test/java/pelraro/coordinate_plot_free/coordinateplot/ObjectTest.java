/*
 * Checks that object.setClipboard returns Consts.successful when the activity's clipboard takes
 * the text, and Consts.not_successful when getSystemService yields no clipboard, with one
 * Robolectric activity for each case.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelraro.coordinate_plot_free.surveysoft.language.english;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

@RunWith(RobolectricTestRunner.class)
public class ObjectTest {

    /** An activity without a clipboard, so copying fails. */
    public static class NoClipboard extends Activity {
        @Override
        public Object getSystemService(String name) {
            // Returning null only for the clipboard service leaves every other system service
            // working, so the failure the test sees comes from the clipboard alone.
            return Context.CLIPBOARD_SERVICE.equals(name) ? null : super.getSystemService(name);
        }
    }

    @Test
    public void clipboardReportsWhatHappened() {
        english.get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(Consts.successful, new object(activity).setClipboard("A,100.000,200.000"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reading the primary clip back shows that the text was stored, not only that success was
        // reported.
        assertEquals("A,100.000,200.000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Activity none = Robolectric.buildActivity(NoClipboard.class).setup().get();
        assertEquals(Consts.not_successful, new object(none).setClipboard("A,100.000,200.000"));
    }
}
