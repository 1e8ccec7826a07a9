/*
 * Shows the 30-day challenge reward screen and lets the user claim a coin reward. onCreate loads
 * the saved Reward list and preferences and binds the views in init. firstRewardClaimDialog then
 * works out the current day from the completed-challenge count and picks either the claimable
 * layout (rewardWon) or the nothing-to-claim layout (invisibleView). A claim tap runs onClaim,
 * which marks a won entry claimed, raises the unlock counter and runs a timer that adds the day's
 * coins and then opens the challenge list.
 */
package com.pelralio.yogakidsworkouts.rewardgames;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.challenge30days.oldchallenge.Challenge30ListActivity;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.DialogClassUtil;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;

public class RewardActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = RewardActivity.class.getSimpleName();

    ConstraintLayout mainLayout, claimLayout;

    SharedPrefUtil prefUtil;
    SharedPreference pref, neverShowPref;
    ImageView rewardImage, closeButton, coinButton, ladyImage;
    TextView messageText, rewardCoinText, totalCoinText, claimLabel;

    /**
     * Replaced in onCreate by the saved list, or by an empty one when nothing is stored.
     */
    ArrayList<Reward> rewards = new ArrayList<>();

    /**
     * Coins for today's reward; coinCount sets it, and on days coinCount doesn't match it stays at
     * 0.
     */
    int rewardCoins = 0;

    /**
     * coins holds the stored total; currentDay is the saved completed count plus one, so the reset
     * value of -1 gives day 0.
     */
    int coins, currentDay;
    /**
     * Set from a claim tap until the timer finishes; firstRewardClaimDialog won't show the main
     * panel while it is set.
     */
    boolean claiming = false;
    Button shareButton, rateButton, facebookButton;
    int position;
    Intent intent;

    CommonUtils commonUtils;
    MyMediaPlayer mediaPlayer;
    LottieAnimationView celebrationView;
    CountDownTimer timer;
    DialogClassUtil dialogUtil;

    Typeface typeface;

    private void animateClick(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        myAnim.setDuration(200);
        view.startAnimation(myAnim);
    }

    private void animateTotalCoin(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        myAnim.setDuration(200);
        view.startAnimation(myAnim);
    }

    private void animateWonCoin(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_low);
        myAnim.setDuration(200);
        view.startAnimation(myAnim);
    }

    /**
     * Checks indices currentDay through currentDay + 5 in that order and changes only the first
     * won entry, marking it claimed and clearing its won flag, so one claim spends one reward.
     * Later indices are read only when the earlier entries aren't won.
     */
    private void claimedReward() {
        if (rewards.get(currentDay).isRewardWon()) {
            rewards.get(currentDay).setClaimed(true);
            rewards.get(currentDay).setRewardWon(false);

        } else if (rewards.get(currentDay + 1).isRewardWon()) {
            rewards.get(currentDay + 1).setClaimed(true);
            rewards.get(currentDay + 1).setRewardWon(false);

        } else if (rewards.get(currentDay + 2).isRewardWon()) {
            rewards.get(currentDay + 2).setClaimed(true);
            rewards.get(currentDay + 2).setRewardWon(false);

        } else if (rewards.get(currentDay + 3).isRewardWon()) {
            rewards.get(currentDay + 3).setClaimed(true);
            rewards.get(currentDay + 3).setRewardWon(false);

        } else if (rewards.get(currentDay + 4).isRewardWon()) {
            rewards.get(currentDay + 4).setClaimed(true);
            rewards.get(currentDay + 4).setRewardWon(false);

        } else if (rewards.get(currentDay + 5).isRewardWon()) {
            rewards.get(currentDay + 5).setClaimed(true);
            rewards.get(currentDay + 5).setRewardWon(false);
        }

        prefUtil.saveArrayList(rewards);
        Log.d("CongratulationActivity", "onCreate: " + pref.getChallengeCompleted(RewardActivity.this));
    }

    /**
     * Each test reduces to currentDay being 5, 10, 15, 20, 25 or 30, which pay 10, 20, 30, 40, 50
     * or 60 coins. For example, currentDay 15 fails the first two tests, then 15 + 2 == 17 gives
     * 30. Any other day leaves rewardCoins unchanged.
     */
    private void coinCount() {
        if (currentDay == 5) {
            rewardCoins = 10;
        } else if (currentDay + 1 == 11) {
            rewardCoins = 20;
        } else if (currentDay + 2 == 17) {
            rewardCoins = 30;
        } else if (currentDay + 3 == 23) {
            rewardCoins = 40;
        } else if (currentDay + 4 == 29) {
            rewardCoins = 50;
        } else if (currentDay + 5 == 35) {
            rewardCoins = 60;
        }

    }

    /**
     * Must run after init, because it touches mainLayout, claimLayout and the coin views. It also
     * sets currentDay, which coinCount and claimedReward read later.
     */
    private void firstRewardClaimDialog() {
        currentDay = pref.getChallengeCompleted(RewardActivity.this) + 1;

        // The caller passes the tapped slot as the position extra; without that extra, index 0 is
        // checked.
        position = intent.getIntExtra("position", 0);

        Log.d(TAG, "index: " + position);

        // When the passed slot is already marked won, the claim button is disabled and neither
        // rewardWon nor invisibleView runs.
        if (rewards.get(position).isRewardWon()) {
            claimLayout.setEnabled(false);
            claimLayout.setBackgroundResource(R.drawable.bg_game_disabled);

            if (!claiming) {
                mainLayout.setVisibility(View.VISIBLE);
            }

        } else {
            Log.d(TAG, "pos: " + currentDay);
            mainLayout.setVisibility(View.VISIBLE);


            // The same day set as coinCount, true only for days 5, 10, 15, 20, 25 and 30.
            if (currentDay == 5 || currentDay + 1 == 11 || currentDay + 2 == 17
                    || currentDay + 3 == 23 || currentDay + 4 == 29 || currentDay + 5 == 35) {

                // When none of the six entries is won, all of them are read, so the list must hold
                // at least currentDay + 6 entries or get throws.
                if (rewards.get(currentDay).isRewardWon() || rewards.get(currentDay + 1).isRewardWon()
                        || rewards.get(currentDay + 2).isRewardWon() || rewards.get(currentDay + 3).isRewardWon()
                        || rewards.get(currentDay + 4).isRewardWon() || rewards.get(currentDay + 5).isRewardWon()) {
                    Log.d(TAG, "onCreate: " + rewards.get(currentDay).rewardWon);
                    rewardWon();

                } else {
                    Log.d(TAG, "onCreate:1 ");
                    Log.d(TAG, "onCreate: " + rewards.get(currentDay).rewardWon);
                    invisibleView();

                }
            } else {
                Log.d(TAG, "onCreate:2 ");
                invisibleView();
            }
        }
    }

    private void init() {
        closeButton = findViewById(R.id.close);
        messageText = findViewById(R.id.message);
        messageText.setTypeface(typeface);
        claimLayout = findViewById(R.id.claim);
        claimLabel = findViewById(R.id.claimText);
        rewardCoinText = findViewById(R.id.reward_coin);
        rewardImage = findViewById(R.id.imageView);
        totalCoinText = findViewById(R.id.total_coin);
        coinButton = findViewById(R.id.btn_coin);
        ladyImage = findViewById(R.id.yoga_lady);

        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate_us);
        facebookButton = findViewById(R.id.facebook);

        celebrationView = findViewById(R.id.celebration_lottie);

        closeButton.setOnClickListener(this);
        claimLayout.setOnClickListener(this);
        mainLayout = findViewById(R.id.main_lay);

    }


    /**
     * Nothing-to-claim layout: claim is disabled, the coin views and the reward image are removed,
     * and close is shown so the user can leave.
     */
    private void invisibleView() {
        claimLayout.setBackgroundResource(R.drawable.bg_game_disabled);
        claimLayout.setEnabled(false);
        rewardCoinText.setVisibility(View.GONE);
        rewardImage.setVisibility(View.GONE);
        totalCoinText.setVisibility(View.INVISIBLE);
        coinButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        ladyImage.setImageResource(R.drawable.girl);
    }


    /**
     * Runs once per claim tap; claimLayout stays unclickable until the timer's onFinish.
     */
    private void onClaim() {
        claimLayout.setClickable(false);
        claimLayout.setBackgroundResource(R.drawable.bg_game_disabled);
        claimLabel.setText(R.string.claimed);
        totalCoinText.setVisibility(View.GONE);
        rewardCoinText.setVisibility(View.GONE);
        rewardImage.setVisibility(View.GONE);
        rewardCoinText.clearAnimation();

        celebrationView.playAnimation();

        mediaPlayer.playSound(R.raw.coins);

        claimedReward();

        prefUtil.saveArrayList(rewards);

        // Each claim adds one unlock to the counter that the challenge grid reads.
        pref.saveChallengeUnlocked(RewardActivity.this, pref.getChallengeUnlocked(RewardActivity.this) + 1);

        // A global flag set on every claim; resetProgress in Reward_InfoActivity clears it.
        MyConstant.receivedReward = true;

        // Runs for MyConstant.duration milliseconds and ticks once a second.
        timer = new CountDownTimer(MyConstant.duration, 1000) {
            int newCoins;


            @Override
            public void onTick(long l) {
                // Each tick rereads the stored total and adds rewardCoins. The shown number
                // therefore stays at stored plus reward instead of growing each tick, and nothing
                // is saved until onFinish. Example: 40 stored on day 10 shows 60 on every tick.
                coins = prefUtil.getCoin();
                coinCount();
                newCoins = coins + rewardCoins;
                totalCoinText.setText(String.valueOf(newCoins));
                animateTotalCoin(totalCoinText);
            }

            @Override
            public void onFinish() {
                // Saves the total from the last tick, then leaves for the challenge list.
                prefUtil.saveCoin(newCoins);

                startActivity(new Intent(RewardActivity.this, Challenge30ListActivity.class));
                finish();

                celebrationView.clearAnimation();

                claiming = false;
                claimLayout.setClickable(true);
            }

        };
        timer.start();
    }

    /**
     * Claimable layout: close is hidden so the screen is left through the claim, claim is enabled,
     * and the stored coins are shown beside today's award from coinCount.
     */
    private void rewardWon() {
        closeButton.setVisibility(View.INVISIBLE);
        claimLayout.setEnabled(true);
        coins = prefUtil.getCoin();
        coinCount();

        totalCoinText.setText(String.valueOf(coins));
        rewardCoinText.setText(String.valueOf(rewardCoins));

        messageText.setText("Wow! Amazing you won the reward");
        totalCoinText.setTypeface(typeface);
        rewardCoinText.setTypeface(typeface);

        animateWonCoin(rewardCoinText);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        animateClick(view);
        SoundManager.playSound(1, 1.0f);

        // Claim sets claiming and disables the layout before onClaim, so a second tap is blocked
        // during the animation.
        switch (view.getId()) {
            case R.id.claim:
                claiming = true;
                claimLayout.setEnabled(false);
                onClaim();
                break;
            case R.id.close:
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_reward);

        Utils.hideStatusBar(this);

        commonUtils = new CommonUtils(this);
        dialogUtil = new DialogClassUtil(this);
        mediaPlayer = new MyMediaPlayer(this);


        if (pref == null)
            pref = new SharedPreference("pref_name", "pref_key");

        if (neverShowPref == null)
            neverShowPref = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");


        prefUtil = new SharedPrefUtil(this);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        intent = getIntent();
        // A missing saved list becomes an empty one, which firstRewardClaimDialog still indexes
        // into.
        rewards = prefUtil.getArrayList() == null ? new ArrayList<>() : prefUtil.getArrayList();

        init();

        firstRewardClaimDialog();
        // Sets the shown total on every path, including the ones where invisibleView or the
        // won-slot branch leave its text unset.
        coins = prefUtil.getCoin();
        totalCoinText.setText(String.valueOf(coins));

        shareApp(shareButton);
        rateUs(rateButton);
        facebookButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            commonUtils.openFacebookURl(this);
        });
    }

    /**
     * Wires the button to play the click sound and then call CommonUtils; shareApp works the same
     * way.
     */
    private void rateUs(Button rateButton) {
        rateButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            commonUtils.rateUs(this);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
    }

    private void shareApp(Button shareButton) {
        shareButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            commonUtils.shareApp(this);
        });
    }
}
