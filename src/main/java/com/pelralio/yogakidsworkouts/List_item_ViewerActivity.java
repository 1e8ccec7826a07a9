/*
 * Shows one pose chosen by the caller, then runs a timed hold of it. The Intent extras supply the
 * image resource and the name. Start plays a three-step ready/set/go text animation, and the last
 * step starts a countdown that drives the progress bar. The screen closes when the countdown ends,
 * when Skip is tapped, or on back, exit or home. Each of these paths goes through code that
 * cancels the single yogaTimer field and clears it to null first, so no tick or finish callback
 * runs afterwards.
 */
package com.pelralio.yogakidsworkouts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

public class List_item_ViewerActivity extends AppCompatActivity {

    /**
     * Index into the ready/set/go sequence: 0, 1 and 2 pick the text, and it goes back to 0 once
     * the sequence completes.
     */
    int readyStep;
    ImageView pictureView;
    TextView nameText;
    LinearLayout readyLayout;
    Button startButton, skipButton;
    ProgressBar progressBar;
    ImageView backButton;
    SharedPreference soundPreference;
    CountDownTimer yogaTimer;
    TextView readyText;
    private MyAdView myAdView;
    FrameLayout topAdLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the countdown so it cannot call finishYoga after the activity has gone.
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.list_item__viewer);
        MyAdmob.showInterstitial(this);
        // The stored sound choice is copied into the shared MyConstant.SOUND_SETTING, which
        // playsound checks on every tap.
        if (soundPreference == null) {
            soundPreference = new SharedPreference("name_sound", "key_sound");
        }
        MyConstant.SOUND_SETTING = soundPreference.getSettingSound(this);
        Intent extras = getIntent();
        Bundle mBundle = extras.getExtras();
        // The launching Intent must carry the IMAGE_ID and IMAGE_NAME extras; getInt gives 0 when
        // IMAGE_ID is absent.
        int image_id = mBundle.getInt("IMAGE_ID");
        String poseName = mBundle.getString("IMAGE_NAME");
        readyStep = 0;

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");

        readyLayout = findViewById(R.id.lay_ready);
        readyText = findViewById(R.id.tv_ready);
        readyText.setTypeface(typeface);

        backButton = findViewById(R.id.back);
        pictureView = findViewById(R.id.images);
        nameText = findViewById(R.id.name);
        nameText.setTypeface(typeface);
        startButton = findViewById(R.id.start);
        startButton.setTypeface(typeface);
        skipButton = findViewById(R.id.skip);
        skipButton.setTypeface(typeface);
        progressBar = findViewById(R.id.progress);
        pictureView.setImageResource(image_id);
        nameText.setText(poseName);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playsound();
                // Disabling and hiding Start stops a second tap from starting another ready
                // sequence and timer while this one runs.
                v.setEnabled(false);
                v.setVisibility(View.INVISIBLE);
                readyTime();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playsound();
                // The field is cleared after cancelling, so the same check in finishYoga finds
                // null and does nothing a second time.
                if (yogaTimer != null) {
                    yogaTimer.cancel();
                    yogaTimer = null;
                }
                finishYoga();
            }
        });

        myAdView = new MyAdView(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        // setAd assigned topAdLayout during onCreate, which runs before onResume; a positive
        // stored buy choice hides the banner slot each time the screen returns.
        if (soundPreference.getBuyChoice(this) > 0){
            topAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void home(View view) {
        animateClick(view);
        playsound();
        finishActivity();
        startActivity(new Intent(this, MainActivity.class));
    }

    private void setAd() {
        topAdLayout = findViewById(R.id.adViewTop);
        // The banner is loaded only when MainActivity.isBuy is false; otherwise the slot is
        // hidden.
        if (!MainActivity.isBuy) {
            myAdView.SetAD(topAdLayout);
        } else {
            topAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Plays one 1.5 s pass of the fade animation per step and calls itself again from
     * onAnimationEnd, so the texts show in turn: pass 1 shows ready with readyStep 0, pass 2 shows
     * set with 1, and pass 3 shows go with 2. After the third pass readyStep reaches 3 and is
     * reset to 0, the overlay is hidden and startYoga begins the hold. A fresh Animation is loaded
     * on each call, so the duration and listener apply to that pass only.
     */
    private void readyTime() {
        readyLayout.setVisibility(View.VISIBLE);
        Animation zoomAnimation;
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        zoomAnimation.setDuration(1500);
        readyText.startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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
                readyStep++;

                if (readyStep >= 3) {
                    readyStep = 0;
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

    private void startYoga() {


        startButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);
        // Counts down MyConstant.yoga_duration milliseconds (20000 by default) with a 1 ms tick
        // interval, setting the bar to the milliseconds left on each tick; onFinish closes the
        // screen.
        yogaTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finishYoga();
            }
        }.start();


    }

    private void finishYoga() {
        if (yogaTimer != null) {
            yogaTimer.cancel();
            yogaTimer = null;
        }
        // The bar is emptied before the activity finishes.
        progressBar.setProgress(0);
        finish();
    }

    public void exit(View view) {
        animateClick(view);
        playsound();
        finishActivity();
    }

    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1.0F);
        }
    }

    /**
     * Used by back and exit; unlike finishYoga, it leaves the progress bar untouched.
     */
    private void finishActivity() {
        if (yogaTimer != null) {
            yogaTimer.cancel();
            yogaTimer = null;
        }
        finish();
    }

    private void animateClick(View view) {
        Animation zoomAnimation;
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        zoomAnimation.setDuration(200);
        view.startAnimation(zoomAnimation);
    }


}
