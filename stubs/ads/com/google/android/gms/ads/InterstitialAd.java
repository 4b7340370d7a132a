/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app
 * calls. It requests and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never loads, so it is never shown. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
