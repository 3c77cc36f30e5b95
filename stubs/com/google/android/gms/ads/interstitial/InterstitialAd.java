/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). Only the members the app calls. No ad ever loads: each load ends in its failure
 * callback, posted to the main looper.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** No interstitial is ever had: load ends in onAdFailedToLoad. */
public abstract class InterstitialAd {
    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        LoadAdError.post(callback::onAdFailedToLoad);
    }

    public abstract void show(Activity activity);
}
