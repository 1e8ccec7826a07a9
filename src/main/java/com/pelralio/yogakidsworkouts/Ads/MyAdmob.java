package com.pelralio.yogakidsworkouts.Ads;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.MainActivity;

/**
 * Keeps two interstitials in static fields. Each is rebuilt by its create method and requested
 * again after it closes. Every method does nothing while MainActivity.isBuy is true.
 */
public class MyAdmob {

    private static InterstitialAd mInterstitialAd_controlled;
    private static InterstitialAd mInterstitialAd;

    public static void createAd(AppCompatActivity activity) {
        if (!MainActivity.isBuy) {
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000~0000000000");

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requesting again on close keeps the next ad loading.
                    requestNewInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Both interstitials set this one shared flag on failure. Nothing in this
                    // class clears it or retries.
                    MyConstant.isAdmobInterstialLoadFailed = true;

                }

                @Override
                public void onAdLoaded() {
                    Log.d("INTERSTITIAL", "onAdLoaded: "+"LOADED");
                }
            });

            requestNewInterstitial();
        }
    }

    public static void createAd_Controlled(AppCompatActivity activity) {
        if (!MainActivity.isBuy) {
            mInterstitialAd_controlled = new InterstitialAd(activity);
            mInterstitialAd_controlled.setAdUnitId("ca-app-pub-0000000000000000~0000000000");

            mInterstitialAd_controlled.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial_Controlled();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    MyConstant.isAdmobInterstialLoadFailed = true;
                }

                @Override
                public void onAdLoaded() {

                }
            });

            requestNewInterstitial_Controlled();
        }
    }


    /**
     * Codes not listed here map to an empty string.
     */
    private static String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

    public static void requestNewInterstitial() {
        if (!MainActivity.isBuy) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();

            mInterstitialAd.loadAd(adRequest);

        }
    }

    public static void requestNewInterstitial_Controlled() {
        if (!MainActivity.isBuy) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();

            mInterstitialAd_controlled.loadAd(adRequest);
        }
    }

    /**
     * mInterstitialAd stays null until createAd runs with isBuy false. The NullPointerException
     * from an earlier call is caught and printed, so the call then does nothing.
     */
    public static void showInterstitial(Activity activity) {
        try {
            if (!MainActivity.isBuy) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInterstitial_Controlled() {
        try {
            if(!MainActivity.isBuy) {
                // Same rule as showInterstitial: before createAd_Controlled this throws, and the
                // exception is caught.
                if (mInterstitialAd_controlled.isLoaded()) {
                    mInterstitialAd_controlled.show();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
