/*
 * Promotion dialog for another app, whose image and package name come from static fields of
 * AdManager. Creating the dialog clears MyConstant.showNewApp straight away. Yes and Never both
 * store the do-not-show flag in a separate preference file before closing, and Yes then opens the
 * promoted app's store page; Cancel closes without storing anything. adPressed prefers the
 * installed store app, found by package name among the handlers of a market details link, and
 * falls back to the store's https page when none matches.
 */
package com.pelralio.yogakidsworkouts.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.yogakidsworkouts.AdManager;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

/**
 * Dialog promoting a featured app, with options to open it, skip it or never show it again.
 */
public class NewApp extends AppCompatActivity implements View.OnClickListener{

	SharedPreference sharedPreference;
	public MainActivity activity;
    /** when clicked our app link then this happens */
	public void adPressed(String packageUrlEnd) {

		Log.d("AD_TEST", "adPressed: " + packageUrlEnd);
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageUrlEnd));
			final PackageManager pm = getPackageManager();
			boolean openedInStore = false;
			// Targets the store app's component directly so no chooser appears; the added flags
			// start it in a new task, resetting or clearing a task it already has.
			for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
				if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
					ActivityInfo activityInfo = info.activityInfo;
					ComponentName storeComponent = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setComponent(storeComponent);
					startActivity(intent);
					openedInStore = true;
					break;
				}

			}
			// If no handler of the market link matched the store package, the https page opens in
			// whatever handles web links. Any exception, including having no handler at all, is
			// caught and only printed.
			if (!openedInStore) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageUrlEnd));
				startActivity(intent);
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/** animation for button */
	private void startButtonAnimation(Button button) {
		
		final Animation animation;

		animation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
		// Each button zoom lasts 800 ms, whatever the animation resource sets.
		animation.setDuration(800);

		button.startAnimation(animation);
	}
	
	/**
	 * Method to perform things on button click
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {	
		if(MyConstant.SOUND_SETTING == MyConstant.SOUND_ON){
			SoundManager.playSound(1, 1);
		}
		switch (v.getId()) {
		case R.id.btnYes:
			// finish() comes before adPressed, yet startActivity still works because the activity
			// is destroyed only after this handler returns. If setDialogNoShow throws, the catch
			// skips both finish and the store link, and the dialog stays open.
			try {
				sharedPreference.setDialogNoShow(this, true);
				finish();
				adPressed(AdManager.promoteLink);
				break;
			} catch (Exception e) {
				break;
			}
		case R.id.btnNever:
			sharedPreference.setDialogNoShow(this, true);
			finish();
			break;
		case R.id.btnCancel:
			finish();
			break;
		}

    }

	/**
	 * When activity is started for the first time. onCreate is called
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// Cleared as soon as the dialog is created, whichever button is pressed later.
		MyConstant.showNewApp = false;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.newapp);		

		//hide the status bar
		Utils.hideStatusBar(this);
        
        Typeface dialogBody = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
		ImageView appImage= findViewById(R.id.imageView);
		// The bitmap is read directly from AdManager's static field; this screen does not load the
		// image itself.
		appImage.setImageBitmap(AdManager.promoteMain);
		Button btnYes = findViewById(R.id.btnYes);
		btnYes.setTypeface(dialogBody);
		btnYes.setOnClickListener(this);
		startButtonAnimation(btnYes);

        Button btnNever = findViewById(R.id.btnNever);
		btnNever.setTypeface(dialogBody);
		btnNever.setOnClickListener(this);
        
        Button btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setTypeface(dialogBody);
		btnCancel.setOnClickListener(this);
		System.err.println("promo code::"+AdManager.promoteCode);
		// Uses its own preference file, separate from the pref_name file the other screens open.
		// onClick relies on it, and clicks cannot arrive before onCreate returns.
		if(sharedPreference==null) sharedPreference= new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		//hide the navigation bar
		Utils.hideNavigation(NewApp.this);
	}
}
