/*
 * Runs the 30-day challenge screen: it loads or builds the grid entries, works out the completed
 * and unlocked counts, shows progress and hands the list to Challenge30Adapter. The unlocked count
 * grows by one the first time the screen opens on a later calendar day than the stored date, plus
 * one more when the completed count is a milestone and that milestone's window of entries is
 * unclaimed. At completed counts of 5, 10, 15, 20, 25 and 30 the matching reward entry is marked
 * won, the list is saved and RewardActivity opens while that window is unclaimed. Counts and the
 * unlocked index are kept in static MyConstant fields that the adapter also reads.
 */
package com.pelralio.yogakidsworkouts.challenge30days.oldchallenge;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.rewardgames.Reward;
import com.pelralio.yogakidsworkouts.rewardgames.RewardActivity;
import com.pelralio.yogakidsworkouts.rewardgames.Reward_InfoActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTimeComparator;

public class Challenge30ListActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ImageView backButton, infoButton;
    TextView dayText, daysLeftText;
    ProgressBar progressBar;
    String statusText;
    Challenge30Adapter adapter;
    SharedPreference sharedPreference;
    SharedPrefUtil sharedPrefUtil;
    private static final String TAG = "Challenge30ListActivity";
    Typeface typeface;
    ArrayList<String> titles;
    ArrayList<Reward> rewards;
    /**
     * Running day number while building cells; raised for every index and taken back at reward
     * cells, so only day cells are numbered.
     */
    int dayCount = 0;
    FirebaseAnalytics analytics;

    /**
     * Handles a tap on an open cell: the first cell stores today as the saved date that
     * UnlockChallenge compares against, then the cell's day is stored and AllActivity starts in
     * challenge mode with it as pos.
     */
    ChallengeOnClickListener challengeListener = new ChallengeOnClickListener() {
        @Override
        public void onChallengeClick(int position) {
            SoundManager.playSound(1, 1.0f);
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = sdf.format(currentTime);
            // Only position 0 stamps the date, so starting the first cell is what begins the daily
            // unlocking.
            if (position == 0) {
                sharedPreference.saveDate(Challenge30ListActivity.this, dateString);
            }
            // The tapped cell's zero-based day: played by the workout screen, saved on completion.
            MyConstant.savePosition = rewards.get(position).getDayPos();

            Intent intent = new Intent(Challenge30ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "CHALLENGE");
            intent.putExtra("pos", MyConstant.savePosition);
            startActivity(intent);
        }
    };

    private void UnlockChallenge() {
        // Completed count here is the stored count plus one; the progress bar, the days-left text
        // and the milestone checks in reward and checkOnDayReward all use this value.
        MyConstant.completed = sharedPreference.getChallengeCompleted(this) + 1;

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date savedDate = new Date();
        Date currentDate = new Date();
        // Without a saved date, that is when the first cell was never started, nothing unlocks
        // however many days pass.
        if (sharedPreference.getDate(this) != null) {
            try {
                savedDate = sdf.parse(sharedPreference.getDate(this));
                // Formatting then parsing today drops the time of day; if the saved date fails to
                // parse, both dates stay at now, compare equal and nothing unlocks.
                currentDate = sdf.parse(sdf.format(currentDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DateTimeComparator dateTimeComparator = DateTimeComparator.getDateOnlyInstance();
            int retVal = dateTimeComparator.compare(savedDate, currentDate);
            Log.d("TESTING_DATE", savedDate + " : " + currentDate);
            Log.d(TAG, "retVal: " + retVal);
            // A saved date before today gives one unlock and moves the saved date to today, so
            // after a gap of three days the count still rises by only one, and reopening on the
            // same day adds nothing.
            if (retVal < 0) {
                Log.d(TAG, "getUnlockdatechange: " + sharedPreference.getUnlock(this));
                int unlockVal = sharedPreference.getChallengeUnlocked(this) + 1;
                sharedPreference.saveChallengeUnlocked(this, unlockVal);
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateString = sdf2.format(currentDate);
                sharedPreference.saveDate(this, dateString);

                // Reads the completed count set at the top of this method and may add a second
                // step at a milestone.
                checkOnDayReward();
            }

        }
        Log.d(TAG, "getUnlock: " + sharedPreference.getUnlock(this));
        MyConstant.unlocked = sharedPreference.getChallengeUnlocked(this);
        Log.d(TAG, "completed: " + MyConstant.completed);
        Log.d(TAG, "UnlockChallenge: " + MyConstant.unlocked);
        // Max is 30 days; for example 12 completed gives progress 12 and the text 18 Days Left,
        // and exactly 30 gives Completed.
        progressBar.setMax(30);
        progressBar.setProgress(MyConstant.completed);
        if (MyConstant.completed == 30) {
            statusText = "Completed";
        } else {
            statusText = (30 - MyConstant.completed) + " Days Left";
        }
        daysLeftText.setText(statusText);
        reward();
    }

    private void adFree() {
        // Entry 35 is the last reward cell; the dialog shows once it is claimed and the MyConstant
        // flag is still set.
        if (rewards.get(35).isClaimed() == true && MyConstant.IS_AD_FREE_DIALOG) {
            alertCongrats();
        }
    }

    private void alertCongrats() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Congratulations !!");
        builder.setMessage("Now enjoy adfree version of the app");
        // The dialog can't be cancelled, so ok is the only way out; it saves the buy choice and
        // clears the flag, so it is not shown again while the process lives.
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoundManager.playSound(1, 1.0f);
                sharedPreference.setBuyChoice(Challenge30ListActivity.this);
                MyConstant.IS_AD_FREE_DIALOG = false;
            }
        }).setCancelable(false).show();

    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(Challenge30ListActivity.this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * At completed count 5k (k from 1 to 6) it looks at entries 5k to 5k+5, which always hold
     * reward cell 6k-1 (for 10, entries 10 to 15 hold 11); when none is claimed, the unlocked
     * count rises once more on top of the daily step.
     */
    private void checkOnDayReward() {
        Log.d(TAG, "reward: " + rewards.get(MyConstant.completed).isClaimed());
        int completed = MyConstant.completed;
        if (completed == 5 || completed == 10 || completed == 15 || completed == 20 || completed == 25 || completed == 30) {
            if (rewards.get(completed).isClaimed() == false &&
                    rewards.get(completed + 1).isClaimed() == false &&
                    rewards.get(completed + 2).isClaimed() == false &&
                    rewards.get(completed + 3).isClaimed() == false &&
                    rewards.get(completed + 4).isClaimed() == false &&
                    rewards.get(completed + 5).isClaimed() == false
                    ) {
                Log.d(TAG, "checkOnDayReward: working");
                sharedPreference.saveChallengeUnlocked(this, sharedPreference.getChallengeUnlocked(this) + 1);
            } else {
                Log.d(TAG, "checkOnDayReward: working2");
                sharedPreference.saveChallengeUnlocked(this, sharedPreference.getChallengeUnlocked(this));
            }
        }
    }

    /**
     * Must run after the typeface is loaded and MyConstant.completed is set, since it applies the
     * font and writes the day label.
     */
    private void initIds() {
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.back);
        infoButton = findViewById(R.id.info);
        daysLeftText = findViewById(R.id.textView2);
        daysLeftText.setTypeface(typeface);
        progressBar = findViewById(R.id.progressBar);
        dayText = findViewById(R.id.day);

        // Label is completed plus one, capped at 30: 30 completed gives 31, shown as Day 30.
        int dayNumber = MyConstant.completed + 1;
        if (dayNumber < 31) {
            dayText.setText("Day " + String.valueOf(dayNumber));
        } else {
            dayText.setText("Day " + String.valueOf(30));
        }

        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        // Three columns put every sixth entry, each reward cell, at the end of every second row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * At a milestone count it marks the reward entry won, saves the whole list, and opens
     * RewardActivity while no entry in that six-entry window is claimed, so once that reward is
     * claimed the screen no longer opens by itself.
     */
    private void reward() {
        Log.d(TAG, "reward: " + rewards.get(MyConstant.completed).isClaimed());
        int completed = MyConstant.completed;
        if (completed == 5 || completed == 10 || completed == 15 || completed == 20 || completed == 25 || completed == 30) {
            rewardWon();
            sharedPrefUtil.saveArrayList(rewards);

            if (rewards.get(MyConstant.completed).isClaimed() == false &&
                    rewards.get(MyConstant.completed + 1).isClaimed() == false &&
                    rewards.get(MyConstant.completed + 2).isClaimed() == false &&
                    rewards.get(MyConstant.completed + 3).isClaimed() == false &&
                    rewards.get(MyConstant.completed + 4).isClaimed() == false &&
                    rewards.get(MyConstant.completed + 5).isClaimed() == false
            ) {
                startActivity(new Intent(this, RewardActivity.class));
            }

        }
    }

    /**
     * Maps completed count 5k to reward index 5k + (k-1) = 6k-1: 5 to 5, 10 to 11, up to 30 to 35;
     * the entry is marked won only if not yet claimed.
     */
    private void rewardWon() {
        int completed = MyConstant.completed;
        if (completed == 5) {
            if (rewards.get(completed).isClaimed() == false) {
                rewards.get(completed).setRewardWon(true);
            }
        } else if (completed == 10) {
            if (rewards.get(completed + 1).isClaimed() == false) {
                rewards.get(completed + 1).setRewardWon(true);
            }
        } else if (completed == 15) {
            if (rewards.get(completed + 2).isClaimed() == false) {
                rewards.get(completed + 2).setRewardWon(true);
            }
        } else if (completed == 20) {
            if (rewards.get(completed + 3).isClaimed() == false) {
                rewards.get(completed + 3).setRewardWon(true);
            }
        } else if (completed == 25) {
            if (rewards.get(completed + 4).isClaimed() == false) {
                rewards.get(completed + 4).setRewardWon(true);
            }
        } else if (completed == 30) {
            if (rewards.get(completed + 5).isClaimed() == false) {
                rewards.get(completed + 5).setRewardWon(true);
            }
        }
    }

    private void showList() {

        // On an empty list builds 37 entries: reward cells at indexes 5, 11, 17, 23, 29 and 35, a
        // share cell at 36 and 30 numbered day cells; for example at i = 7 the count was stepped
        // back at i = 6, so that cell is named Day 6.
        if (rewards.size() == 0) {

            for (int i = 1; i <= 37; i++) {
                dayCount++;
                if (i == 6 || i == 12 || i == 18 || i == 24 || i == 30 || i == 36) {
                    titles.add("Reward");
                    rewards.add(new Reward("Reward", i, 0, i - 1, false, false, false));
                    dayCount--;
                } else if (i == 37) {
                    titles.add("Share");
                    rewards.add(new Reward("Share", i, 0, 0, false, false, false));
                } else {
                    titles.add("Day " + dayCount);
                    rewards.add(new Reward("Day " + dayCount, dayCount, dayCount - 1, 0, false, false, false));
                }
            }
        }
        // The list is saved even when it was loaded, and the adapter is attached before
        // UnlockChallenge runs; binding waits for the first layout pass after onCreate, so cells
        // read the unlocked index it stores.
        sharedPrefUtil.saveArrayList(rewards);
        adapter = new Challenge30Adapter(this, rewards, challengeListener);
        recyclerView.setAdapter(adapter);
        reward();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyConstant.showNewApp = true;
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onClick(View view) {
        animateClick(view);
        switch (view.getId()) {
            case R.id.back:
                SoundManager.playSound(1, 1.0f);
                onBackPressed();
                break;
            case R.id.info:
                SoundManager.playSound(1, 1.0f);
                Intent intent = new Intent(Challenge30ListActivity.this, Reward_InfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_challenge30_list);
        Utils.hideStatusBar(this);
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        sharedPrefUtil = new SharedPrefUtil(this);
        // Entries come from the stored list when one exists, so claimed and won flags survive
        // restarts.
        if (sharedPrefUtil.getArrayList() == null) {
            rewards = new ArrayList<>();
        } else {
            rewards = sharedPrefUtil.getArrayList();
        }
        // Computed here as UnlockChallenge does, so this check and the day label in initIds do not
        // read a value left over from before (on a cold start it is still 0).
        MyConstant.completed = sharedPreference.getChallengeCompleted(this) + 1;
        // With no completed days, the stored list is wiped so that showList rebuilds it.
        if (MyConstant.completed == 0) {
            rewards.clear();
            sharedPrefUtil.saveArrayList(rewards);
        }
        Log.d(TAG, "rewardsize: " + rewards.size());
        analytics = FirebaseAnalytics.getInstance(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        titles = new ArrayList<>();

        initIds();

        showList();
        UnlockChallenge();
        adFree();

        if (sharedPreference.getDate(this) == null) {
            startActivity(new Intent(this, Reward_InfoActivity.class));
        }

        Log.d(TAG, "onCreate: " + rewards.get(1).isRewardWon());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
    }

    private int getUnlock() {
        int completed = MyConstant.completed;
        if (completed == 5) {
            return completed + 1;
        } else if (completed == 10) {
            return completed + 2;
        } else if (completed == 15) {
            return completed + 3;
        } else if (completed == 20) {
            return completed + 4;
        } else if (completed == 25) {
            return completed + 5;
        } else if (completed == 30) {
            return completed + 6;
        } else {
            return completed;
        }
    }
}
