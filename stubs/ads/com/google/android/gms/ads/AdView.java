/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app
 * calls. It requests and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's place that stays empty: it takes no room on the screen. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
