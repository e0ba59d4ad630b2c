// Stand-in for Google Mobile Ads' MobileAds (the ad SDK is not served here): there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {}

    public static void initialize(Context context) {}
}
