// Stand-in for the ad SDK (com.google.android.gms.ads), which no registry here serves: see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: an empty view that layouts can hold. It keeps its ad unit id
 * and request, and fetches and shows nothing.
 */
public class AdView extends View {

    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only keeps the request; the SDK's banner fetches and displays an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
