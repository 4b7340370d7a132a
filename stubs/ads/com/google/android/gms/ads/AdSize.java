/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app
 * calls. It requests and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
