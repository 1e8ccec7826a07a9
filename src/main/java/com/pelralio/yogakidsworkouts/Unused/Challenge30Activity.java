/*
 * Runs one day of a 30-day pose challenge. onCreate builds the pose list from resource arrays,
 * picks that day's index sequence from MyConstant.clickedList and shows the first pose. Each pose
 * then goes through a start tap or auto-play, a ready/set/go animation in readyTime, a progress
 * countdown in startYoga and a ten-second rest dialog in restTime, after which loadNext advances
 * poseIndex. poseIndex and lastPoseIndex track the position, while yogaTimer, restTimer and
 * handler hold the pending work that skip, pause and back cancel. After the last pose the activity
 * finishes and opens CongratulationActivity with MyConstant.isfromChallenge set.
 */
package com.pelralio.yogakidsworkouts.Unused;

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

import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.CongratulationActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;

/**
 * Handles its own button clicks; onClick dispatches on the view id.
 */
public class Challenge30Activity extends AppCompatActivity implements View.OnClickListener {

    MyAdView adView;
    FrameLayout topAdLayout;
    /**
     * Shared handler for the delayed ready-countdown posts; onBackPressed clears its queue so none
     * of them fires after leaving.
     */
    Handler handler = new Handler();
    /**
     * Positions in poses for the current day, chosen in initProcess; its length sets
     * lastPoseIndex.
     */
    int[] poseSequence;
    ArrayList<All_Poses> poses;
    MediaPlayer musicPlayer;
    boolean musicDisabled;
    /**
     * Step of the ready/set/go animation, 0 to 2; readyTime sets it back to 0 after the third step
     * so the next pose starts from ready again.
     */
    int readyCount;
    /**
     * poseIndex is the position in poseSequence currently shown; lastPoseIndex is the last valid
     * position.
     */
    int poseIndex,lastPoseIndex;
    ImageView backButton;
    ImageView homeButton;
    ImageView poseImage;
    ImageView infoImage;
    ProgressBar progressBar;
    LinearLayout readyLayout;
    LinearLayout infoLayout;
    TextView readyText;
    TextView poseName;
    TextView countText;
    TextView maxText;
    TextView benefitsText;
    Button startButton;
    Button skipButton;
    /**
     * Kept as fields so skip, pause and back can cancel whichever countdown is running.
     */
    CountDownTimer yogaTimer;
    CountDownTimer restTimer;
    SharedPreference preferences;
    Typeface typeface;
    String[] poseNames;
    String[] poseInfos;
    TypedArray pictures;

