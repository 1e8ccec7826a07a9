/*
 * Acts as a full-screen exit prompt with Yes, No and More buttons and an optional keep-music
 * checkbox. Yes closes the activities in the task and opens the home screen, stopping the music
 * service unless the box is ticked. No just closes the prompt, and More closes it and opens a
 * store search. The checkbox appears only when the music setting in SharedPreference is on. Unless
 * MainActivity.isBuy is set, a native content ad is requested and placed into the prompt's
 * placeholder once it loads.
 */
package com.pelralio.yogakidsworkouts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.yogakidsworkouts.music_player.MusicPlayerNotification;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.util.List;

public class ExitDialog extends AppCompatActivity implements View.OnClickListener {

    Button yesButton, noButton, moreButton;
    CheckBox musicCheckBox;
    TextView titleText;
    Typeface typeface;

    SharedPreference preference;


    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit_dialog);

        if (preference == null) {
            preference = new SharedPreference("pref_name", "pref_key");
        }

        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/baloo_regular.ttf");

        titleText = findViewById(R.id.txt_dia);
        titleText.setTypeface(typeface);
        yesButton = findViewById(R.id.btn_yes);
        yesButton.setTypeface(typeface);
        noButton = findViewById(R.id.btn_no);
        noButton.setTypeface(typeface);
        moreButton = findViewById(R.id.btn_more);
        moreButton.setTypeface(typeface);
        musicCheckBox = findViewById(R.id.ch_music);
        musicCheckBox.setTypeface(typeface);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // GONE is used so the checkbox takes no space when music is off.
        if (preference.getStatsMusic(this)) {
            musicCheckBox.setVisibility(View.VISIBLE);
        } else {
            musicCheckBox.setVisibility(View.GONE);
        }

        // Ads load only when the purchase flag is not set.
        if (!MainActivity.isBuy) {
            loadingAdds();
        }

    }

    /**
     * With SYSTEM_UI_FLAG_IMMERSIVE, a swipe from the edge brings the bars back and they stay
     * until these flags are set again, which onResume does. The layout flags let content draw
     * under the bars so it does not jump when they hide.
     */
    private void hideNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onClick(View view) {
        animateClick(view);
        // The click sound plays only when the global sound setting is on.
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
        switch (view.getId()) {
            case R.id.btn_yes:

                // An unticked box means music should not continue after leaving, so the playback
                // service is stopped.
                if (!musicCheckBox.isChecked()) {

                    stopService(new Intent(ExitDialog.this, MusicPlayerNotification.class));
                }
                finish();
                // finishAffinity also closes the activities below this one in the task, and the
                // home intent then takes the user to the launcher.
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                System.out.println("After Finish ::");
                startActivity(intent);

                break;


            case R.id.btn_no:
                finish();
                break;


            case R.id.btn_more:
                finish();
                Uri uri = Uri.parse("market://search?q=pub:Sample Developer");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // A market: URI needs a store app to handle it. Without one, startActivity throws
                // ActivityNotFoundException, which is caught and logged so the click does not
                // crash.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.w("", "Android Market is not installed");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNavigation();
    }

    /**
     * Initializes the ads SDK on each call, then builds a loader for native content ads only. On
     * success, the inflated ad view replaces the placeholder's contents; on failure nothing
     * changes, so the placeholder keeps its layout content.
     */
    public void loadingAdds() {

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000~0000000000");
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateContentAdView(ad, adView);
                // Clearing first means the placeholder holds only the newly loaded ad.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each asset view is registered with the ad view and filled with the ad's data. setNativeAd is
     * called last, after all assets are registered, so the SDK knows which view shows which asset.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown; when there are no images, the image view keeps its layout
        // default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift when an
        // ad has no logo.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }


}
