// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: see README.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request. It carries nothing, since nothing is fetched.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
