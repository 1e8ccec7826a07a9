/*
 * Runs a timed yoga session for the level passed in the ACTIVITY_VALUE extra. loadImages builds
 * every pose from resource arrays and picks the level's subset, and Setup_Yoga shuffles it and
 * shows the first pose. Each round goes from Start (or auto-play in loadNext) through a 700 ms
 * delay, the ready/set/go chain in readyTime, the pose countdown in startYoga and the rest dialog
 * in restTime, and then loadNext shows the next pose. When the number in countText reaches the
 * pose count, the activity finishes and opens CongratulationActivity. The timers, the stopped
 * flag, readyStep and the shared handler tie these steps to pause and exit, and favourites are
 * kept through DataBaseHelper.
 */
package com.pelralio.yogakidsworkouts;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.main.CongratulationActivity;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.poses.Pose_ListActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class AllActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pose countdown, built fresh in startYoga for each pose. Skip, onPause, Pose_List and
     * finishActivity cancel it.
     */
    CountDownTimer yogaTimer;
    /**
     * Rest countdown inside the rest dialog. The dialog's close button cancels it so its onFinish
     * cannot also advance the session.
     */
    CountDownTimer restTimer;
    Typeface typeface;
    /**
     * Position in the shuffled poses list of the pose on screen. Setup_Yoga sets it to 0, loadNext
     * advances it and wraps it back to 0 past the end.
     */
    int currentIndex;
    ImageView poseImage;
    ImageView backButton;
    ImageView listButton;
    ImageView favouriteIcon;
    ImageView infoIcon;
    TextView nameText;
    TextView countText;
    TextView maxText;
    TextView infoText;
    Button skipButton, startButton;
    ProgressBar progressBar;
    /**
     * One-based number shown in countText. It starts at 1 and rises with currentIndex but never
     * wraps, so it is what the end-of-session check effectively compares with poses.size().
     */
    int yogaCount = 1;
    DataBaseHelper dbHelper;
    /**
     * Scratch copy of countText's text, read each time a pose ends or is skipped.
     */
    String countValue;
    TextView readyText;
    LinearLayout infoLayout, readyLayout;
    ScrollView scrollView;
    String[] infos, names;
    TypedArray pictures;
    /**
     * Every pose from the resource arrays, in resource order.
     */
    ArrayList<All_Poses> poses;
    /**
     * Subset for the chosen level, shuffled in Setup_Yoga and walked by currentIndex.
     */
    ArrayList<All_Poses> allPoses;
    /**
     * The ACTIVITY_VALUE extra. loadImages, logEvent and Pose_List match it against ALL, EASY,
     * MEDIUM, HARD and ANIMAL.
     */
    String level;
    MediaPlayer musicPlayer;
    /**
     * Recomputed on every startMainMusic call from the global music setting and the stored
     * preference.
     */
    boolean musicDisabled;
    /**
     * Which word the ready chain shows: 0 ready, 1 set, 2 go. After go it goes back to 0, and
     * onPause and Pose_List also reset it to 0.
     */
    int readyStep;
    FrameLayout adContainer;
    /**
     * Set by onPause and Pose_List to halt the ready chain before a pose starts. onResume and the
     * Start button clear it.
     */
    boolean stopped;
    /**
     * Main-thread handler that carries the 700 ms delayed readyTime calls. finishActivity removes
     * everything queued on it.
     */
    Handler handler = new Handler();
    SharedPreference preferences;
    private MyAdView myAdView;
    FirebaseAnalytics analytics;

    /**
     * Order matters here. preferences must exist before music and settings are read, initIds must
     * run before any view is touched, and dbHelper, level and yoga_duration must be set before
     * loadImages and Setup_Yoga fill the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all);
        MyAdmob.showInterstitial(this);

        analytics = FirebaseAnalytics.getInstance(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launching intent must carry extras with ACTIVITY_VALUE, because getExtras is
        // dereferenced directly.
        level = getIntent().getExtras().getString("ACTIVITY_VALUE");
        // The field has no initialiser, so the first create always builds the preferences helper
        // here.
        if (preferences == null) {
            preferences = new SharedPreference("name_sound", "key_sound");
        }

        stopped = false;
        instializeMusic();
        startMainMusic();
        // Copies the stored sound setting into the static flag that playsound checks.
        MyConstant.SOUND_SETTING = preferences.getSettingSound(this);
        initIds();
        dbHelper = new DataBaseHelper(this);
        readyStep = 0;
        // Pose length used in milliseconds. It is both the CountDownTimer length and the progress
        // bar's maximum.
        MyConstant.yoga_duration = preferences.getValueDuration(this);
        loadImages();
        Setup_Yoga();
        logEvent();

        myAdView = new MyAdView(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setAd();
    }

    /**
     * Maps the level to a readable label for the "My_yoga_type" analytics event. A level outside
     * the five known ones logs the event with an empty bundle.
     */
    private void logEvent() {
        Bundle params = new Bundle();
        if (level.equals("ALL")) {
            params.putString("yoga", "All");
        } else if (level.equals("EASY")) {
            params.putString("yoga", "Easy");
        } else if (level.equals("MEDIUM")) {
            params.putString("yoga", "Medium");
        } else if (level.equals("HARD")) {
            params.putString("yoga", "Hard");
        } else if (level.equals("ANIMAL")) {
            params.putString("yoga", "Animal");
        }

        this.analytics.logEvent("My_yoga_type", params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        startMainMusic();
        // Clears the flag that onPause set, so an auto-play countdown started after return runs
        // through.
        stopped = false;
        // Hides the ad container again on every return when the stored purchase choice is
        // positive.
        if (preferences.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * A positive purchase choice hides the container without loading an ad. Otherwise MyAdView
     * fills it.
     */
    private void setAd() {
        adContainer = (FrameLayout) findViewById(R.id.adViewTop);
        if (preferences.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.INVISIBLE);
        } else {
            myAdView.SetAD(adContainer);
        }
    }

    /**
     * Short 200 ms pop played on each tapped view.
     */
    private void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        v.startAnimation(animation);
    }

    /**
     * Honours the sound setting. Id 1 plays on clicks, 3 at rest end and 4 on each rest tick.
     */
    private void playsound(int play) {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(play, 1.0f);
        }
    }

    /**
     * Binds every view, sets the bundled font on the text views and routes all clickable views to
     * onClick.
     */
    private void initIds() {
        readyLayout = (LinearLayout) findViewById(R.id.lay_ready);
        readyText = (TextView) findViewById(R.id.tv_ready);
        readyText.setTypeface(typeface);
        poseImage = (ImageView) findViewById(R.id.all_images);
        favouriteIcon = (ImageView) findViewById(R.id.favourite);
        startButton = (Button) findViewById(R.id.start);
        startButton.setTypeface(typeface);
        skipButton = (Button) findViewById(R.id.skip);
        skipButton.setTypeface(typeface);
        nameText = (TextView) findViewById(R.id.name);
        nameText.setTypeface(typeface);
        countText = (TextView) findViewById(R.id.count);
        countText.setTypeface(typeface);
        maxText = (TextView) findViewById(R.id.max);
        maxText.setTypeface(typeface);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        backButton = (ImageView) findViewById(R.id.back);
        listButton = (ImageView) findViewById(R.id.list);
        infoLayout = (LinearLayout) findViewById(R.id.l_info);
        infoIcon = (ImageView) findViewById(R.id.iv_info);
        infoText = (TextView) findViewById(R.id.txt_info);
        infoText.setTypeface(typeface);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        backButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        favouriteIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        poseImage.setOnClickListener(this);
        startButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every tap first gets the pop animation and click sound, before the switch picks the
        // action.
        animateClick(v);
        playsound(1);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Clears stopped so the ready chain can reach startYoga. The button is disabled and
            // hidden, and an open info panel is closed before the delayed start.
            case R.id.start:
                stopped = false;
                disable(v);
                v.setVisibility(View.INVISIBLE);
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    infoLayout.setVisibility(View.GONE);
                }
                // readyTime runs 700 ms later through the shared handler, so finishActivity can
                // drop it if the user leaves first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readyTime();
                    }
                }, 700);
                break;
            case R.id.skip:
                // Disabling for 700 ms keeps a quick second tap from running skipYoga twice for
                // one pose.
                disable(v);
                skipYoga();
                break;
            case R.id.favourite:
                favourite();
                break;
            case R.id.list:
                Pose_List();
                break;
            // The info icon and the pose image both toggle the same info panel.
            case R.id.iv_info:
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    infoLayout.setVisibility(View.GONE);
                } else {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.all_images:
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    infoLayout.setVisibility(View.GONE);
                } else {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Re-enables the view after 700 ms. It uses its own Handler, so finishActivity's handler
     * clean-up does not remove this callback.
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
     * Shows a non-cancelable rest dialog. Its countdown finishing or the close button both reset
     * the bar and Start/Skip and call loadNext once.
     */
    private void restTime() {
        final Dialog restdialog = new Dialog(this);
        restdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restdialog.setCancelable(false);
        restdialog.setContentView(R.layout.timer_dialog);
        final TextView restTime = (TextView) restdialog.findViewById(R.id.time);
        restTime.setTypeface(typeface);
        ((TextView) restdialog.findViewById(R.id.textView)).setTypeface(typeface);
        ImageView close = (ImageView) restdialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                playsound(1);
                // Cancelling first keeps the timer's onFinish from also calling loadNext and
                // skipping a pose.
                if (restTimer != null) {
                    restTimer.cancel();
                }
                startButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                Utils.hideNavigation(AllActivity.this);
                restdialog.dismiss();
                // Refills the bar to the full pose length so the next pose starts from a full bar.
                progressBar.setProgress(MyConstant.yoga_duration);
                Utils.hideNavigation(AllActivity.this);
                startButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                loadNext();
            }
        });
        // Ticks once a second over rest_duration milliseconds. Integer division shows whole
        // seconds, so a tick with 4600 ms left shows 4.
        restTimer = new CountDownTimer(MyConstant.rest_duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                playsound(4);
                restTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                playsound(3);
                restdialog.dismiss();
                progressBar.setProgress(MyConstant.yoga_duration);
                Utils.hideNavigation(AllActivity.this);
                startButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                loadNext();
            }
        };
        // When the activity is already finishing, neither the dialog nor the timer starts, so no
        // later loadNext runs.
        if (!isFinishing()) {
            restdialog.show();
            restTimer.start();
        }
    }

    /**
     * Ends the current pose early with the same end-of-session rule as the pose timer. With
     * auto-play on, Start stays hidden here.
     */
    private void skipYoga() {
        if (!preferences.getSettingAutoPlay(this)) {
            startButton.setVisibility(View.VISIBLE);
        }
        skipButton.setVisibility(View.GONE);
        if (yogaTimer != null) {
            yogaTimer.cancel();
        }
        progressBar.setProgress(0);
        countValue = countText.getText().toString();
        // Compares the shown pose number with the total. With 10 poses, pose 4 ("4" < 10) goes to
        // rest, while pose 10 finishes and opens CongratulationActivity.
        if (Integer.parseInt(countValue) < poses.size()) {
            restTime();
        } else {
            finish();
            MyAdmob.showInterstitial(this);
            MyConstant.isfromChallenge = false;
            startActivity(new Intent(this, CongratulationActivity.class));
        }

    }

    /**
     * Plays the start sound and swaps Start for Skip. It then runs a countdown whose ticks set the
     * bar to the remaining milliseconds, so the bar drains from yoga_duration to 0.
     */
    private void startYoga() {
        try {
            SoundManager.playSound(2, 1.0f);
            // The counters advance in loadNext after the rest, so the heart and a pose started
            // again after a pause act on the pose on screen. countText is what the end-of-session
            // check reads.
            startButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            progressBar.setMax(MyConstant.yoga_duration);
            // A 1 ms interval asks for ticks as often as the main thread can deliver them, which
            // keeps the bar moving smoothly. Any exception while starting is only printed.
            yogaTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Same end rule as skipYoga: rest if more poses remain, otherwise finish and
                    // open CongratulationActivity.
                    progressBar.setProgress(0);
                    countValue = countText.getText().toString();
                    if (Integer.parseInt(countValue) < poses.size()) {
                        restTime();
                    } else {
                        finish();
                        MyAdmob.showInterstitial(AllActivity.this);
                        MyConstant.isfromChallenge = false;
                        startActivity(new Intent(AllActivity.this, CongratulationActivity.class));
                    }

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the ready overlay and fades the word out over 1500 ms. The listener then either
     * re-enters this method for the next word or starts the pose.
     */
    private void readyTime() {
        readyLayout.setVisibility(View.VISIBLE);
        final Animation a = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        a.setDuration(1500);
        readyText.startAnimation(a);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text is picked when the fade begins, from readyStep as it stands before
                // onAnimationEnd advances it.
                if (readyStep == 0) {
                    readyText.setText(getString(R.string.ready));
                } else if (readyStep == 1) {
                    readyText.setText(getString(R.string.set));
                } else if (readyStep == 2) {
                    readyText.setText(getString(R.string.go));
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Three 1500 ms fade-outs chain through this listener: step 0, 1 and 2 show ready,
                // set and go. After the third, the counter resets and the pose starts, about 4.5 s
                // after readyTime first runs. Once stopped is set (onPause, Pose_List clear the
                // animation, which also ends it) the chain stops here and no pose starts.
                if (stopped) {
                    return;
                }
                readyStep += 1;
                if (readyStep >= 3) {
                    readyStep = 0;
                    readyLayout.setVisibility(View.GONE);
                    startYoga();
                } else if (!stopped) {
                    readyTime();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Builds one All_Poses per entry in the picture array, with its position, resource id (-1 if
     * missing), name and info. The name and info arrays must be at least as long as the picture
     * array.
     */
    private void loadImages() {
        allPoses = new ArrayList<>();
        poses = new ArrayList<>();
        names = getResources().getStringArray(R.array.all_name);
        infos = getResources().getStringArray(R.array.all_info);
        pictures = getResources().obtainTypedArray(R.array.all_picture);

        for (int i = 0; i < pictures.length(); i++) {
            int pic_id = pictures.getResourceId(i, -1);
            // The stored position i is the id used for favourites in the database.
            allPoses.add(new All_Poses(i, pic_id, names[i], infos[i]));

        }
        // Ranges are inclusive. EASY takes 0 to Easy_Max_Index, MEDIUM 17 to Medium_Max_Index,
        // HARD 30 to Hard_Max_Index, ANIMAL 51 to Animals_Max_Index, and ALL takes the whole list.
        // Each maximum must be a valid index in allPoses.
        if (level.equals("EASY")) {
            for (int j = 0; j <= MyConstant.Easy_Max_Index; j++) {
                poses.add(allPoses.get(j));
            }

        }
        if (level.equals("MEDIUM")) {
            for (int k = 17; k <= MyConstant.Medium_Max_Index; k++) {
                poses.add(allPoses.get(k));
            }

        }
        if (level.equals("HARD")) {
            for (int l = 30; l <= MyConstant.Hard_Max_Index; l++) {
                poses.add(allPoses.get(l));
            }

        }
        if (level.equals("ALL")) {
            for (int m = 0; m < allPoses.size(); m++) {
                poses.add(allPoses.get(m));
            }
        }
        if (level.equals("ANIMAL")) {
            for (int o = 51; o <= MyConstant.Animals_Max_Index; o++) {
                poses.add(allPoses.get(o));
            }

        }


    }

    /**
     * Stops any running countdown and the ready chain and puts Start back. After returning the
     * user taps Start again, and startYoga builds a new timer that starts from a full bar.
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
        stopped = true;
        readyLayout.setVisibility(View.GONE);
        // Clearing the animation ends it. Because stopped is already set, onAnimationEnd returns
        // without starting a pose.
        readyText.clearAnimation();
        readyStep = 0;
        startButton.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.GONE);
        pauseMainMusic();

    }

    /**
     * MediaPlayer.create already returns a player. Any exception here is swallowed, and later
     * music calls check musicPlayer for null.
     */
    private void instializeMusic() {
        try {
            musicPlayer = MediaPlayer.create(this, R.raw.yoga_bg);
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            musicPlayer.prepare();
        } catch (Exception e) {
        }
    }

    /**
     * Music is off when the global music setting is not on or the stored preference returns true.
     * It starts looping only when not already playing, so the calls from onCreate and onResume do
     * not restart it.
     */
    public void startMainMusic() {
        musicDisabled = !(MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON);
        if (preferences.getStatsMusic(this)) {
            musicDisabled = true;
        }

        if (musicPlayer != null) {
            if (!musicPlayer.isPlaying() && !musicDisabled) {
                musicPlayer.setLooping(true);
                musicPlayer.start();
            }
        }
    }

    /**
     * Releasing and nulling the player makes later start and pause calls skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public void pauseMainMusic() {
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.pause();
            }
        }
    }

    /**
     * Shuffles the level's poses and shows the first one. maxText shows the total and countText
     * shows yogaCount, 1 at this point. The heart reflects whether that pose's position is stored
     * as a favourite.
     */
    private void Setup_Yoga() {

        Collections.shuffle(poses);

        Random rnd = new Random();
        currentIndex = 0;
        poseImage.setImageResource(poses.get(0).getImg_id());
        nameText.setText(poses.get(currentIndex).getName());
        infoText.setText(poses.get(currentIndex).getBenefits());

        maxText.setText(String.valueOf(poses.size()));
        countText.setText(String.valueOf(yogaCount));

        if (IsFavorite(poses.get(currentIndex).getIndex())) {
            favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart));
        } else {
            favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart_outline));
        }
    }

    /**
     * Scans every row the helper returns. Column 0 is the pose id and column 2 the table name, and
     * only rows tagged "Favourite" count. The cursor is closed on both the found and the not-found
     * path.
     */
    public boolean IsFavorite(int id) {
        Cursor res = dbHelper.getAllData();
        while (res.moveToNext()) {

            int ids = res.getInt(0);
            String table = res.getString(2);
            if (table.equals("Favourite")) {
                if (id == ids) {
                    res.close();
                    return true;
                }
            }
        }
        res.close();
        return false;
    }


    /**
     * Advances both counters and shows the pose at the new index. Past the end the index wraps to
     * 0 while yogaCount keeps rising. With auto-play on, it queues the ready chain the same way
     * the Start button does.
     */
    private void loadNext() {

        currentIndex++;
        yogaCount++;
        if (currentIndex < poses.size()) {

            if (IsFavorite(poses.get(currentIndex).getIndex())) {
                //Show it is Favourite
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart));
            } else {
                //Show it is not a Favourite
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart_outline));
            }

            poseImage.setImageResource(poses.get(currentIndex).getImg_id());
            nameText.setText(poses.get(currentIndex).getName());
            infoText.setText(poses.get(currentIndex).getBenefits());
            countText.setText(String.valueOf(yogaCount));
        } else {
            currentIndex = 0;
            poseImage.setImageResource(poses.get(0).getImg_id());
            nameText.setText(poses.get(currentIndex).getName());
            infoText.setText(poses.get(currentIndex).getBenefits());
            countText.setText(String.valueOf(yogaCount));

        }
        // Hides Start and starts readyTime after 700 ms through the shared handler, so a back
        // press in that gap cancels it.
        if (preferences.getSettingAutoPlay(AllActivity.this)) {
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
     * Toggles the current pose's favourite row and bounces the heart. The icon changes only when
     * the delete removed at least one row or the insert succeeded, so the heart follows the
     * database.
     */
    private void favourite() {
        try {
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
            myAnim.setInterpolator(interpolator);
            favouriteIcon.startAnimation(myAnim);
            // The favourite id is the pose's position in the resource arrays, not its place in the
            // shuffled list.
            int id = poses.get(currentIndex).getIndex();
            String name = nameText.getText().toString();
            String table = "Favourite";
            if (this.IsFavorite(poses.get(currentIndex).getIndex())) {
                int i = dbHelper.delete_item2(table, String.valueOf(id));
                if (i != 0) {
                    favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart_outline));
                }

            } else {

                boolean isInserted = dbHelper.insertData(id, poses.get(currentIndex).getName(), table);
                if (isInserted) {
                    favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart));

                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Halts timers and the ready chain the way onPause does, also dropping the timer references,
     * then opens the pose list for the same level. Only the five known levels launch it.
     */
    private void Pose_List() {
        if (yogaTimer != null) {
            yogaTimer.cancel();
            yogaTimer = null;
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        stopped = true;
        readyLayout.setVisibility(View.GONE);
        readyText.clearAnimation();
        readyStep = 0;
        if (level.equals("EASY")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "EASY");
            startActivity(i);
        }
        if (level.equals("MEDIUM")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "MEDIUM");
            startActivity(i);
        }
        if (level.equals("HARD")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "HARD");
            startActivity(i);
        }
        if (level.equals("ALL")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "ALL");
            startActivity(i);
        }
        if (level.equals("ANIMAL")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "ANIMAL");
            startActivity(i);
        }

    }

    /**
     * Cancels both timers and every queued handler callback before finishing, so a pending
     * readyTime cannot start a pose after exit.
     */
    private void finishActivity() {
        MyConstant.showNewApp = true;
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

    /**
     * Back always goes through finishActivity, which also sets the static showNewApp flag.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }


}
