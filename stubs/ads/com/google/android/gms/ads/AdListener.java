/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app
 * calls. It requests and shows no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
