/*
 * Pages through a shuffled set of tip cards, either nutrition or immunity tips as chosen by the
 * static MyConstant.showNutrition. The screen has a page counter, wrap-around previous and next
 * buttons, and a toggle that swaps the set. All four buttons go through one onClick, which first
 * animates the button and plays the click sound, then acts by view id. The wrap-around relies on
 * NutritionAdapter.img_length, which the adapter fills in each time the pager asks for its count.
 */
package com.pelralio.yogakidsworkouts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

public class NutritionActivity extends AppCompatActivity implements View.OnClickListener {

    ViewPager pager;
    NutritionAdapter pagerAdapter;
    TextView countText;
    TextView tipsText;
    Typeface typeface;
    SharedPreference preference;
    ImageView prevButton, nextButton, backButton, tipsToggle;
    MyAdView adView;
    FrameLayout topAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_nutrition);
        if (null == preference) {
            preference = new SharedPreference("pref_name", "pref_key");
        }
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        pager = findViewById(R.id.viewPager);
        // The adapter reads the flag only once, at construction, so changing the set later needs a
        // new adapter, as the toggle does.
        pagerAdapter = new NutritionAdapter(this, MyConstant.showNutrition);
        pager.setAdapter(pagerAdapter);
        countText = findViewById(R.id.tv_count);
        countText.setTypeface(typeface);
        tipsText = findViewById(R.id.textView);
        tipsText.setTypeface(typeface);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        tipsToggle = findViewById(R.id.tips_toggle);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tipsToggle.setOnClickListener(this);

        // The heading follows the same flag the adapter was built from, so the text matches the
        // cards.
        if (MyConstant.showNutrition) {
            tipsText.setText(getString(R.string.nutrition_tips));
        } else {
            tipsText.setText(getString(R.string.immunity_tips));
        }

        changescroll();

        adView=new MyAdView(NutritionActivity.this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setAd();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        // A positive stored buy choice hides the banner slot each time the screen returns.
        if (preference.getBuyChoice(this) > 0) {
            topAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only page selection is handled: the counter shows the page number counted from 1, so
     * position 0 reads 1.
     */
    private void changescroll() {

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                countText.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        animateClick(view);
        playsound();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.prev:
                // Going back from the first page wraps to the last: with 5 cards, page 0 goes to
                // page 4.
                if (pager.getCurrentItem() == 0) {
                    pager.setCurrentItem(NutritionAdapter.img_length - 1, true);
                } else {
                    pager.setCurrentItem((pager.getCurrentItem() - 1), true);
                }
                break;
            case R.id.next:
                // Going forward from the last page wraps to the first: with 5 cards, page 4 goes
                // to page 0.
                if (pager.getCurrentItem() == NutritionAdapter.img_length - 1) {
                    pager.setCurrentItem(0, true);
                } else {
                    pager.setCurrentItem((pager.getCurrentItem() + 1), true);
                }
                break;
            case R.id.tips_toggle:
                MyAdmob.showInterstitial(this);
                // Flips the shared flag and switches the icon and heading to the newly chosen set.
                if (MyConstant.showNutrition) {
                    MyConstant.showNutrition = false;
                    tipsToggle.setImageResource(R.drawable.img_immunity);
                    tipsText.setText(getString(R.string.immunity_tips));
                } else {
                    MyConstant.showNutrition = true;
                    tipsToggle.setImageResource(R.drawable.img_date);
                    tipsText.setText(getString(R.string.nutrition_tips));

                }
                // The counter goes back to 1 because setAdapter attaches a freshly shuffled
                // adapter and the pager returns to its first page.
                countText.setText("1");
                pagerAdapter = new NutritionAdapter(this, MyConstant.showNutrition);
                pager.setAdapter(pagerAdapter);
                break;

        }
    }

    private void animateClick(View view) {
        Animation zoomAnimation;
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        zoomAnimation.setDuration(200);
        view.startAnimation(zoomAnimation);
    }

    private void setAd() {
        topAdLayout = findViewById(R.id.adViewTop);
        // The banner is requested only when the stored buy choice is 0 or less.
        if (preference.getBuyChoice(NutritionActivity.this) > 0) {
            topAdLayout.setVisibility(View.VISIBLE);
        } else {
            adView.SetAD(topAdLayout);
        }
    }

    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1.0F);
        }
    }
}
