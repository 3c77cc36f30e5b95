package pelraro.coordinate_plot_free.coordinateplot;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import pelraro.coordinate_plot_free.AppTest;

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
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onLost(wifi);
        settle();
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals("Working without network is for subscribers. put on your cellular data.",
                shadowOf(offline).getMessage().toString());

        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(wifi);
        settle();
        assertFalse(offline.isShowing());
    }
}
