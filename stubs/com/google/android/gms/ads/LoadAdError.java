/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). Only the members the app calls. No ad ever loads: each load ends in its failure
 * callback, posted to the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    private LoadAdError() {
        super("No ad service in this build");
    }

    /** Runs a load's failure callback on the main looper, as the real SDK would. */
    public static void post(java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new LoadAdError()));
    }
}
