// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: see README.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener, under the names the code overrides: N() tells that the ad
 * has loaded, D() is its other callback. Both do nothing here.
 */
public abstract class AdListener {

    public void D() {
    }

    public void N() {
    }
}
