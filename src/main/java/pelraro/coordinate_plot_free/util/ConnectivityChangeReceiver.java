/*
 * Reports whether Wi-Fi or mobile data is connected on each connectivity broadcast, by calling
 * callback on the receiving context, which must implement FragmentToActivity.
 */
package pelraro.coordinate_plot_free.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    /**
     * Used only for the error toast; the callback target comes from the context given to
     * onReceive.
     */
    Activity activity;
    FragmentToActivity call;
    public ConnectivityChangeReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            call=(FragmentToActivity)context;
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiConnected = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileConnected = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Mobile info may be null where that network type is absent. The else-if is the exact
            // negation, so one callback fires per broadcast. A failure such as a context of
            // another type shows its message as a toast.
            if (wifiConnected.isConnected() || (mobileConnected != null && mobileConnected.isConnected())) {
                call.callback(true);
            } else if (!wifiConnected.isConnected() && (mobileConnected == null || !mobileConnected.isConnected())) {
                call.callback(false);

            }
        }catch (Exception e){
            Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();

        }
    }
}