    /**
     * Plays the pop-in animation, shortened to 200 ms, as tap feedback.
     */
    private void animateClick(View v) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        myAnim.setDuration(200);
        v.startAnimation(myAnim);
    }

    /**
     * Blocks repeat taps on the view for 700 ms, then re-enables it through its own local handler,
     * which onBackPressed does not clear.
     */
    private void disable(final View view) {
        view.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                view.setEnabled(true);
            }
        }, 700);
    }

    /**
     * Each text view gets the typeface here, so typeface must already be created; onCreate does
     * that before calling this.
     */
    private void initIds() {
        backButton = (ImageView) findViewById(R.id.back);
        homeButton = (ImageView) findViewById(R.id.home);
        poseImage = (ImageView) findViewById(R.id.all_images);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        readyLayout = (LinearLayout) findViewById(R.id.lay_ready);

        readyText = (TextView) findViewById(R.id.tv_ready);
        readyText.setTypeface(typeface);
        poseName = (TextView) findViewById(R.id.name);
        poseName.setTypeface(typeface);
        countText = (TextView) findViewById(R.id.count);
        countText.setTypeface(typeface);
        maxText = (TextView) findViewById(R.id.max);
        maxText.setTypeface(typeface);
        benefitsText = (TextView) findViewById(R.id.txt_info);
        infoLayout = (LinearLayout) findViewById(R.id.l_info);
        benefitsText.setTypeface(typeface);
        startButton = (Button) findViewById(R.id.start);
        startButton.setTypeface(typeface);
        skipButton = (Button) findViewById(R.id.skip);
        infoImage = (ImageView) findViewById(R.id.iv_info);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        poseImage.setOnClickListener(this);
        startButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    /**
     * Reads poses and fills the pose views, so loadPoses and initIds must have run first.
     */
    private void initProcess() {
	/*Pose sequence for each day of the 30 days challenge, indexes into the loaded poses*/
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
                // This day lists nine poses rather than ten; lastPoseIndex comes from the array
                // length, so the counter and the end check adjust on their own.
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

        // For a ten-entry day lastPoseIndex is 9, and loadNext ends the challenge when poseIndex
        // reaches 10.
        poseIndex = 0;
        lastPoseIndex = poseSequence.length - 1;
        // Index 0 here is the same entry poseIndex points to, so the image, name and benefits all
        // show the first pose.
        poseImage.setImageResource(poses.get(poseSequence[0]).getImg_id());

        poseName.setText(poses.get(poseSequence[poseIndex]).getName());
        benefitsText.setText(poses.get(poseSequence[poseIndex]).getBenefits());
    }

    /**
     * Any exception is ignored, so musicPlayer can be left null; pauseMainMusic, startMainMusic
     * and onDestroy check for null before using it.
     */
    private void instializeMusic() {
        try {
            musicPlayer = MediaPlayer.create(this, R.raw.yoga_bg);
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            musicPlayer.prepare();
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from the rest dialog, either when its timer ends or when its close icon is tapped.
     */
    private void loadNext() {
        Utils.hideNavigation(this);
        skipButton.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        poseIndex++;
        // Every entry of poseSequence is shown. Once poseIndex passes lastPoseIndex, the challenge
        // ends and the congratulation screen opens.
        if(poseIndex <= lastPoseIndex){
            // poseIndex is advanced here after the rest, so this shows the next pose and its
            // 1-based number. For example, after the first pose poseIndex is 1, the counter reads
            // 2 and poseSequence[1] is loaded.
            countText.setText(String.valueOf(poseIndex+1));
            poseImage.setImageResource(poses.get(poseSequence[poseIndex]).getImg_id());
            poseName.setText(poses.get(poseSequence[poseIndex]).getName());
            benefitsText.setText(poses.get(poseSequence[poseIndex]).getBenefits());
        }else {
            // Finishing first makes isFinishing() true, so the auto-play block below does not
            // queue another ready countdown after the last pose.
            finish();
            // The flag is set before the congratulation screen is started, so it is already in
            // place when that screen opens.
            MyConstant.isfromChallenge = true;
            MyAdmob.showInterstitial(Challenge30Activity.this);
            startActivity(new Intent(Challenge30Activity.this,CongratulationActivity.class));
        }

        // With auto-play on, the start button stays hidden and the ready countdown begins 700 ms
        // later, so poses follow each other without taps.
        if (preferences.getSettingAutoPlay(this) && !isFinishing()) {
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
     * Builds one All_Poses per entry of the picture array and pairs position i across the three
     * arrays, so each value in poseSequence is a position in these arrays; the name and info
     * arrays must be at least as long as the picture array.
     */
    private void loadPoses() {
        poses = new ArrayList<>();
        pictures = getResources().obtainTypedArray(R.array.all_picture);
        poseNames = getResources().getStringArray(R.array.all_name);
        poseInfos = getResources().getStringArray(R.array.all_info);
        for (int i = 0; i < pictures.length(); i++) {
            poses.add(new All_Poses(i, pictures.getResourceId(i, -1), poseNames[i], poseInfos[i]));
        }
    }

    /**
     * Plays one 1.5 s fade per call and calls itself again from onAnimationEnd, so three calls
     * show ready, set and go over about 4.5 s before startYoga runs.
     */
    private void readyTime() {
        readyLayout.setVisibility(View.VISIBLE);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        myAnim.setDuration(1500);
        readyText.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation a) {
                // The label is chosen when each fade starts, from the step readyCount has reached.
                if (readyCount == 0) {
                    readyText.setText(getString(R.string.ready));
                } else if (readyCount == 1) {
                    readyText.setText(getString(R.string.set));
                } else if (readyCount == 2) {
                    readyText.setText(getString(R.string.go));
                }
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                readyCount++;
                // After the third fade the counter resets and the overlay hides, so the next
                // pose's countdown starts from ready.
                if (readyCount >= 3) {
                    readyCount = 0;
                    readyLayout.setVisibility(View.GONE);
                    startYoga();
                } else {
                    readyTime();
                }
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled and counts a ten-second rest. Either the close icon
     * or the end of the timer calls loadNext; the close path cancels the timer first so loadNext
     * runs only once.
     */
    private void restTime() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.timer_dialog);
        TextView txt = (TextView) dialog.findViewById(R.id.textView);
        txt.setTypeface(typeface);
        final TextView time = (TextView) dialog.findViewById(R.id.time);
        time.setTypeface(typeface);
        ImageView close = (ImageView) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSound(1, 1.0f);
                if (restTimer != null) {
                    restTimer.cancel();
                }
                dialog.dismiss();
                loadNext();
                Utils.hideNavigation(Challenge30Activity.this);
            }
        });
        // Ticks every second and plays sound 4 on each tick. Integer division shows whole seconds,
        // so 9,400 ms remaining shows 9.
        restTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                time.setText(String.valueOf(millisUntilFinished / 1000));
                SoundManager.playSound(4, 1.0f);
            }

            public void onFinish() {
                SoundManager.playSound(3, 1.0f);
                time.setText("0");
                dialog.dismiss();
                Utils.hideNavigation(Challenge30Activity.this);
                skipButton.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                loadNext();
            }
        }.start();

        // If the dialog is not shown, the timer still runs and calls loadNext when it ends.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * A positive buy choice hides the top ad area; otherwise adView fills it. This must run after
     * preferences and adView are created.
     */
    private void setAd() {
        topAdLayout = (FrameLayout) findViewById(R.id.adViewTop);
        if (preferences.getBuyChoice(this) > 0) {
            topAdLayout.setVisibility(View.INVISIBLE);
        } else {
            adView.SetAD(topAdLayout);
        }
    }

    /**
     * Ends the current pose early. It cancels the pose timer, empties the bar and goes straight to
     * the rest dialog, as if the pose had run out. The start button comes back only when auto-play
     * is off, because auto-play restarts on its own.
     */
    private void skipYoga() {
        skipButton.setVisibility(View.GONE);
        if (!preferences.getSettingAutoPlay(this)) {
            startButton.setVisibility(View.VISIBLE);
        }
        if (yogaTimer != null) {
            yogaTimer.cancel();
        }
        progressBar.setProgress(0);
        restTime();
    }

    /**
     * Runs the pose timer for MyConstant.yoga_duration milliseconds with a 1 ms interval. The
     * bar's max is the same duration, so it falls from full to empty; with 30000 it reads about
     * 15000 halfway. When the timer ends, the rest dialog opens.
     */
    private void startYoga() {
        try {
            SoundManager.playSound(2, 1.0f);
            SoundManager.playSound(1, 1.0f);
            startButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            progressBar.setMax(MyConstant.yoga_duration);
            // loadNext keeps poseIndex within lastPoseIndex while the activity continues, so this
            // guard holds for every pose that is shown.
            if (poseIndex <= lastPoseIndex) {
                yogaTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {
                    public void onTick(long millisUntilFinished) {
                        progressBar.setProgress((int) millisUntilFinished);
                    }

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

    /**
     * Cancels both timers and clears queued handler posts, so nothing calls readyTime, restTime or
     * loadNext after leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(yogaTimer!=null){
            yogaTimer.cancel();
            yogaTimer = null;
        }
        if(restTimer != null){
            restTimer.cancel();
            restTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Every tap plays the pop animation and sound 1 before the view id is checked.
     */
    @Override
    public void onClick(final View v) {
        animateClick(v);
        SoundManager.playSound(1, 1.0f);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.home:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
            // Tapping the pose image and tapping the info icon both toggle the benefits panel.
            case R.id.all_images:
                if(infoLayout.getVisibility() == View.VISIBLE){
                    infoLayout.setVisibility(View.GONE);
                }else {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_info:
                if(infoLayout.getVisibility() == View.VISIBLE){
                    infoLayout.setVisibility(View.GONE);
                }else {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Hides the panel and the button, blocks the button, and starts the ready countdown
            // 700 ms later; the runnable re-enables the button at the same moment disable does.
            case R.id.start:
                if(infoLayout.getVisibility() == View.VISIBLE){
                    infoLayout.setVisibility(View.GONE);
                }
                v.setVisibility(View.INVISIBLE);
                disable(v);
                handler.postDelayed(new Runnable() {
                    public void run() {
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

    /**
     * Order matters: typeface and preferences before initIds, loadPoses before initProcess, and
     * the duration stored in MyConstant before startYoga reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_challenge30);
        Utils.hideStatusBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MyAdmob.showInterstitial(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        // The field starts out null, so every new instance creates its store here.
        if (preferences == null) {
            preferences = new SharedPreference("pref_name", "pref_key");
        }
        // Stored in the shared constant, which startYoga reads for both the timer length and the
        // progress bar max.
        MyConstant.yoga_duration = preferences.getValueDuration(this);
        loadPoses();
        initIds();
        initProcess();
        instializeMusic();
        startMainMusic();
        adView = new MyAdView(this);
        setAd();
    }

    /**
     * Cancels the running countdowns without keeping their progress, and shows the start button so
     * the user restarts the current pose from the ready countdown on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (yogaTimer != null) {
            yogaTimer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
        }
        startButton.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.GONE);
        pauseMainMusic();
    }

    /**
     * Hides navigation again and resumes the music paused in onPause. topAdLayout was set by setAd
     * in onCreate, which runs before this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        startMainMusic();
        if (preferences.getBuyChoice(this) > 0) {
            topAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and clears the field, so later music calls see null and do nothing.
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public void pauseMainMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Reads MyConstant.MUSIC_SETTING on every call, so a changed setting takes effect on the next
     * resume. The music starts looping only if the player exists and is not already playing.
     */
    public void startMainMusic() {

        musicDisabled = MyConstant.MUSIC_SETTING != MyConstant.MUSIC_ON;

        if (musicPlayer != null && !musicPlayer.isPlaying() && !musicDisabled) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

}
