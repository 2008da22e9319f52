// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): initialize only keeps the
// app id.

package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static String appId;

    public static void initialize(Context context, String applicationId) {
        // The real SDK starts its ad services here.
        appId = applicationId;
    }
}
