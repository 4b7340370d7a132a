/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app
 * calls. It requests and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
