/*
 * Shown after a session ends, this screen starts an in-app review request, loads a banner ad
 * unless MainActivity.isBuy is set, and sends taps on its six buttons to one click handler. If
 * MyConstant.ChallengeComplete is set on entry, it saves MyConstant.savePosition as the completed
 * challenge day along with today's date, clears the flag, and marks the matching saved Reward as
 * completed before writing the list back. Leaving through the back button finishes this screen and
 * opens MainActivity. The two tip buttons both open NutritionActivity and choose its content
 * through the static MyConstant.showNutrition flag, which is set just before launch.
 */
package com.pelralio.yogakidsworkouts.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.yogakidsworkouts.Nutrition.NutritionActivity;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.challenge30days.oldchallenge.Challenge30ListActivity;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.rewardgames.Reward;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.TimePickerUtils;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;

/**
 * Congratulation screen with links to tips, shop, sharing and rating.
 */


public class CongratulationActivity extends AppCompatActivity implements View.OnClickListener {

    int position;
    /**
     * Loaded from SharedPrefUtil in onCreate and replaced by an empty list when nothing is saved,
     * so the completion loop there never iterates over null.
     */
    ArrayList<Reward> rewards;
    SharedPrefUtil sharedPrefUtil;
    SharedPreference sharedPreference;
    CommonUtils commonUtils;
    AdView adView;

