/*
 * Exit confirmation shown as its own activity. Yes stops the music service unless the keep-music
 * box is ticked, closes the app's activities in this task and brings up the home screen. No just
 * closes the dialog, and More closes it and opens the publisher's listing in the store app. The
 * checkbox is visible only when the stored music setting from getStatsMusic is on; when hidden,
 * its starting checked state still decides whether music stops.
 */
package com.pelralio.yogakidsworkouts.main;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.music_player.MusicPlayerNotification;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

public class ExitDialog extends AppCompatActivity implements View.OnClickListener {
	Typeface typeface;
	TextView txtDialog;
	SharedPreference sharedPreference;
	Button btnYes, btnNo, btnMore;
	CheckBox checkBoxMusic;
	/* Animate button clicks */
	private void animateClick(View view){
		final Animation animation = AnimationUtils.loadAnimation(ExitDialog.this, R.anim.pop_in_low);
		animation.setDuration(200);
		view.startAnimation(animation);
	}

	@SuppressLint("NonConstantResourceId")
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		animateClick(v);
		// The click sound plays only when the global sound setting is on; the pop animation runs
		// regardless.
		if(MyConstant.SOUND_SETTING == MyConstant.SOUND_ON){
			SoundManager.playSound(1, 1);
		}
		Intent activityChangeIntent;
		Uri uri;
		switch (v.getId()) {
			case R.id.btn_yes:
				/* EXIT APPLICATION */
				if(!checkBoxMusic.isChecked()) {
					stopService(new Intent(ExitDialog.this,MusicPlayerNotification.class));
				}
				finish();
				// finishAffinity also closes the activities below this one in the task that share
				// its affinity, so back does not return into the app. The HOME intent then brings
				// the launcher to the front.
				finishAffinity();
				Intent i= new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				// NEW_TASK is set because the home screen belongs to a different task from this
				// activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				System.out.println("After Finish ::");
				startActivity(i);
				break;
			case R.id.btn_no:
				/* CLOSE THE DIALOG AND RETURN TO THE APP */
				finish();
				break;
			case R.id.btn_more:
				/* CLOSING EXIT DIALOG AND SHOWING THE PUBLISHER'S APPS IN THE STORE */
				finish();
				uri = Uri.parse("market://search?q=pub:Sample Publisher");
				activityChangeIntent = new Intent(Intent.ACTION_VIEW, uri);
				// The market URI needs an installed store app to handle it; without one,
				// startActivity throws ActivityNotFoundException and the tap only logs a warning
				// after the dialog has already closed.
				try {
					startActivity(activityChangeIntent);
				}
				catch (ActivityNotFoundException e) {
					Log.w("", "Android Market is not installed");
				}
				break;
			default:
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_exit_dialog);
		//hide the status bar
		Utils.hideStatusBar(this);
		
		//Get Persistent Data
		if(sharedPreference==null) sharedPreference= new SharedPreference("pref_name", "pref_key");
		// The font is loaded once here and applied to the message text and to all four controls
		// below.
		typeface = Typeface.createFromAsset(getAssets(),"fonts/baloo_regular.ttf");
		txtDialog = findViewById(R.id.txt_dia);
		txtDialog.setTypeface(typeface);

		// Declare the buttons
		btnYes = findViewById(R.id.btn_yes);

		btnYes.setTypeface(typeface);
		btnNo = findViewById(R.id.btn_no);
		btnNo.setTypeface(typeface);
		btnMore = findViewById(R.id.btn_more);
		btnMore.setTypeface(typeface);
		checkBoxMusic = findViewById(R.id.ch_music);
		checkBoxMusic.setTypeface(typeface);
		//Button performs listener
		btnYes.setOnClickListener(this);
		btnNo.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		// The keep-music option is offered only when the stored music preference is on.
		if(sharedPreference.getStatsMusic(ExitDialog.this))
		{
			checkBoxMusic.setVisibility(View.VISIBLE);
		}
		else
		{
			checkBoxMusic.setVisibility(View.GONE);
		}
		//Hide the ad placeholder
		FrameLayout adBanner= findViewById(R.id.fl_adplaceholder);
		// INVISIBLE rather than GONE, so the placeholder still takes up its space in the layout.
		adBanner.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideNavigation();
	}
	/*
	 * Hide the navigation bar
	 */
	private void hideNavigation(){
		Utils.hideNavigation(ExitDialog.this);
	}
}
