// Stand-in for the AdMob SDK (not served here): no ad loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