    /**
     * Asks the review library for a ReviewInfo asynchronously and launches the review flow on this
     * activity only if that request succeeds; otherwise it just logs the exception. The flow's
     * completion and failure are both ignored, so the screen behaves the same whether or not a
     * review dialog appeared.
     */
    private void InAppReview() {
        ReviewManager manager = ReviewManagerFactory.create(CongratulationActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(CongratulationActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // Nothing to do once the review flow finishes
                });
                flow.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });

            } else {
                // Review request failed, log the error
                Log.d("IN-APP-REVIEW", "InAppReview: " + task.getException());
            }
        });
    }

    /* Animate button clicks */
    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        // Overrides whatever duration the animation resource sets, so every button pop lasts 200
        // ms.
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    private void bannerAdImplementation() {

        // Defining the AdView
        if (!MainActivity.isBuy) {
            adView = (AdView) findViewById(R.id.adView);

            // Creating a Ad Request
            AdRequest adRequest = new AdRequest.Builder().build();

            // load Ad with the Request
            adView.loadAd(adRequest);
        }
    }

    private void init() {
        ImageView moreApp = findViewById(R.id.moreapp);
        ImageView share = findViewById(R.id.share);
        ImageView rateus = findViewById(R.id.rateus);
        FrameLayout healthTips = findViewById(R.id.health_tips);
        FrameLayout immunityTips = findViewById(R.id.immunity_tips);
        FrameLayout shop = findViewById(R.id.shop);

        // All six views share this activity as their listener, and onClick tells them apart by
        // view id, so a new button needs both a listener here and a case there.
        healthTips.setOnClickListener(this);
        immunityTips.setOnClickListener(this);
        shop.setOnClickListener(this);
        moreApp.setOnClickListener(this);
        share.setOnClickListener(this);
        rateus.setOnClickListener(this);
    }

    private void onRewardWon() {
        // For a challenge session the next count is the stored completed count plus one. At 5, 10,
        // 15, 20, 25 or 30 it opens Challenge30ListActivity and finishes; any other count, or a
        // non-challenge session, goes through onBackPressed to MainActivity. For example, a stored
        // count of 9 gives 10 and opens the challenge list, while 11 gives 12 and returns home.
        if (MyConstant.isfromChallenge) {
            Log.d("CongratulationActivity", "getChallengeCompleted: " + sharedPreference.getChallengeCompleted(CongratulationActivity.this));
            int completed = sharedPreference.getChallengeCompleted(CongratulationActivity.this) + 1;
            switch (completed) {
                case 5:
                case 10:
                case 15:
                case 20:
                case 25:
                case 30:
                    Intent goToCompleted = new Intent(CongratulationActivity.this, Challenge30ListActivity.class);
                    startActivity(goToCompleted);
                    finish();
                    break;
                default:
                    onBackPressed();
                    break;
            }

        } else {
            onBackPressed();
        }
    }

    /*
     * Go back to list screen
     */
    public void back(View v) {
        SoundManager.playSound(1, 1);
        onBackPressed();
    }

    /*
     * Go to Home Screen
     */
    public void home(View v) {
        SoundManager.playSound(1, 1);
        animateClick(v);
        // Unlike onBackPressed, this opens MainActivity without finishing, so this screen stays on
        // the back stack.
        Intent intent = new Intent(CongratulationActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /*
     * At press of back button
     */
    @Override
    public void onBackPressed() {
        // The activity keeps running until this method returns, so starting MainActivity after
        // finish() still works; back() and the default cases of onRewardWon also end up here.
        finish();
        Intent intent = new Intent(CongratulationActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        animateClick(v);
        SoundManager.playSound(1, 1);
        Intent intent;
        switch (v.getId()) {
            case R.id.health_tips:
                // No extra is passed; the static flag set just before launch chooses health tips
                // (true) or immunity tips (false).
                MyConstant.showNutrition = true;
                intent = new Intent(CongratulationActivity.this, NutritionActivity.class);
                startActivity(intent);
                break;
            case R.id.immunity_tips:
                MyConstant.showNutrition = false;
                intent = new Intent(CongratulationActivity.this, NutritionActivity.class);
                startActivity(intent);
                break;
            case R.id.moreapp:
                CommonUtils.moreApps(CongratulationActivity.this);
                break;
            case R.id.rateus:
                commonUtils.rateUs(CongratulationActivity.this);
                break;
            case R.id.share:
                commonUtils.shareApp(CongratulationActivity.this);
                break;
            case R.id.shop:
                intent = new Intent(CongratulationActivity.this, PurchaseActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*
     * On Create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only takes effect if it is called before content is added, so it
        // must stay above this call.
        setContentView(R.layout.congratulation);
        //hide the navigation bar

        Utils.hideNavigation(this);
        // The review request returns at once and its result arrives later on the listener, so the
        // rest of setup does not wait for it.
        InAppReview();

        // Load Extras and assign it to global variable
        position = getIntent().getIntExtra("pos", -1);

        // get Util methods
        commonUtils = new CommonUtils(CongratulationActivity.this);

        // get preferences and the saved rewards
        if (sharedPreference == null) sharedPreference = new SharedPreference("pref_name", "pref_key");
        sharedPrefUtil = new SharedPrefUtil(this);
        // A null from getArrayList gives a fresh empty list, so the loop below never has to check
        // for null.
        rewards = sharedPrefUtil.getArrayList() == null ? new ArrayList<>() : sharedPrefUtil.getArrayList();

        //Banner ad view implementation
        bannerAdImplementation();

        init();

        /* ----------------------------Challenge completed---------------------------------*/
        if (MyConstant.ChallengeComplete) {

            // The day is saved before the flag is cleared. Clearing the static flag means that if
            // this activity is recreated, for example on rotation, the same day is not recorded
            // twice.
            sharedPreference.saveChallengeCompleted(CongratulationActivity.this, MyConstant.savePosition);
            sharedPreference.saveDate(CongratulationActivity.this, TimePickerUtils.currentDate());
            MyConstant.ChallengeComplete = false;
            // The played day is marked done, so the grid shows it done and no longer plays it. Day 1
            // comes before the gift and share cells, which also hold dayPos 0.
            for (Reward reward : rewards) {
                if (reward.getDayPos() == MyConstant.savePosition) {
                    reward.setCompleted(true);
                    break;
                }
            }
            // The whole list is written back even when no reward matches savePosition; in that
            // case its contents are unchanged.
            sharedPrefUtil.saveArrayList(rewards);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bar is hidden again on every resume, not only in onCreate, since coming back to this
        // screen can show it again.
        hideNavigation();
    }

    /*
     * Hide the navigation bar
     */
    private void hideNavigation() {
        Utils.hideNavigation(this);

    }


}
