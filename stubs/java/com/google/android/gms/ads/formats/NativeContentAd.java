// Stand-in for the AdMob SDK (not served here): no ad loads or shows.
package com.google.android.gms.ads.formats;

import java.util.List;

public interface NativeContentAd {
    CharSequence getHeadline();

    CharSequence getBody();

    CharSequence getCallToAction();

    CharSequence getAdvertiser();

    List<NativeAd.Image> getImages();

    NativeAd.Image getLogo();

    interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
