// Stand-in for the AdMob SDK (not served here): no ad loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String appId) {
    }
}
