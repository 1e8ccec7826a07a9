/*
 * Shows the reward info screen, with a close button and a reset button that wipes 30-day challenge
 * progress after a confirmation dialog. onCreate loads the preferences and the saved reward list,
 * disables reset when no date is stored, and wires both buttons. Confirming runs resetProgress,
 * which clears the stored counters, the date, the MyConstant state and the reward list, then opens
 * the challenge screen.
 */
package com.pelralio.yogakidsworkouts.rewardgames;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.challenge30days.newchallenge.Challenge30DaysActivity;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;

public class Reward_InfoActivity extends AppCompatActivity {
    SharedPrefUtil prefUtil;
    SharedPreference pref;
    ImageView closeButton;
    TextView messageText, titleText;
    Button resetButton;

    MyMediaPlayer mediaPlayer;

    /**
     * Loaded in onCreate so that resetProgress can clear it and save it as empty.
     */
    ArrayList<Reward> rewards = new ArrayList<>();

    private void animateClick(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        myAnim.setDuration(200);
        view.startAnimation(myAnim);
    }

    /**
     * Sets the completed count to -1, so RewardActivity's currentDay (completed + 1) starts again
     * at 0. Unlocked goes to 0 and the date to null, which leaves reset disabled the next time
     * this screen opens. The in-memory MyConstant values are reset along with the stored ones.
     */
    private void resetProgress() {
        pref.saveChallengeCompleted(this, -1);
        pref.saveChallengeUnlocked(this, 0);
        pref.saveDate(this, null);
        MyConstant.unlocked = 0;
        MyConstant.completed = 0;
        MyConstant.receivedReward = false;


        // Clearing and then saving writes an empty list over the stored rewards.
        rewards.clear();
        prefUtil.saveArrayList(rewards);

        prefUtil.deleteCollectedReward();
        // finish only schedules the end of this activity, so the startActivity call after it still
        // runs and opens the challenge screen.
        finish();

        startActivity(new Intent(this, Challenge30DaysActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_reward_info);


        // Portrait is locked in code only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        Utils.hideStatusBar(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");

        if (pref == null)
            pref = new SharedPreference("pref_name", "pref_key");

        prefUtil = new SharedPrefUtil(this);

        mediaPlayer = new MyMediaPlayer(this);

        rewards = prefUtil.getArrayList() == null ? new ArrayList<>() : prefUtil.getArrayList();


        messageText = findViewById(R.id.message);
        messageText.setTypeface(typeface);
        titleText = findViewById(R.id.title);
        titleText.setTypeface(typeface);
        closeButton = findViewById(R.id.close);
        resetButton = findViewById(R.id.reset);


        // A null date is the state resetProgress leaves behind, so with nothing saved the reset
        // button is disabled.
        if (pref.getDate(this)==null){
            resetButton.setEnabled(false);
            resetButton.setBackgroundResource(R.drawable.bg_game_disabled);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSound(1, 1.0f);
                finish();
            }
        });

        // Reset asks for confirmation first. The dialog can't be dismissed with back or an outside
        // tap, so the user must pick Yes or No.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.playSound(R.raw.button_click);
                animateClick(view);

                AlertDialog.Builder builder = new AlertDialog.Builder(Reward_InfoActivity.this);
                builder.setTitle("Are you sure ?");
                builder.setMessage("All your progress will be lost.");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mediaPlayer.playSound(R.raw.button_click);

                        resetProgress();
                    }
                });
                // No only plays the click sound; the dialog closes and nothing else changes.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mediaPlayer.playSound(R.raw.button_click);

                    }
                });

                builder.setCancelable(false).show();

            }
        });
    }

    /**
     * Hides the navigation on every resume, not only when the screen is created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
    }
}
