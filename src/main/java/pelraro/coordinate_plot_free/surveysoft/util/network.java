/*
 * Tells the screen given to registerNetworkCallback whether an internet-capable network is up:
 * once at registration from the active network, then on each such network gained or lost. Reports
 * pass through the main looper and stop once that screen is finishing or destroyed, and
 * destruction also undoes both registrations.
 */
package pelraro.coordinate_plot_free.surveysoft.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import pelraro.coordinate_plot_free.Interface.isNetwork;

/**
 * Tells a screen (an isNetwork) whether the device is online: at once, then on every change.
 */
public class network {

    public static void registerNetworkCallback(Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        callback cb = new callback(act, cm);
        // No active network (null) counts as offline; this first answer is given before any
        // callback is registered.
        NetworkInfo info = cm.getActiveNetworkInfo();
        cb.report(info != null && info.isConnected());
        // Only networks with the internet capability reach onAvailable and onLost, so up counts
        // just those.
        cm.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), cb);
        act.getApplication().registerActivityLifecycleCallbacks(cb);
    }

    private static class callback extends ConnectivityManager.NetworkCallback
            implements Application.ActivityLifecycleCallbacks {
        private final Activity act;
        private final ConnectivityManager cm;
        /**
         * Connectivity callbacks arrive off the main thread; this handler moves each report onto
         * it.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        // networks with internet now up: offline once the last one is lost
        private int up = 0;
        /**
         * Set on destruction so that reports already queued on the handler are discarded rather
         * than sent to a destroyed screen.
         */
        private boolean dropped = false;

        callback(Activity act, ConnectivityManager cm) {
            this.act = act;
            this.cm = cm;
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // The application sends every activity's lifecycle events here, so those of other
            // activities are ignored.
            if (a != act) return;
            act.getApplication().unregisterActivityLifecycleCallbacks(this);
            dropped = true;
            cm.unregisterNetworkCallback(this);
        }

        @Override
        public void onActivityCreated(Activity a, Bundle b) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }

        @Override
        public void onAvailable(Network n) {
            up++;
            report(true);
        }

        @Override
        public void onLost(Network n) {
            // Floored at 0 so a loss with no matching onAvailable cannot make the count negative;
            // with wifi and mobile up it is 2, and losing wifi leaves 1, still reported online.
            if (up > 0) up--;
            report(up > 0);
        }

        /**
         * IsOn runs on the main thread. A screen that is closing or destroyed is no longer told;
         * the callback is unregistered when the screen is destroyed.
         */
        void report(final boolean on) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // act must implement isNetwork, or the cast below fails on the main thread.
                    if (dropped || act.isFinishing()) return;
                    ((isNetwork) act).IsOn(on);
                }
            });
        }
    }
}
