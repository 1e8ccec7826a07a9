/*
 * Pages through nutrition or immunity tip cards in a ViewPager, with previous and next buttons
 * that wrap around, a counter showing the current page, and a toggle that switches between the two
 * tip sets. The chosen set lives in the static MyConstant.showNutrition, so it persists across
 * visits, and each switch builds a new NutritionAdapter. Wrapping relies on
 * NutritionAdapter.img_length, which the adapter sets in getCount. Interstitial ads are shown on
 * start and on every toggle, and a banner is set up in setAd depending on the stored purchase
 * choice.
 */
package com.pelralio.yogakidsworkouts.Nutrition;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

public class NutritionActivity extends AppCompatActivity implements View.OnClickListener {

     ViewPager viewPager;
     NutritionAdapter adapter;
     Typeface typeface;

     ImageView prevButton;
     ImageView nextButton;
     ImageView backButton;
     ImageView tipsToggleButton;
     TextView countText;
     TextView titleText;

     FrameLayout adContainer;
     MyAdView adView;
     SharedPreference preferences;

    /**
     * Every button press gets the same short pop animation, with its duration forced to 200 ms.
     */
    private void animateClick(View v) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        a.setDuration(200);
        v.startAnimation(a);
    }

    private void playsound() {
        // Sound plays only when the global sound setting is on.
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
    }

    /**
     * Needs preferences and adView to exist already, so onCreate must create both before calling
     * this. A purchase choice above zero shows the container without loading a banner.
     */
    private void setAd() {
        adContainer = findViewById(R.id.adViewTop);
        if (preferences.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adView.SetAD(adContainer);
        }
    }

    private void tips_toggle_animation(ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        imageView.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        animateClick(view);
        playsound();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.prev:
                // Wraps around: with 5 tips, pressing previous on page 0 jumps to page 4.
                if (viewPager.getCurrentItem() == 0)
                    viewPager.setCurrentItem(NutritionAdapter.img_length - 1, true);
                else
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            case R.id.next:
                // Wraps the other way: with 5 tips, pressing next on page 4 goes back to page 0.
                if (viewPager.getCurrentItem() == NutritionAdapter.img_length - 1)
                    viewPager.setCurrentItem(0, true);
                else
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
            case R.id.tips_toggle:
                MyAdmob.showInterstitial(this);
                // Flips the shared flag, then shows the image and title of the newly chosen set.
                if (MyConstant.showNutrition) {
                    MyConstant.showNutrition = false;
                    tipsToggleButton.setImageResource(R.drawable.img_immunity);
                    titleText.setText(getString(R.string.immunity_tips));
                    tips_toggle_animation(tipsToggleButton);
                } else {
                    MyConstant.showNutrition = true;
                    tipsToggleButton.setImageResource(R.drawable.img_date);
                    titleText.setText(getString(R.string.nutrition_tips));
                    tips_toggle_animation(tipsToggleButton);
                }
                // A new adapter reshuffles the tips and the pager shows its first page again, so
                // the counter is reset to match.
                countText.setText("1");
                adapter = new NutritionAdapter(this, MyConstant.showNutrition);
                viewPager.setAdapter(adapter);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_nutrition);
        Utils.hideStatusBar(this);
        //show interstitial on activity start
        MyAdmob.showInterstitial(this);
        // Created before setAd, which reads the purchase choice through it.
        if (preferences == null) {
            preferences = new SharedPreference("pref_name", "pref_key");
        }
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        viewPager = findViewById(R.id.viewPager);
        // The starting set follows the static flag, so a toggle made on an earlier visit carries
        // over.
        this.adapter = new NutritionAdapter(this, MyConstant.showNutrition);
        viewPager.setAdapter(this.adapter);

        countText = findViewById(R.id.tv_count);
        countText.setTypeface(typeface);
        titleText = findViewById(R.id.textView);
        titleText.setTypeface(typeface);

        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        tipsToggleButton = findViewById(R.id.tips_toggle);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tipsToggleButton.setOnClickListener(this);
        if (MyConstant.showNutrition) {
            titleText.setText(getString(R.string.nutrition_tips));
        } else {
            titleText.setText(getString(R.string.immunity_tips));
        }
        tips_toggle_animation(tipsToggleButton);
        // The listener is attached once here and keeps working after a toggle, because the pager
        // itself is never replaced.
        changescroll();

        //init adView
        adView = new MyAdView(this);
        // Runs last, after adView is constructed, because setAd hands the container to adView.
        setAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
            Utils.hideNavigation(this);
        // adContainer is only assigned in setAd during onCreate, so this depends on onCreate
        // having run first.
        if (preferences.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void changescroll() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int pos) {

            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Page positions start at 0 while the counter starts at 1, so position 2 shows
                // "3".
                countText.setText(String.valueOf(pos + 1));
            }
        });
    }

}
