// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: see README.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener, with the two callbacks that the code overrides. Both do
 * nothing here.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
