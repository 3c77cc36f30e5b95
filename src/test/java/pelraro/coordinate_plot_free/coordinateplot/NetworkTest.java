/*
 * Simulates losing and regaining the network by calling each callback registered with
 * Robolectric's ConnectivityManager shadow. It checks the offline notice shown to a user who never
 * subscribes in this test. A language restart while still offline must show that notice again on
 * the new screen. When the network comes back, the notice must close.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import pelraro.coordinate_plot_free.AppTest;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.util.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkTest extends AppTest {

    @Test
    public void offlineTheUnpaidUserIsToldAndBackOnlineTheNoticeGoes() {
        mains app = startApp();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network wifi = ShadowNetwork.newInstance(1);
        // onLost goes to each registered callback, with a network handle made by ShadowNetwork.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onLost(wifi);
        settle();
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals("Working without network is for subscribers. put on your cellular data.",
                shadowOf(offline).getMessage().toString());

        // still offline, the language switch restarts the screen: the new one shows the notice too
        shadowOf(cm).setActiveNetworkInfo(null);
        pickMore(app, R.id.language);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Reset so the wait ends only when the restarted screen has loaded.
        mains.len = 0;
        Const.initial_details = null;
        Robolectric.buildActivity(mains.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> Const.initial_details != null);
        // The new notice is found among the showing dialogs by its message, with the first
        // screen's dialog left out.
        AlertDialog notice = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d != offline && d.isShowing() && d instanceof AlertDialog
                        && shadowOf(offline).getMessage().equals(shadowOf((AlertDialog) d).getMessage()))
                .findFirst().orElseThrow(() -> new AssertionError("the new screen shows no notice"));

        // After onAvailable and settle, the notice must no longer be showing.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(wifi);
        settle();
        assertFalse(notice.isShowing());
    }
}
