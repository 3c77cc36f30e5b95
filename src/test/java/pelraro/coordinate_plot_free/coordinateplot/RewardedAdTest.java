/*
 * Follows the ad prompt over two starts of mains. On the first start the welcome and alarm dialogs
 * are dismissed; on the second, Consts.alarmmsg is shown, and choosing to watch ends in a
 * load-failure message while the premium tools stay locked.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RewardedAdTest extends AppTest {

    /**
     * The latest shown dialog is cast to the platform AlertDialog, so every press needs the dialog
     * just shown to be of that class.
     */
    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        latest().getButton(button).performClick();
        settle();
    }

    @Test
    public void theNextStartAsksForAnAdWhichFailsToLoadAndTheToolsStayLocked() {
        startApp();
        press(AlertDialog.BUTTON_NEGATIVE); // welcome: IGNORE marks the first access
        assertEquals(Consts.alarmmsg1, shadowOf(latest()).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE); // LATER

        mains app = startApp();
        AlertDialog alarm = latest();
        assertEquals(Consts.alarmmsg, shadowOf(alarm).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE); // WATCH
        assertFalse(alarm.isShowing());
        assertEquals("Unable to load. please put on your cellular data or check your data network status",
                shadowOf(latest()).getMessage().toString());
        // Exactly one dialog is left showing, the failure message, so the alarm was not kept open
        // behind it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());

        app.findViewById(R.id.showproj).performClick();
        assertEquals(Consts.premium, shadowOf(latest()).getTitle().toString());
    }
}
