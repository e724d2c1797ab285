// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's full-screen ad. Nothing is fetched: loadAd tells the listener at once
 * that the ad has loaded, and show() only logs that it is shown.
 */
public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK loads over the network and reports onAdLoaded, or a failure, later.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
        Log.i(TAG, "Interstitial shown: " + adUnitId);
    }
}
