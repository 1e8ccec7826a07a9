/*
 * Shows the reminder screen full screen with no title bar and the status and navigation bars
 * hidden. Its only control, the back button, plays a click and a short pop animation and then
 * closes the screen.
 */
package com.pelralio.yogakidsworkouts.reminder.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.Utils;

public class CreateReminderActivity extends AppCompatActivity {

  @BindView(R.id.back) ImageView back;

  MyMediaPlayer mediaPlayer;

  private void animateClick(View view) {
    // The pop animation's duration is forced to 200 ms whatever the resource says.
    Animation pop = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
    pop.setDuration(200);
    view.startAnimation(pop);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Must come before setContentView, or the window feature request fails.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_create_reminder);
    Utils.hideStatusBar(this);
    // Binding runs after setContentView, since it looks up back in the layout just set.
    ButterKnife.bind(this);
    mediaPlayer=new MyMediaPlayer(this);

    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mediaPlayer.playSound(R.raw.button_click);
        animateClick(view);
        // onBackPressed is overridden to finish, so this simply closes the screen.
        onBackPressed();

      }
    });


  }

  @Override protected void onResume() {
    super.onResume();
    // Navigation is hidden again on every resume, since it can come back while the screen is away.
    Utils.hideNavigation(this);
  }

  @Override
  public void onBackPressed()
  {
    finish();
  }
}
