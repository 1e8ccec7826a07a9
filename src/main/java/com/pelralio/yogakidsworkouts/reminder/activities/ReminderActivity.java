/*
 * Full-screen ringing screen for a reminder with a wobbling clock animation. The views come from
 * ButterKnife, and both buttons play a click and a pop animation before acting. Snooze passes a
 * request code derived from the alarm id it was started with to AlerSchedulerService.
 */
package com.pelralio.yogakidsworkouts.reminder.activities;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.reminder.service.ReminderService;
import com.pelralio.yogakidsworkouts.service.AlerSchedulerService;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.Utils;

/**
 * Ringing screen for a reminder. Dismiss opens MainActivity, stops ReminderService and closes this
 * screen; Snooze stops it too and has the alarm ring again in five minutes.
 */
public class ReminderActivity extends AppCompatActivity {

  /**
   * All three views are filled by ButterKnife.bind in onCreate and must not be used before it.
   */
  @BindView(R.id.activity_ring_dismiss) Button dismiss;
  @BindView(R.id.activity_ring_snooze) Button snooze;
  @BindView(R.id.activity_ring_clock) LottieAnimationView clock;

  /**
   * Built on the application context, not the activity.
   */
  MyMediaPlayer mediaPlayer;
  ObjectAnimator objectAnimator;

  private void animateClick(View view) {
    Animation pop = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
    pop.setDuration(200);
    view.startAnimation(pop);
  }



  private void animateClock() {
    // The clock wobbles 0 → 20° → 0 → -20° → 0 over 800 ms and repeats until onDestroy cancels it.
    objectAnimator =
        ObjectAnimator.ofFloat(clock, "rotation", 0, 20f, 0, -20f, 0);
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    objectAnimator.setDuration(800);
    objectAnimator.start();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);


    // Requested before setContentView, as Android requires for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_ring);
    Utils.hideStatusBar(this);
    ButterKnife.bind(this);
    mediaPlayer=new MyMediaPlayer(getApplicationContext());
    dismiss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        animateClick(view);
        mediaPlayer.playSound(R.raw.button_click);
        // MainActivity is started before the service stops and this screen finishes, so the user
        // lands on the main screen.
        startActivity(new Intent(ReminderActivity.this, MainActivity.class));
        Intent intent = new Intent(getApplicationContext(), ReminderService.class);
        getApplicationContext().stopService(intent);
        finish();

      }
    });
    snooze.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        animateClick(view);
        mediaPlayer.playSound(R.raw.button_click);
        // The same alarm rings again in five minutes through AlarmBroadcastReceiver; request code
        // -1 - id leaves the alarm's own next ring (request code id) in place.
        int id = getIntent().getIntExtra("currentAlarmId", -1);
        // Five minutes is 5 × 60 × 1000 = 300000 ms after now. An id of 3 gives request code -4;
        // with no extra, id is -1 and the request code is 0.
        AlerSchedulerService.setAt((AlarmManager) getSystemService(ALARM_SERVICE), System.currentTimeMillis() + 5 * 60 * 1000,
            AlerSchedulerService.alarmIntent(getApplicationContext(), id, -1 - id));
        getApplicationContext().stopService(new Intent(getApplicationContext(), ReminderService.class));
        finish();
      }
    });
    // Started once here; the infinite repeat runs until onDestroy.
    animateClock();
  }

  @Override protected void onResume() {
    super.onResume();
    Utils.hideNavigation(this);
  }

  @Override protected void onDestroy() {
    // Cancelling here ends the infinitely repeating animator along with the screen.
    objectAnimator.cancel();
    super.onDestroy();
  }

}
