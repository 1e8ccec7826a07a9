/*
 * Runs the app's main menu screen. onCreate sets up a fullscreen window, ads, preferences, sounds
 * and background music, then initIds wires every menu view to onClick, which opens the matching
 * screen. onCreate also counts launches to decide when to show the rating dialog, shows the age
 * dialog on first run, unlocks challenges by calendar day, checks for an in-app update once per
 * process and records a session-count bucket in analytics. onResume and onPause start and stop the
 * music, refresh the ad-free button and register or unregister the local push receiver.
 */
package com.pelralio.yogakidsworkouts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.SkuDetails;
import com.pelralio.yogakidsworkouts.music_player.MusicPlayerActivity;
import com.pelralio.yogakidsworkouts.util.NotificationUtils;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.favourite.front_list.User_listActivity;
import com.pelralio.yogakidsworkouts.main.NewApp;
import com.pelralio.yogakidsworkouts.reminder.activities.ReminderActivity;
import com.pelralio.yogakidsworkouts.settings.SettingActivity;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeComparator;

/**
 * Handles taps and one long press itself. initIds registers this activity as the click listener of
 * each menu view, and adfree is the only view given the long-press listener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,View.OnLongClickListener
{
	LinearLayout allLayout,easyLayout,mediumLayout,hardLayout,animalLayout,listLayout;
	TextView allText,easyText,mediumText,hardText,animalText,listText;
	private Intent intent;
	private ImageView back,music,share,moreapp,rateus,reminder,calender,settings;
	public ImageView adfree;
	public static String FACEBOOK_URL = "https://www.facebook.com/samplepublisher";
	public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
	public ImageView weight_checker;
	private ImageView facebook;
	Typeface typeface;
	/**
	 * These three fields are static, so they outlive a single activity instance; onCreate builds
	 * each one only when it is still null.
	 */
	public static SharedPreference sharedPreference_never;
	public static SharedPreference sharedPreference_isShowNewApp;
	/**
	 * The shown code only ever sets this to true, in onResume when the stored buy choice is above
	 * zero; purchaseButtonVisibility reads it.
	 */
	public static Boolean isBuy = false;
	SharedPreferences scorePreferences;
	boolean isMusicMuted;
	SharedPreference preference;
	MediaPlayer musicPlayer;
	MyMediaPlayer soundPlayer;
	public final  String TAG="MainActivity";
	/**
	 * Set by showRateAppDialog and reset at the start of each onCreate; while true, showserverAD
	 * does not open the promotion screen, so the two never both appear in one creation.
	 */
	public boolean isRateDialogeShow = false;
	/**
	 * When true, purchaseButtonVisibility hides the ad-free button just as a purchase does.
	 */
	public Boolean isProblem=false;
	FirebaseAnalytics analytics;
	BillingManager billingManager;
	/**
	 * Stays null unless checkforUpdate runs its network branch, which is why onDestroy and the
	 * update listeners check it for null.
	 */
	AppUpdateManager appUpdateManager=null;
	InstallStateUpdatedListener updateStateListener=null;
	/**
	 * onActivityResult matches this request code to recognise the result of the update flow.
	 */
	private final int UPDATE_REQUEST_CODE=1002;
	/**
	 * Built in seReciverForPushNotification, registered in onResume and unregistered in onPause.
	 */
	private BroadcastReceiver mRegistrationBroadcastReceiver;


	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		// Android accepts requestWindowFeature only before setContentView, so these window calls
		// must stay ahead of the setContentView call below.
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		this.getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		MyAdmob.createAd (this);
		analytics=FirebaseAnalytics.getInstance(this);
        // This only creates the receiver object; it receives broadcasts only between onResume and
        // onPause.
        seReciverForPushNotification();

		// Both flags are cleared before the launch-counter check, and showRateAppDialog may set
		// them again further down.
		isRateDialogeShow = false;
		MyConstant.showNewApp = false;
		setContentView (R.layout.activity_main);
		// initIds and both dialogs apply this typeface, so it has to be loaded before any of them
		// runs.
		typeface= Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
		//Initialize local preference 
		if (preference == null)
		{
			// preference is an instance field, so each new activity instance creates it here.
			preference = new SharedPreference("pref_name", "pref_key");
		}
		if (sharedPreference_never == null)
		{
			sharedPreference_never = new SharedPreference("pref_name_nevershow","pref_key_nevershow");
		}
		if (sharedPreference_isShowNewApp == null)
		{
			sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp","pref_key_isshownewapp");
		}
		// Uses the application context so the sound player does not hold a reference to this
		// activity.
		soundPlayer = new MyMediaPlayer(this.getApplicationContext());
		// The sound and music settings are copied into static MyConstant fields; onClick and
		// startMainMusic read those copies rather than the preference.
		MyConstant.SOUND_SETTING = preference.getSettingSound(this);
		MyConstant.MUSIC_SETTING = preference.getSettingMusic(this);
	
		// The sound manager must be loaded before any tap can reach SoundManager.playSound in
		// onClick.
		SoundManager.getInstance();
		SoundManager.initSounds(this);
		SoundManager.loadSounds();

		// The player is only prepared here; onResume starts it through startMainMusic.
		instializeMusic();
		animateButtons();		

		// counter is the launch count stored before this launch, and the incremented value is
		// saved straight away. For example, a stored 3 gives counter 3 and saves 4.
		int counter=preference.getValue(this);
		preference.save(this,counter+1);

		// The dialog shows on every third launch (counter 3, 6, 9 ...) but never on the first one,
		// where counter is 0. It also requires the never-show flag to still be 0; the yes and
		// never buttons and rateUs set that flag to 1, which turns the dialog off for good.
		if(sharedPreference_never.getValue(this) == 0 && counter%3==0 && counter!=0)
		{
			showRateAppDialog();
		}
		AdManager adManager= new AdManager(this);
		adManager.start();

		// initIds needs the layout set above, and it must run before onResume, because
		// purchaseButtonVisibility uses adfree.
		initIds();
		billingManager= new BillingManager(this);
       setUpMessagingService();
		// The age dialog keeps appearing on each creation until its confirm button saves
		// first-time as false.
		if(preference.getSettingFirstTime(this))
		{
			ShowDialog_first_time();
		}

		// Sets MyConstant.unlocked on each creation, whether or not a new day unlocked anything.
		UnlockChallenge();

		checkforUpdate();

		// Buckets the stored session count: 0 to 5 gives "five", 6 to 15 gives "fifteen", and
		// anything higher gives "fifteen_plus". For example, 10 sessions falls in "fifteen". The
		// count is only read here, not incremented.
		int mySessionCount=preference.getSessionCount(this);
		if(mySessionCount<=5)
		{
			analytics.setUserProperty("My_UserSessionCounter","five");
		}
		else if(mySessionCount<=15)
		{
			analytics.setUserProperty("My_UserSessionCounter","fifteen");
		}
		else
		{
			analytics.setUserProperty("My_UserSessionCounter","fifteen_plus");
		}


	}

	/**
	 * Builds the local receiver. A "registrationComplete" broadcast subscribes this install to the
	 * "global" messaging topic; for "pushNotification" the code reads the message extra.
	 */
	private void seReciverForPushNotification() {

		mRegistrationBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// checking for type intent filter
				if (intent.getAction().equals("registrationComplete")) {
					FirebaseMessaging.getInstance().subscribeToTopic("global");

				} else if (intent.getAction().equals("pushNotification")) {
					// new push notification is received
					String message = intent.getStringExtra("message");


				}
			}
		};
	}

	/**
	 * Requests the instance ID token asynchronously. A failed task is logged as a warning and ends
	 * early; a successful one only logs the token.
	 */
	private void setUpMessagingService() {
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(@NonNull Task<InstanceIdResult> task) {
				if (!task.isSuccessful()) {
					Log.w(TAG, "getInstanceId failed", task.getException());
					return;
				}

				// Get new Instance ID token
				String token = task.getResult().getToken();
				Log.d(TAG, "FireBase Messaging "+token);
			}
		});
	}

	/**
     * Opens the publisher's page in the Play Store app if it is installed,
     * otherwise in the browser.
     */
    private void moreApps()
    {
    	String url = "market://search?q=pub:" + "Sample Publisher";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = getPackageManager();
        String channel_package = "com.android.vending";
        boolean installed = false;
        // Lists every activity able to open the market URI and picks the one from the store
        // package, so the store opens directly with no chooser. If none matches, installed stays
        // false and the web page is opened below.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resInfo) {
           ActivityInfo actInfo = info.activityInfo;
           if (actInfo.applicationInfo.packageName.equals(channel_package)) {
              ComponentName name = new ComponentName(actInfo.applicationInfo.packageName,
                    actInfo.name);
              // NEW_TASK opens the store in its own task; RESET_TASK_IF_NEEDED and CLEAR_TOP bring
              // an existing store task to the front with this activity on top of it.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.setComponent(name);
              startActivity(intent);

              installed = true;
              break;
           }
        }
        if (!installed) {
           startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
        }
    }
	
    

    /**
     * Reads the int "CODE" from the "SCORE" file, with 0 as the default when it was never written.
     * Mode 0 is Context.MODE_PRIVATE.
     */
    public int getPromoteCode(){
    	scorePreferences=getSharedPreferences("SCORE", 0);
        return scorePreferences.getInt("CODE",0);
	}
    
    public void setPromoteCode(int code){
    	scorePreferences=getSharedPreferences("SCORE", 0);
        SharedPreferences.Editor editor = scorePreferences.edit();
        editor.putInt("CODE",code);
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        editor.apply();
	}
   
    /**
     * Saves the never-show flag before launching anything, so the rating dialog stays off even if
     * opening the store fails. Every exception, such as no app being able to handle either link,
     * is caught and printed.
     */
    private void rateUs()
    {
    	 try{
    		 sharedPreference_never.save(this, 1);    	
    		 String url = "market://details?id=" + getPackageName();
    		 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    		 PackageManager pm = getPackageManager();
    	      String channel_package = "com.android.vending";
    	      boolean installed = false;
    	      List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
    	      for (ResolveInfo info : resInfo) {
    	         ActivityInfo actInfo = info.activityInfo;
    	         if (actInfo.applicationInfo.packageName.equals(channel_package)) {
    	            ComponentName name = new ComponentName(actInfo.applicationInfo.packageName,
    	                  actInfo.name);
    	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	            intent.setComponent(name);
    	            startActivity(intent);

    	            installed = true;
    	            break;
    	         }
    	      }
    	      // With no store app, the same app page opens in whatever handles the https link.
    	      if (!installed) {
    	    	  String url2 = "https://play.google.com/store/apps/details?id="
    	                     + getPackageName();
    	    	  intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
    	    	  startActivity(intent);
    	        }
    	 }catch(Exception e) { e.printStackTrace();}
    }
	
	
	/**
	 * Back does not finish this activity; it starts ExitDialog on top of it.
	 */
	@Override
	public void onBackPressed()
	{
			this.intent = new Intent(this,ExitDialog.class);
			startActivity(intent);
	}
	
	/**
	 * Plays a staggered flip on the six menu buttons with start offsets of 200, 400, ..., 1200 ms
	 * for i = 0 to 5. The loop bound 6 must match the length of the id array. onCreate and
	 * onResume both call this, so the animation replays each time the screen comes back.
	 */
	public void animateButtons()
	{
		int id[]={R.id.all,R.id.easy,R.id.medium,R.id.hard,R.id.animal,R.id.list};
		int i;
		for(i=0;i<6;i++)
		{
			int idd=id[i];
			Animation an= AnimationUtils.loadAnimation(this, R.anim.flip);
			an.setStartOffset(200*(i+1));
			LinearLayout l= (LinearLayout) findViewById(id[i]);
			l.startAnimation(an);
		}
	}

	/**
	 * The promotion screen opens only if all of these hold, in order: a network is connected, the
	 * rating dialog was not shown in this creation, the showNewApp flag is set, the user has not
	 * opted out, and AdManager.promoteMain is loaded.
	 */
	private void showserverAD() {
        if(!isNetworkAvailable()){
          return;
        }
		if(!isRateDialogeShow) {
			if(!MyConstant.showNewApp)
				return;
			// The flag is consumed before the opt-out check, so each time it is set the promotion
			// can be attempted at most once.
			MyConstant.showNewApp = false;
			if (!sharedPreference_isShowNewApp.getDialogNoShow(this)) {
				if (AdManager.promoteMain != null) {
					intent = new Intent(this, NewApp.class);
					startActivity(intent);
				}
			}
			else {
				System.err.println("else2");
			}
		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, and that case counts
		// as offline.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public boolean onLongClick(View view) {
		switch(view.getId()){
			case R.id.adfree:
                 if(isNetworkAvailable()){
					 // Starts the purchase flow for each loaded SKU whose id equals the ad-removal
					 // SKU.
					 for(SkuDetails sk:billingManager.mskuDetailsList){
						 if(sk.getSku().equals(BillingManager.ITEM_SKU_ADREMOVAL)){
							 billingManager.initiatePurchageFlow(sk);
						 }
					 }
				 }else{
					 Toast.makeText(this, R.string.noInternet, Toast.LENGTH_LONG).show();
				 }
				break;
		}
		return true;
	}

	@Override
	public void onClick (View v)
	{
			// Every tap, including taps on adfree, pops the view and plays sound 1 (when sound is
			// on) before the switch routes it.
			animateClick(v);
			if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
				SoundManager.playSound(1, 1f);
			}
			switch (v.getId())
			{
				case R.id.adfree:
					// A short tap on adfree only shows a hint to long-press, and only while the
					// item is not bought.
					if (!isBuy) {
						Toast.makeText(MainActivity.this, R.string.long_press, Toast.LENGTH_SHORT).show();						
					}
					break;
				// Five category buttons share AllActivity and differ only in the ACTIVITY_VALUE
				// extra: ALL, EASY, MEDIUM, HARD or ANIMAL.
				case R.id.all:
					intent = new Intent(MainActivity.this, AllActivity.class);
					intent.putExtra("ACTIVITY_VALUE","ALL");
					startActivity(intent);
					break;

				case R.id.moreapp:
					moreApps();
					break;

				case R.id.easy:
					intent = new Intent(MainActivity.this, AllActivity.class);
					intent.putExtra("ACTIVITY_VALUE","EASY");
					startActivity(intent);
					break;

				case R.id.medium:
					intent = new Intent(MainActivity.this, AllActivity.class);
					intent.putExtra("ACTIVITY_VALUE","MEDIUM");
					startActivity(intent);
					break;

				case R.id.hard:
					intent = new Intent(MainActivity.this, AllActivity.class);
					intent.putExtra("ACTIVITY_VALUE","HARD");
					startActivity(intent);
					break;

				case R.id.animal:
					intent = new Intent(MainActivity.this, AllActivity.class);
					intent.putExtra("ACTIVITY_VALUE","ANIMAL");
					startActivity(intent);
					break;
					
				case R.id.list:				
					intent = new Intent(MainActivity.this, User_listActivity.class);
					startActivity(intent);
					break;	
				
				case R.id.back:
					intent = new Intent(MainActivity.this, ExitDialog.class);
					startActivity(intent);
					break;
				case R.id.music:
					// An ad is requested before the music screen opens; DATA is passed as false.
					MyAdmob.createAd_Controlled(this);
					intent = new Intent(MainActivity.this,MusicPlayerActivity.class);
					intent.putExtra("DATA",false);
					startActivity(intent);
					break;
				case R.id.calender:
					MyAdmob.showInterstitial(this);
					// MyConstant.showNutrition is set to true before NutritionActivity starts.
					MyConstant.showNutrition = true;
					intent = new Intent(MainActivity.this,NutritionActivity.class);
					startActivity(intent);
					break;
				case R.id.rateus:
					rateUs();
					break;
				case R.id.settings:
					intent = new Intent(MainActivity.this,SettingActivity.class);
					startActivity(intent);
					break;
				case R.id.reminder:
					MyAdmob.showInterstitial(this);
					intent = new Intent(MainActivity.this,ReminderActivity.class);
					startActivity(intent);
					break;
				// The share view opens Challenge30ListActivity.
				case R.id.share:
					intent=new Intent(MainActivity.this,Challenge30ListActivity.class);
					startActivity(intent);
					break;
				case R.id.weight_checker:
					intent=new Intent(MainActivity.this,GraphActivity.class);
					startActivity(intent);

					break;
				default:
					break;
			}
			
		
	}
	
	/**
	 * Every id below must exist in activity_main. findViewById returns null for a missing id, and
	 * the next setTypeface or setOnClickListener call would then throw.
	 */
	private void initIds()
	{
		allText= (TextView) findViewById(R.id.txt_all);
		allText.setTypeface(typeface);
		easyText= (TextView) findViewById(R.id.txt_easy);
		easyText.setTypeface(typeface);
		mediumText= (TextView) findViewById(R.id.txt_medium);
		mediumText.setTypeface(typeface);
		hardText= (TextView) findViewById(R.id.txt_hard);
		hardText.setTypeface(typeface);
		animalText= (TextView) findViewById(R.id.txt_animal);
		animalText.setTypeface(typeface);
		listText= (TextView) findViewById(R.id.txt_list);
		listText.setTypeface(typeface);
		
		allLayout= (LinearLayout) findViewById(R.id.all);
		easyLayout= (LinearLayout) findViewById(R.id.easy);
		mediumLayout= (LinearLayout) findViewById(R.id.medium);
		hardLayout= (LinearLayout) findViewById(R.id.hard);
		animalLayout= (LinearLayout) findViewById(R.id.animal);
		listLayout= (LinearLayout) findViewById(R.id.list);
		
		back= (ImageView) findViewById(R.id.back);
		music= (ImageView) findViewById(R.id.music);
		adfree= (ImageView) findViewById(R.id.adfree);
		moreapp= (ImageView) findViewById(R.id.moreapp);
		rateus= (ImageView) findViewById(R.id.rateus);
		reminder= (ImageView) findViewById(R.id.reminder);
		calender= (ImageView) findViewById(R.id.calender);
		settings= (ImageView) findViewById(R.id.settings);
		share= (ImageView) findViewById(R.id.share);
		weight_checker=(ImageView)findViewById(R.id.weight_checker);
		weight_checker.setOnClickListener(this);
		
		allLayout.setOnClickListener(this);
		easyLayout.setOnClickListener(this);
		mediumLayout.setOnClickListener(this);
		hardLayout.setOnClickListener(this);
		animalLayout.setOnClickListener(this);
		listLayout.setOnClickListener(this);
		
		back.setOnClickListener(this);
		music.setOnClickListener(this);
		adfree.setOnClickListener(this);
		moreapp.setOnClickListener(this);
		rateus.setOnClickListener(this);
		reminder.setOnClickListener(this);
		calender.setOnClickListener(this);
		settings.setOnClickListener(this);
		share.setOnClickListener(this);
		
		// Only adfree gets a long-press listener, which matches the single case in onLongClick.
		adfree.setOnLongClickListener(this);
		
		// The on-screen back view is hidden, so the user reaches ExitDialog through the system
		// back key.
		back.setVisibility(View.GONE);
		music.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Any exception during setup is swallowed. If MediaPlayer.create returns null, musicPlayer
	 * stays null, and startMainMusic, pauseMainMusic and onDestroy all check for that.
	 */
	private void instializeMusic()
	{
		try
		{
			musicPlayer = MediaPlayer.create(this,R.raw.music);
			musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			musicPlayer.prepare();
		}
		catch (Exception e) { }
	}
	
	public void startMainMusic()
	{
		// Music is muted if either the music setting is off or getStatsMusic is true. For example,
		// MUSIC_ON together with getStatsMusic true stays silent.
		if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
			isMusicMuted = false;
		} else {
			isMusicMuted = true;
		}
		
		if (preference.getStatsMusic(this)) {
			isMusicMuted = true;
		}
		
		// Starts looping playback only when the player exists and is not already playing, so
		// calling this from each onResume does not restart the track.
		if (musicPlayer != null && !musicPlayer.isPlaying() && !isMusicMuted)
		{
			musicPlayer.setLooping(true);
			musicPlayer.start();
		}
	}
	
	public void pauseMainMusic()
	{
		// pause keeps the playback position, so the next startMainMusic resumes from the same
		// point.
		if (musicPlayer != null && musicPlayer.isPlaying())
		{
			musicPlayer.pause();
		}
	}

	private void animateClick(View v)
	{
		// The loaded animation's duration is overridden to 200 ms.
		Animation a= AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
		a.setDuration(200);
		v.startAnimation(a);
	}
		
	@Override
	protected void onResume()
	{
        super.onResume();
        Utils.hideNavigation(this);
		// isBuy is refreshed before purchaseButtonVisibility, so a purchase made on another screen
		// hides the button on return.
		if (preference.getBuyChoice(this) >0) {
			isBuy = true;
		}
		purchaseButtonVisibility();
		startMainMusic();
		animateButtons();
		showserverAD();
		// The same receiver is registered under two filters; unregisterReceiver in onPause removes
		// both in one call.
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("registrationComplete"));

		// register new push message receiver
		// by doing this, the activity will be notified each time a new message arrives
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("pushNotification"));

		// clear the notification area when the app is opened
		NotificationUtils.clearNotifications(getApplicationContext());
	}

	@Override
	protected void onPause()
	{
		// Unregistering here pairs with registering in onResume, so the receiver is never
		// registered twice on top of itself.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
		super.onPause();
		pauseMainMusic();
	}

	@Override
	protected void onDestroy()
	{
		// The player is released and set to null so no later call uses a released MediaPlayer.
		super.onDestroy();
		if (musicPlayer != null)
		{
			musicPlayer.release();
			musicPlayer = null;
		}
		// Removes the update listener if checkforUpdate registered one and the install has not
		// already removed it.
		if (appUpdateManager != null && updateStateListener != null)
		{
			appUpdateManager.unregisterListener(updateStateListener);
		}
	}
	private void purchaseButtonVisibility() {
		// Hides the ad-free button when it is bought or when isProblem is set, and shows it
		// otherwise.
		if(isBuy || isProblem)
				adfree.setVisibility(View.GONE);
		else
			adfree.setVisibility(View.VISIBLE);
		
	}

	private void showRateAppDialog()
	{
		soundPlayer.playSound(R.raw.please);
		// Sets both flags so showserverAD does not open the promotion on top of this dialog.
		isRateDialogeShow = true;
		MyConstant.showNewApp = false;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		// The dialog is 7/8 of the screen width, and its height is 7/8 of that width, using
		// integer division. For example, 1080 px gives a width of 945 and a height of 827.
		width = width-width/8;
		int height =width-width/8;

		int andVersion = Build.VERSION.SDK_INT;
		int flag = 0;
		// On API 19 and above the dialog is made fully immersive; below that, flag stays 0 and no
		// system UI flags are applied.
		if (andVersion >= 19) flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

		final Dialog dialog = new Dialog(this,R.style.AlertDialogCustom);
		// The window is kept non-focusable while it is shown with the immersive flags, and
		// focusability is restored right after show so the buttons can take input.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.getWindow().getDecorView().setSystemUiVisibility(flag);
		dialog.setContentView(R.layout.rate_dialog);

		FrameLayout.LayoutParams lpbg = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lpbg.width = width;
		lpbg.height = height;
		lpbg.gravity = Gravity.CENTER;

		ConstraintLayout bg = (ConstraintLayout) dialog.findViewById(R.id.bg_rate);
		bg.setLayoutParams(lpbg);

		TextView yes = (TextView) dialog.findViewById(R.id.yes);
		TextView later = (TextView) dialog.findViewById(R.id.later);
		TextView never = (TextView) dialog.findViewById(R.id.never);
		TextView title = (TextView) dialog.findViewById(R.id.rate_title);
		TextView message = (TextView) dialog.findViewById(R.id.rate_msg);


		yes.setTypeface(typeface);
		later.setTypeface(typeface);
		never.setTypeface(typeface);
		title.setTypeface(typeface);
		message.setTypeface(typeface);

		//animation on yes button
		Animation a= AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
		yes.startAnimation(a);
		
		yes.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				animateClick(v);
				soundPlayer.playSound(R.raw.button_click);
				// Writes the never-show flag here, and rateUs writes it again before opening the
				// store.
				sharedPreference_never.save(MainActivity.this, 1);
				rateUs();
			}
		});
		
		later.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				animateClick(v);
				soundPlayer.playSound(R.raw.button_click);
				// Only dismisses. The launch counter keeps running, so with the first showing at
				// counter 3 the dialog returns at counter 6.
				dialog.dismiss();
			}
		});
		
		never.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				animateClick(v);
				soundPlayer.playSound(R.raw.button_click);
				// Sets the never-show flag, so the launch check in onCreate stops showing this
				// dialog.
				sharedPreference_never.save(MainActivity.this, 1);
				dialog.dismiss();
			}
		});
		
		dialog.show();
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		
	}

	/**
	 * MyConstant.updateChecked is static, so the query runs at most once per process even if the
	 * activity is recreated, and it is set before the asynchronous call. Only a flexible update
	 * flow is started; if an update exists but flexible is not allowed, the code just logs it.
	 */
	private void checkforUpdate()
	{
		if(isNetworkAvailable() && !MyConstant.updateChecked) {
			MyConstant.updateChecked = true;

			appUpdateManager=AppUpdateManagerFactory.create(this);

			com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

			// Checks that the platform will allow the specified type of update.
			appUpdateInfoTask.addOnSuccessListener(info -> {
						if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
							Log.d(TAG, "checkforUpdate: Update Available");
							// For a flexible update, use AppUpdateType.FLEXIBLE
							if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
							{
								Log.d(TAG, "checkforUpdate:Flexible Update Allowed");
								try {
									appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST_CODE);
									// The progress listener is registered right after the flow
									// starts, so it sees the download reach DOWNLOADED.
									setUpUpdateProgressListner();

								} catch (IntentSender.SendIntentException e) {
									e.printStackTrace();
								}
							}
							else{
								Log.d(TAG, "checkforUpdate: Update Not Available");
							}
						} else if(info.installStatus()== InstallStatus.DOWNLOADED){
							if(appUpdateManager!=null)
								appUpdateManager.completeUpdate();
						}
						else {
							// There are no active updates available.
							Log.d(TAG, "checkforUpdate: Update Not Available");

						}
					})
					.addOnFailureListener(new OnFailureListener() {
						@Override
						public void onFailure(@NonNull Exception e) {
							Log.d("UPDATE_CHECK", "onFailure: "+e);

						}
					});
		}
	}

	/**
	 * Needs appUpdateManager to be non-null, since registerListener is called on it directly; the
	 * only caller runs after checkforUpdate has created it.
	 */
	private void setUpUpdateProgressListner() {
		// The listener completes the install once the download finishes and unregisters itself
		// when the status reaches INSTALLED, or onDestroy unregisters it.
		updateStateListener=state -> {
			 if(state.installStatus()==InstallStatus.DOWNLOADED)
			 {
			 	if(appUpdateManager!=null)
			 		appUpdateManager.completeUpdate();
			 }
			 else if(state.installStatus()==InstallStatus.INSTALLED)
			 {
				if(appUpdateManager!=null)
					appUpdateManager.unregisterListener(updateStateListener);
			 }

		};
		appUpdateManager.registerListener(updateStateListener);
	}

	/**
	 * Only the update request is examined, and a non-OK result (for example, the user declining
	 * the flexible prompt) is just logged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == UPDATE_REQUEST_CODE) {
			if (resultCode != RESULT_OK) {
				Log.d(TAG, "Update flow failed! Result code: " + resultCode);
			}
		}
	}


	/**
	 * Compares the stored date, in dd/MM/yyyy, with today using date-only comparison. If the
	 * stored day is earlier, the unlocked count becomes the completed count plus one and today's
	 * date is saved. When no date is stored, nothing is saved here and only MyConstant.unlocked is
	 * loaded.
	 */
	private void UnlockChallenge() {
	    SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
		Date date=new Date();
		Date dateNow=new Date();
		if(preference.getDate(this)!=null) {
			try {
				date = dateFormat.parse(preference.getDate(this));
				// Formatting and reparsing truncates today to midnight. If parsing the stored date
				// fails, date stays at the current moment, the comparison gives 0 and nothing is
				// unlocked.
				dateNow = dateFormat.parse(dateFormat.format(dateNow));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			int today=DateTimeComparator.getDateOnlyInstance().compare(date,dateNow);
			Log.d("TESTING_DATE", date+" : "+dateNow);
			// A negative result means the stored day is before today. For example, a stored
			// 01/03/2024 compared with 02/03/2024 gives a negative value; the same day gives 0.
			if(today<0){
				// a new day unlocks the next challenge
				int unlocked=preference.getChallengeCompleted(this);
				     unlocked=unlocked+1;
					preference.saveChallengeUnlocked(this,unlocked);
				String datePattern = "dd/MM/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
				String date_today=sdf.format(dateNow);
				preference.saveDate(this,date_today);
			}

		}
		MyConstant.unlocked =preference.getChallengeUnlocked(this);
	}

	/**
	 * Builds the non-cancelable first-run age dialog. Its three checkboxes act as one choice: each
	 * click checks its own box, clears the other two and sets val_age to 1, 2 or 3. The confirm
	 * button stays invisible until the first choice is made.
	 */
	private void ShowDialog_first_time(){
        final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.first_time_dialog);

		TextView title=(TextView)dialog.findViewById(R.id.title);
		title.setTypeface(typeface);

		TextView desc=(TextView)dialog.findViewById(R.id.desc);
		desc.setTypeface(typeface);

		TextView link=(TextView)dialog.findViewById(R.id.link);
		link.setTypeface(typeface);

		TextView link1=(TextView)dialog.findViewById(R.id.link1);
		link1.setTypeface(typeface);

		TextView desc1=(TextView)dialog.findViewById(R.id.desc1);
		desc1.setTypeface(typeface);

		TextView age_title=(TextView)dialog.findViewById(R.id.age_title);
		age_title.setTypeface(typeface);
		Animation    animation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_low);
		   age_title.startAnimation(animation);

		RadioGroup age=(RadioGroup)dialog.findViewById(R.id.age);
		final CheckBox toddler=(CheckBox)dialog.findViewById(R.id.toddler);
		toddler.setTypeface(typeface);

		final CheckBox kid=(CheckBox)dialog.findViewById(R.id.kid);
		kid.setTypeface(typeface);

		final CheckBox adult=(CheckBox)dialog.findViewById(R.id.adult);
		adult.setTypeface(typeface);

		Button dialogbtn_yes = (Button) dialog.findViewById(R.id.dialogbtn_yes);
		dialogbtn_yes.setTypeface(typeface);
		dialogbtn_yes.setVisibility(View.INVISIBLE);

		if(toddler.isChecked()){
			toddler.setChecked(false);
		}
		else if(kid.isChecked()){
			kid.setChecked(false);
		}
		else{
			adult.setChecked(false);
		}


		toddler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPlayer.playSound(R.raw.button_click);
				toddler.setChecked(true);
				kid.setChecked(false);
				adult.setChecked(false);
				MyConstant.val_age=1;
				// Reveals the confirm button on the first choice; later clicks leave it visible.
				if (dialogbtn_yes.getVisibility()==View.INVISIBLE)
				  {
					dialogbtn_yes.setVisibility(View.VISIBLE);
				  }
			}
		});

		kid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPlayer.playSound(R.raw.button_click);
				kid.setChecked(true);
				adult.setChecked(false);
				toddler.setChecked(false);
				MyConstant.val_age=2;
				if (dialogbtn_yes.getVisibility()==View.INVISIBLE)
				{
					dialogbtn_yes.setVisibility(View.VISIBLE);
				};
			}
		});

		adult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPlayer.playSound(R.raw.button_click);
				adult.setChecked(true);
				kid.setChecked(false);
				toddler.setChecked(false);
				MyConstant.val_age=3;
				if (dialogbtn_yes.getVisibility()==View.INVISIBLE)
				{
					dialogbtn_yes.setVisibility(View.VISIBLE);
				};
			}
		});

		link1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Opens the policy page only if some activity can handle the link, so the tap does
			  // nothing when no browser exists.
			  Intent intent_help = new Intent(Intent.ACTION_VIEW);
				intent_help.setData(Uri.parse("http://sample-studio.example/privacy-policy/"));
				if (intent_help.resolveActivity(getPackageManager()) != null) {
					startActivity(intent_help);
				}

			}
		});

		dialogbtn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPlayer.playSound(R.raw.button_click);

				// On confirm, val_age 1 is recorded as "kid", 2 as "teen" and anything else as
				// "adult". The age is saved, and setting first-time to false stops this dialog
				// from reappearing in onCreate.
				if (toddler.isChecked() || kid.isChecked() || adult.isChecked()){
					dialog.dismiss();
					if(MyConstant.val_age==1)
					{
						analytics.setUserProperty("My_UserType","kid");
					}
					else if(MyConstant.val_age==2)
					{
						analytics.setUserProperty("My_UserType","teen");
					}
					else
					{
						analytics.setUserProperty("My_UserType","adult");
					}

					preference.saveSettingAge(MainActivity.this,MyConstant.val_age);
					preference.saveSettingFirstTime(MainActivity.this,false);
				}
				else {
					// Reached only when no box is checked; the dialog stays open and a centred
					// toast asks for an age.
					Toast toast = Toast.makeText(getApplicationContext(),
							"Please select age!!", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					soundPlayer.playSound(R.raw.button_click);
				}

			}
		});
		dialog.show();
	}

}
