package com.pelralio.yogakidsworkouts.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into a given FrameLayout. The context must be an Activity because getAdSize()
 * casts it.
 */
public class MyAdView {

    private Context activity;

    public MyAdView(Context activity) {
        this.activity = activity;
    }

    private AdSize getAdSize() {
        Display display = ((Activity) activity).getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp is used as the adaptive banner width.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void SetAD(FrameLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        // Clearing the layout first keeps a single banner in the slot if this is called again.
        layout.removeAllViews();
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }


}
