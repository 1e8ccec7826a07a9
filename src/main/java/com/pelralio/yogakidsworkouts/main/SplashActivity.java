/*
 * Launch screen. After setting the layout it shows a fixed version label, plays a Lottie animation
 * and constructs FirebaseConfig, ignoring any exception from that. When the animation ends, a
 * main-looper Handler waits 500 ms, then opens MainActivity with no transition, finishes the
 * splash and adds one to the stored session count. The listener removes itself at animation end,
 * so the delayed step is scheduled only once per run.
 */
package com.pelralio.yogakidsworkouts.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.FirebaseConfig;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.Utils;

public class SplashActivity extends AppCompatActivity {

	Typeface typeface;
	TextView versionText;
	ImageView logoView;
	SharedPreference sharedPreference;
	/**
	 * Bound to the main looper, so the delayed navigation runs on the UI thread, where starting
	 * activities and touching views is allowed.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	LottieAnimationView iconAnimation;
	 FirebaseConfig firebaseConfig;


	/*
Initialise view
*/
	private void init(){
		logoView = findViewById(R.id.logo);
		versionText = findViewById(R.id.version);
		versionText.setTypeface(typeface);
		versionText.setText("v2.58");
		iconAnimation = findViewById(R.id.iv_icon);
	}

	/*
		Start lottie animation view
	 */
	private void setLottieAnimationView() {
		iconAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				handler.postDelayed(new Runnable() {
					     @Override
					     public void run() {
							 Intent mainPage = new Intent(SplashActivity.this, MainActivity.class);
							 startActivity(mainPage);
							 SplashActivity.this.finish();
							 overridePendingTransition(0,0);
							 // The count goes up only when this delayed step runs, so a launch
							 // that leaves the splash before the animation ends plus 500 ms adds
							 // nothing. For example, a stored count of 3 becomes 4.
							 sharedPreference.saveSessionCount(SplashActivity.this,sharedPreference.getSessionCount(SplashActivity.this)+1);
					     }
				}, 500);
				// Removing the listener keeps any later replay of this view from scheduling a
				// second navigation.
				iconAnimation.removeAllAnimatorListeners();
			}
		});
		iconAnimation.playAnimation();
	}


	/*
	 * On Create : will be triggered for the first time after the app started
	 */

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		//hide the status bar
		Utils.hideStatusBar(this);

		// Must exist before the delayed runnable runs, because that runnable reads and saves the
		// session count through it.
		sharedPreference= new SharedPreference("pref_name", "pref_key");

        // Loaded before init(), which applies it to the version text.
        typeface = Typeface.createFromAsset(getAssets(),"fonts/ARLRDBD.TTF");
        
        //Initialise objects and views
        init();
		setLottieAnimationView();

		try{
			// Any exception is swallowed, so the splash still reaches MainActivity whether or not
			// FirebaseConfig can be built.
			firebaseConfig = new FirebaseConfig(this);
		}catch (Exception ignored){

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//hide the navigation bar
		Utils.hideNavigation(SplashActivity.this);

	}


}
