/*
 * Runs one day of a 30-day pose challenge. MyConstant.clickedList picks a sequence of pose
 * indexes, and each pose is shown with its image, name and benefits. Each pose moves through
 * start, a Ready/Set/Go animation, a timed hold drawn as a draining progress bar, and a
 * rest-dialog countdown, then advances to the next pose. Once poseIndex passes lastIndex it opens
 * CongratulationActivity. poseIndex, lastIndex, readyCount, the two CountDownTimers and a shared
 * Handler hold the progress between these steps. With the auto-play setting on, loadNext chains
 * straight into readyTime without a start press. Background music loops according to
 * MyConstant.MUSIC_SETTING, and the banner ad is hidden once a purchase is recorded in
 * preferences.
 */
package com.pelralio.yogakidsworkouts;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.main.CongratulationActivity;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;

public class Challenge30Activity extends AppCompatActivity implements View.OnClickListener {
    FrameLayout adContainer;
    ImageView backButton,homeButton,poseImage,infoIcon;
    /**
     * poseIndex is the position in poseSequence, not a pose id. lastIndex is poseSequence.length -
     * 1. readyCount counts 0, 1, 2 through the Ready/Set/Go steps.
     */
    int poseIndex,lastIndex,readyCount;
    Typeface typeface;
    TextView poseName,countText,maxText,benefitsText,readyText;
    Button startButton,skipButton;
    LinearLayout infoLayout,readyLayout;
    /**
     * Kept as fields so skip, pause and back can cancel them before their onFinish fires.
     */
    CountDownTimer yogaTimer,restTimer;
    TypedArray pictureArray;
    ArrayList<All_Poses> poses;
    String[] poseNames;
    MyAdView adView;
    String[] poseInfos;
    ProgressBar progressBar;
    boolean musicMuted;
    SharedPreference prefs;
    /**
     * Each entry indexes poses, which is built from positions in the resource arrays.
     */
    int[] poseSequence;
    /**
     * Carries the delayed start and auto-play steps. onBackPressed clears it so none of them run
     * after leaving.
     */
    Handler handler=new Handler();

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Blocks repeat taps for 700 ms and then re-enables the view.
     */
    private void disable(final View view) {
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 700);
    }

    /**
     * typeface must already be loaded, because every styled text view receives it here.
     */
    private void initIds() {
        backButton= (ImageView) findViewById(R.id.back);
        homeButton= (ImageView) findViewById(R.id.home);
        poseImage= (ImageView) findViewById(R.id.all_images);
        progressBar= (ProgressBar) findViewById(R.id.progress);
        readyLayout= (LinearLayout) findViewById(R.id.lay_ready);

        readyText= (TextView) findViewById(R.id.tv_ready);
        readyText.setTypeface(typeface);
        poseName= (TextView) findViewById(R.id.name);
        poseName.setTypeface(typeface);
        countText= (TextView) findViewById(R.id.count);
        countText.setTypeface(typeface);
        maxText= (TextView) findViewById(R.id.max);
        maxText.setTypeface(typeface);
        benefitsText= (TextView) findViewById(R.id.txt_info);
        benefitsText.setTypeface(typeface);
        infoLayout= (LinearLayout) findViewById(R.id.l_info);
        startButton= (Button) findViewById(R.id.start);
        startButton.setTypeface(typeface);
        skipButton= (Button) findViewById(R.id.skip);
        infoIcon= (ImageView) findViewById(R.id.iv_info);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        poseImage.setOnClickListener(this);
        startButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    /**
     * MyConstant.clickedList must be 1 to 30; any other value leaves poseSequence null and the
     * read of its length throws. Every entry must be below poses.size().
     */
    private void initProcess() {

        switch (MyConstant.clickedList) {

            case 1:
                poseSequence = new int[]{52, 53, 54, 55, 51, 3, 9, 59, 60, 10};
                break;
            case 2:
                poseSequence = new int[]{52, 53, 54, 55, 58, 9, 2, 3, 0, 10};
                break;
            case 3:
                poseSequence = new int[]{52, 54, 55, 59, 60, 4, 5, 13, 9, 11};
                break;
            case 4:
                poseSequence = new int[]{52, 54, 55, 59, 60, 0, 1, 3, 9, 10};
                break;
            case 5:
                poseSequence = new int[]{52, 54, 55, 57, 58, 4, 7, 3, 9, 10};
                break;
            case 6:
                poseSequence = new int[]{52, 54, 55, 57, 58, 1, 5, 13, 9, 11};
                break;

            case 7:
                poseSequence = new int[]{52, 54, 55, 51, 60, 57, 2, 3, 9, 10};
                break;
            case 8:
                poseSequence = new int[]{52, 54, 55, 59, 7, 0, 1, 3, 9, 10};
                break;
            case 9:
                poseSequence = new int[]{52, 54, 55, 59, 57, 58, 3, 9, 11};
                break;
            case 10:
                poseSequence = new int[]{51, 52, 54, 55, 59, 53, 58, 13, 9, 10};
                break;

            case 11:
                poseSequence = new int[]{52, 54, 55, 17, 19, 20, 4, 3, 9, 10};
                break;
            case 12:
                poseSequence = new int[]{52, 54, 27, 20, 21, 25, 26, 3, 9, 11};
                break;
            case 13:
                poseSequence = new int[]{52, 54, 55, 31, 17, 18, 23, 3, 9, 10};
                break;
            case 14:
                poseSequence = new int[]{52, 54, 55, 18, 19, 20, 21, 13, 9, 11};
                break;
            case 15:
                poseSequence = new int[]{52, 54, 55, 22, 23, 24, 25, 3, 9, 10};
                break;

            case 16:
                poseSequence = new int[]{52, 54, 55, 30, 17, 19, 26, 3, 9, 10};
                break;
            case 17:
                poseSequence = new int[]{52, 54, 55, 17, 18, 22, 23, 3, 9, 11};
                break;
            case 18:
                poseSequence = new int[]{52, 54, 55, 18, 19, 20, 24, 13, 9, 10};
                break;
            case 19:
                poseSequence = new int[]{52, 54, 27, 17, 18, 19, 20, 3, 9, 10};
                break;
            case 20:
                poseSequence = new int[]{52, 54, 42, 4, 31, 23, 25, 13, 9, 11};
                break;

            case 21:
                poseSequence = new int[]{52, 54, 55, 30, 31, 33, 21, 3, 9, 11};
                break;
            case 22:
                poseSequence = new int[]{52, 54, 42, 34, 38, 21, 22, 3, 9, 10};
                break;
            case 23:
                poseSequence = new int[]{52, 54, 27, 38, 37, 22, 26, 3, 9, 10};
                break;
            case 24:
                poseSequence = new int[]{52, 54, 55, 4, 35, 21, 26, 13, 9, 11};
                break;
            case 25:
                poseSequence = new int[]{52, 54, 55, 30, 33, 36, 24, 3, 9, 10};
                break;

            case 26:
                poseSequence = new int[]{52, 54, 42, 35, 38, 39, 40, 13, 9, 11};
                break;
            case 27:
                poseSequence = new int[]{52, 54, 27, 31, 33, 35, 40, 3, 9, 10};
                break;
            case 28:
                poseSequence = new int[]{52, 54, 55, 36, 38, 39, 37, 13, 9, 10};
                break;
            case 29:
                poseSequence = new int[]{52, 54, 42, 31, 32, 35, 40, 3, 9, 11};
                break;
            case 30:
                poseSequence = new int[]{52, 54, 55, 34, 35, 36, 37, 13, 9, 10};
                break;
        }

        poseIndex=0;
        // Taken from the array length, so the nine-entry sequence of case 9 ends after index 8
        // instead of 9.
        lastIndex = poseSequence.length - 1;
        poseImage.setImageResource(poses.get(poseSequence[0]).getImg_id());
        poseName.setText(poses.get(poseSequence[poseIndex]).getName());
        benefitsText.setText(poses.get(poseSequence[poseIndex]).getBenefits());


    }

    /**
     * Any exception is caught and ignored; startMainMusic and pauseMainMusic check mainMusic for
     * null before using it.
     */
    private void instializeMusic() {
        try {
            mainMusic=MediaPlayer.create(this, R.raw.yoga_bg);
            mainMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mainMusic.prepare();
        }
        catch(Exception e){

        }
    }


    /**
     * Advances poseIndex after the rest and shows the next pose. countText is one-based: poseIndex
     * 1 shows "2".
     */
    private void loadNext() {

        Utils.hideNavigation(this);
        poseIndex++;

        skipButton.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);

        // Example: with ten poses, lastIndex is 9. Advancing from 9 makes poseIndex 10, which
        // fails this test and ends the session.
        if (poseIndex <= lastIndex){
            countText.setText(String.valueOf(poseIndex + 1));
            poseImage.setImageResource(poses.get(poseSequence[poseIndex]).getImg_id());
            poseName.setText(poses.get(poseSequence[poseIndex]).getName());
            benefitsText.setText(poses.get(poseSequence[poseIndex]).getBenefits());
        }
        else
        {
            // After finish, isFinishing() is true, so the auto-play block below does not start
            // another countdown.
            finish();
            MyConstant.isfromChallenge = true ;

            MyAdmob.showInterstitial(this);
            startActivity(new Intent(this,CongratulationActivity.class));
        }

        if (prefs.getSettingAutoPlay(this) && !isFinishing()) {
            startButton.setVisibility(View.INVISIBLE);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    readyTime();
                }
            }, 700);
        }

    }

    /**
     * Entry i pairs picture i with name i and info i. The name and info arrays need at least as
     * many entries as the picture array. A missing resource id becomes -1. This must run before
     * initProcess, which reads poses.
     */
    private void loadPoses() {
        poses = new ArrayList<>();
        pictureArray = getResources()
                .obtainTypedArray(R.array.all_picture);
        poseNames = getResources().getStringArray(R.array.all_name);
        poseInfos=getResources().getStringArray(R.array.all_info);
        for (int i = 0; i < pictureArray.length(); i++) {
            poses.add(new All_Poses(i, pictureArray.getResourceId(i, -1), poseNames[i],poseInfos[i]));
        }
    }

    /**
     * Each call plays one 1500 ms fade. onAnimationStart picks the word from readyCount, and
     * onAnimationEnd increments it and calls readyTime again. After three passes, about 4.5 s in
     * all, it resets readyCount to 0 and starts the pose.
     */
    private void readyTime() {
        readyLayout.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation.setDuration(1500);
        readyText.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (readyCount == 0)
                    readyText.setText(getString(R.string.ready));
                else if (readyCount == 1)
                    readyText.setText(getString(R.string.set));
                else if (readyCount == 2)
                    readyText.setText(getString(R.string.go));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                readyCount++;
                // Resetting to 0 lets the next pose run the full Ready/Set/Go sequence again.
                if (readyCount >= 3) {
                    readyCount = 0;

                    readyLayout.setVisibility(View.GONE);
                    startYoga();
                } else {
                    readyTime();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Shows a dialog that the back key cannot dismiss, counting down MyConstant.rest_duration in
     * one-second ticks. Either the close button or the end of the countdown calls loadNext.
     */
    private void restTime() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.timer_dialog);

        final TextView mTextView = (TextView) dialog.findViewById(R.id.textView);
        mTextView.setTypeface(typeface);
        final TextView counter = (TextView) dialog.findViewById(R.id.time);
        counter.setTypeface(typeface);


        ImageView close = (ImageView) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSound(1, 1);
                // Cancelling first keeps onFinish from calling loadNext a second time, which would
                // skip a pose.
                if (restTimer != null)
                    restTimer.cancel();
                dialog.dismiss();
                loadNext();
                Utils.hideNavigation(Challenge30Activity.this);
            }
        });

        restTimer = new CountDownTimer(MyConstant.rest_duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms left shows "2".
                counter.setText("" + (millisUntilFinished / 1000));
                SoundManager.playSound(4, 1);

            }

            @Override
            public void onFinish() {
                SoundManager.playSound(3, 1);
                counter.setText("0");
                dialog.dismiss();

                Utils.hideNavigation(Challenge30Activity.this);

                skipButton.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                loadNext();
            }
        }.start();

        // The countdown is already running; only showing the dialog is skipped while the activity
        // is finishing.
        if ( ! isFinishing() )
            dialog.show();
    }

    private void setAd() {
        adContainer= (FrameLayout) findViewById(R.id.adViewTop);
        // A positive buy choice hides the banner. BillingManager writes that choice through a
        // SharedPreference built with the same names.
        if (prefs.getBuyChoice(this)>0){
            adContainer.setVisibility(View.INVISIBLE);
        }else {
            adView.SetAD(adContainer);
        }
    }

    /**
     * Ends the hold early. The yogaTimer is cancelled so its onFinish does not open a second rest
     * dialog. The start button is shown only when auto-play is off, since auto-play restarts by
     * itself.
     */
    private void skipYoga() {
        skipButton.setVisibility(View.GONE);
        if (!prefs.getSettingAutoPlay(this)){

            startButton.setVisibility(View.VISIBLE);
        }
        if (yogaTimer != null)
            yogaTimer.cancel();
        progressBar.setProgress(0);
        restTime();
    }

    /**
     * The progress bar's maximum is the duration in milliseconds, and each tick sets it to the
     * time left, so it drains from full to empty. Example: with a 30000 ms hold, halfway shows
     * 15000 of 30000. The 1 ms interval means ticks come as often as the main thread allows.
     */
    private void startYoga() {
        try {
            SoundManager.playSound(2, 1);
            SoundManager.playSound(1, 1);
            startButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            progressBar.setMax(MyConstant.yoga_duration);
            if (poseIndex <= lastIndex) {
                yogaTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        progressBar.setProgress((int) millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        progressBar.setProgress(0);
                        restTime();
                    }
                }.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Both timers are cancelled and pending handler steps removed, so a queued readyTime or a
        // rest dialog cannot appear after leaving.
        super.onBackPressed();
        if (yogaTimer != null) {
            yogaTimer.cancel();
            yogaTimer = null;
        }

        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onClick(final View v) {
        // Every click gets the pop animation and the click sound before the per-view action.
        animateClick(v);
        SoundManager.playSound(1, 1);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.home:
                finish();

                startActivity(new Intent(this, MainActivity.class));

                break;
            case R.id.iv_info:
            case R.id.all_images:
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    infoLayout.setVisibility(View.GONE);
                } else {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.start:
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    infoLayout.setVisibility(View.GONE);
                }
                // Hidden so it cannot be pressed again during the countdown; loadNext makes it
                // visible for the next pose.
                v.setVisibility(View.INVISIBLE);
                disable(v);
                // After the 700 ms delay the button is re-enabled and the Ready/Set/Go sequence
                // begins. onBackPressed removes this step if the user leaves first.
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        v.setEnabled(true);
                        readyTime();
                    }
                }, 700);


                break;
            case R.id.skip:
                disable(v);
                skipYoga();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title request has to come before setContentView, since Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_challenge30);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MyAdmob.showInterstitial(this);

        typeface =
                Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");


        if (prefs == null) {

            prefs = new SharedPreference("pref_name", "pref_key");

        }
        // Read before any pose starts, because startYoga uses it as both the timer length and the
        // progress maximum.
        MyConstant.yoga_duration=prefs.getValueDuration(this);

        // Order matters: poses and views must exist before initProcess fills the first pose, and
        // adView must exist before setAd uses it.
        loadPoses();
        initIds();
        initProcess();
        instializeMusic();
        startMainMusic();
        adView=new MyAdView(this);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        setAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the pose or rest from advancing in the background. On return the start
        // button is visible, so the user restarts the step by hand.
        if (yogaTimer != null)
            yogaTimer.cancel();
        if (restTimer != null)
            restTimer.cancel();

            startButton.setVisibility(View.VISIBLE);

        skipButton.setVisibility(View.GONE);
        pauseMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Utils.hideNavigation(this);
        startMainMusic();
        // adContainer is assigned in setAd during onCreate, which always runs before onResume, so
        // it is not null here. This hides the banner if a purchase was recorded since it was
        // shown.
        if (prefs.getBuyChoice(this)>0){
            adContainer.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Stays null if instializeMusic fails, so every use checks it first.
     */
    MediaPlayer mainMusic;

    @Override
    protected void onDestroy() {
        // Releasing the player frees its resources; nulling it makes later pause or start calls do
        // nothing.
        super.onDestroy();
        if (mainMusic != null) {
            mainMusic.release();
            mainMusic = null;
        }
    }

    public void pauseMainMusic(){

        if (mainMusic != null) {

            if (mainMusic.isPlaying()){
            mainMusic.pause();}
        }
    }

    /**
     * musicMuted is recomputed from MyConstant.MUSIC_SETTING on each call. Playback starts,
     * looping, only if the player exists, is not already playing and music is on.
     */
    public void startMainMusic(){
        if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON)
            musicMuted = false;
        else
            musicMuted = true;

        if (mainMusic != null) {

            if (!mainMusic.isPlaying() && musicMuted != true){
                mainMusic.setLooping(true);

                mainMusic.start();}
        }
    }

}
