/*
 * Runs the app's home screen: a banner pager that advances on its own, a two-column grid of
 * feature tiles, toolbar icons and looping background music, each leading to another activity.
 * onCreate wires these up in a fixed order. It then either shows the one-time age dialog or, when
 * online, runs the daily-reward check and counts app opens to decide whether to show the rate
 * prompt. The daily reward keeps a streak day and an open date in SharedPrefUtil and awards 10, 15
 * or 20 coins. The coin dialog's close callback rebuilds the grid and banners so the new total
 * shows. onResume rebuilds the same views and registers the push receiver that onPause removes,
 * and a flexible Play in-app update is checked only while MyConstant.updateChecked is unset.
 */
package com.pelralio.yogakidsworkouts.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralio.yogakidsworkouts.AdManager;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.CommonInterface.PurchaseDialogListener;
import com.pelralio.yogakidsworkouts.CustomPose.CustomPoseListActivity;
import com.pelralio.yogakidsworkouts.Nutrition.NutritionActivity;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.billing.IapBillingManager;
import com.pelralio.yogakidsworkouts.challenge30days.newchallenge.Challenge30DaysActivity;
import com.pelralio.yogakidsworkouts.challenge30days.oldchallenge.Challenge30ListActivity;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.favourite.front_list.User_listActivity;
import com.pelralio.yogakidsworkouts.main.adapter.MainRecyclerView;
import com.pelralio.yogakidsworkouts.main.adapter.ViewPagerAdapter;
import com.pelralio.yogakidsworkouts.main.model.Banner;
import com.pelralio.yogakidsworkouts.main.model.ItemClass;
import com.pelralio.yogakidsworkouts.music_player.MusicPlayerActivity;
import com.pelralio.yogakidsworkouts.music_player.MusicPlayerNotification;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.alarm.ui.AlarmListActivity;
import com.pelralio.yogakidsworkouts.rewardgames.Reward;
import com.pelralio.yogakidsworkouts.settings.SettingActivity;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.DialogClassUtil;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.NotificationUtils;
import com.pelralio.yogakidsworkouts.util.ScreenWH;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.pelralio.yogakidsworkouts.weight_tracker.GraphActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator3;

import org.joda.time.DateTimeComparator;

/**
 * Toolbar icons and the challenge card reach onClick through this interface; grid and banner taps
 * go through the ItemClickListener lambdas instead.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    public final String TAG = "MainActivity";
    /**
     * Static, so shared across the process; onResume sets it true once the stored buy choice is
     * above zero, and nothing in this class sets it back to false.
     */
    public static Boolean isBuy = false;
    /**
     * Static so each preference wrapper is built once per process; onCreate creates them only
     * while they are null.
     */
    public static SharedPreference sharedPreference_never;
    public static SharedPreference sharedPreference_isShowNewApp;
    /**
     * screenHeight first holds the full display height from display(), then setAppbarLayout
     * overwrites it with the app bar height. slideCount counts forward banner moves; coinCount is
     * the stored coin total read by itemClass_list; openCount is the app-open count read in
     * onCreate before it is incremented.
     */
    int screenHeight, screenWidth, slideCount, coinCount, openCount;
    ItemClickListener yogaClickListener, bannerClickListener;
    SharedPreference preference;
    SharedPreferences scorePrefs;
    FirebaseAnalytics analytics;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    MediaPlayer mainPlayer;
    MyMediaPlayer soundPlayer;
    DialogClassUtil dialogUtil;
    CommonUtils commonUtils;
    SharedPrefUtil prefUtil;
    Typeface typeface;
    RecyclerView recyclerView;
    ViewPager2 viewPager;
    ViewPagerAdapter bannerAdapter;
    MainRecyclerView mainAdapter;
    AppBarLayout appBar;
    TextView coinText;
    boolean musicMuted;
    public boolean isRateDialogeShow = false;
    /**
     * Request code passed to the update flow and matched in onActivityResult.
     */
    private final int UPDATE_REQUEST_CODE = 1002;
    /**
     * Both stay null until checkforUpdate runs; onDestroy unregisters the listener only when both
     * are set.
     */
    AppUpdateManager updateManager = null;
    InstallStateUpdatedListener installListener = null;
    /**
     * Main-thread handler for the delayed preview scrolls in setRecyclerView; slideShow uses its
     * own handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * autoSlide stops the banner auto-advance once it turns false. coinDialogShowing is true from
     * showDailyCoinDialog until a dialog callback fires, and onCreate skips counting an app open
     * while it is true.
     */
    boolean autoSlide = true, coinDialogShowing = false;
    /**
     * dayNumber is the streak day shown in the coin dialog; coinTotal is the last coin total saved
     * by CoinAdd.
     */
    int dayNumber = 0, coinTotal = 0;
    ArrayList<Reward> rewards = new ArrayList<>();
    List<ItemClass> itemClasses = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();


    /**
     * Callbacks from the daily coin dialog built by dialogUtil.
     */
    PurchaseDialogListener purchaseListener = new PurchaseDialogListener() {
        @Override
        public void onClose() {
            // Rebuilds the grid adapter and list so the tile holding coinCount picks up the coins
            // just awarded, then rebuilds the banners for the same reason.
            mainAdapter = new MainRecyclerView(itemClasses, MainActivity.this, yogaClickListener);
            itemClass_list();
            recyclerView.setAdapter(mainAdapter);
            coinDialogShowing = false;
            setViewPagerAdapter();

        }

        @Override
        public void onPurchase() {
            // Only the shop is opened here; onResume rebuilds the grid and banners when this
            // screen comes back.
            startActivity(new Intent(MainActivity.this, PurchaseActivity.class));
            coinDialogShowing = false;
        }
    };

    /**
     * Resets challenge progress and rewards, then shows a dialog that cannot be cancelled until an
     * age is picked and confirmed. Confirming closes it, runs the first daily reward and records
     * the age both as an analytics user property and in preferences. It also clears the first-time
     * flag, so onCreate takes the normal path on the next launch.
     */
    private void ShowDialog_first_time() {

        // Completed is stored as -1 so that UnlockChallenge computes 0 completed challenges on
        // this launch.
        preference.saveChallengeUnlocked(MainActivity.this, 0);
        preference.saveUnlock(MainActivity.this, 0);
        preference.saveChallengeCompleted(MainActivity.this, -1);
        rewards.clear();
        // Stores the now-empty reward list so earlier rewards do not carry over.
        prefUtil.saveArrayList(rewards);

        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);
        Utils.hideNavigationDialog(dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView desc = dialog.findViewById(R.id.desc);
        TextView link = dialog.findViewById(R.id.link);
        TextView link1 = dialog.findViewById(R.id.link1);
        TextView desc1 = dialog.findViewById(R.id.desc1);
        TextView age_title = dialog.findViewById(R.id.age_title);
        title.setTypeface(typeface);
        desc.setTypeface(typeface);
        link.setTypeface(typeface);
        link1.setTypeface(typeface);
        desc1.setTypeface(typeface);
        age_title.setTypeface(typeface);
        age_title.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_low));

        CheckBox toddler = dialog.findViewById(R.id.toddler);
        toddler.setTypeface(typeface);
        CheckBox kid = dialog.findViewById(R.id.kid);
        kid.setTypeface(typeface);
        CheckBox adult = dialog.findViewById(R.id.adult);
        adult.setTypeface(typeface);
        Button yes = dialog.findViewById(R.id.dialogbtn_yes);
        yes.setTypeface(typeface);
        // Hidden until an age box is tapped, so the dialog can only be confirmed after a choice.
        yes.setVisibility(View.INVISIBLE);

        if (toddler.isChecked()) {
            toddler.setChecked(false);
        } else if (kid.isChecked()) {
            kid.setChecked(false);
        } else {
            adult.setChecked(false);
        }

        // Each age box forces itself checked and clears the other two, so tapping an already
        // checked box still leaves it checked and only one age stays selected. The choice goes
        // into MyConstant.val_age and reveals the confirm button.
        toddler.setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.button_click);
            toddler.setChecked(true);
            kid.setChecked(false);
            adult.setChecked(false);
            MyConstant.val_age = MyConstant.AGE_TODDLER;
            if (yes.getVisibility() == View.INVISIBLE) {
                yes.setVisibility(View.VISIBLE);
            }
        });
        kid.setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.button_click);
            kid.setChecked(true);
            adult.setChecked(false);
            toddler.setChecked(false);
            MyConstant.val_age = MyConstant.AGE_KID;
            if (yes.getVisibility() == View.INVISIBLE) {
                yes.setVisibility(View.VISIBLE);
            }
        });
        adult.setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.button_click);
            adult.setChecked(true);
            kid.setChecked(false);
            toddler.setChecked(false);
            MyConstant.val_age = MyConstant.AGE_ADULT;
            if (yes.getVisibility() == View.INVISIBLE) {
                yes.setVisibility(View.VISIBLE);
            }
        });
        link1.setOnClickListener(v -> {
            String data = "http://policy.example/privacy-policy/";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(data));
            // Starts the browser only when some activity can handle the view intent; with none,
            // the tap does nothing instead of throwing ActivityNotFoundException.
            if (!(intent.resolveActivity(getPackageManager()) == null)) {
                startActivity(intent);
            }
        });
        yes.setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.button_click);
            // Guard for confirming with no box checked: it shows a centred warning and keeps the
            // dialog open.
            if (!toddler.isChecked() && !kid.isChecked() && !adult.isChecked()) {
                Toast toast = Toast.makeText(getApplicationContext(), "Please select age!!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                soundPlayer.playSound(R.raw.button_click);
            } else {
                dialog.dismiss();
                // The coin dialog runs before dailyReward so that CoinAdd has already updated
                // coinTotal when dailyReward's no-stored-date branch saves it along with today as
                // the open date.
                showDailyCoinDialog();
                dailyReward();
                // The age constants map to different analytics labels: toddler is sent as kid, kid
                // as teen and anything else as adult.
                if (MyConstant.val_age == MyConstant.AGE_TODDLER) {
                    analytics.setUserProperty("My_UserType", "kid");
                } else if (MyConstant.val_age == MyConstant.AGE_KID) {
                    analytics.setUserProperty("My_UserType", "teen");
                } else {
                    analytics.setUserProperty("My_UserType", "adult");
                }
                preference.saveSettingAge(MainActivity.this, MyConstant.val_age);
                preference.saveSettingFirstTime(MainActivity.this, false);
            }
        });

        dialog.show();
    }

    private void UnlockChallenge() {
        // One more than the stored completed count; after the first-time reset to -1 this gives 0.
        MyConstant.completed = preference.getChallengeCompleted(MainActivity.this) + 1;
        Log.d(TAG, "UnlockChallenge: " + MyConstant.completed);
    }

    /**
     * Plays the short pop-in animation on a tapped view, shortened to 200 ms.
     */
    private void animateClick(View view) {
        Animation scale_popin = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);

        // duration in milliseconds
        scale_popin.setDuration(200);
        view.startAnimation(scale_popin);
    }

    /**
     * Fills the four banners in display order. Only the last one carries coinCount, which is
     * refreshed solely in itemClass_list, so callers run itemClass_list first.
     */
    private void banner_item_list() {
        banners.clear();
        banners.add(new Banner(R.drawable.banner, 0));
        banners.add(new Banner(R.drawable.banner1, 0));
        banners.add(new Banner(R.drawable.banner2, 0));
        banners.add(new Banner(R.drawable.banner3, coinCount));
    }

    /**
     * Asks Play for update info only when online and only while MyConstant.updateChecked is false.
     * The flag is set before the asynchronous request, so another call cannot start a duplicate
     * check.
     */
    private void checkforUpdate() {
        if (Utils.isNetworkAvailable(this)) {
            if (!MyConstant.updateChecked) {
                MyConstant.updateChecked = true;
                updateManager = AppUpdateManagerFactory.create(this);
                updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        Log.d(TAG, "checkforUpdate: Update Available");
                        // Only a flexible update is started; the app stays usable during the
                        // download, and the progress listener installs the update once the
                        // download finishes.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            Log.d(TAG, "checkforUpdate:Flexible Update Allowed");
                            try {
                                updateManager.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        MainActivity.this,
                                        UPDATE_REQUEST_CODE);
                                setUpUpdateProgressListner();
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d(TAG, "checkforUpdate: Update Not Available");
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        if (updateManager != null) {
                            updateManager.completeUpdate();
                        }
                    } else {
                        Log.d(TAG, "checkforUpdate: Update Not Available");
                    }
                }).addOnFailureListener(e -> Log.d("UPDATE_CHECK", "onFailure: " + e));
            }
        }
    }

    /**
     * Compares the stored open date with today to keep the streak and decide whether today's coins
     * are due. A gap of more than one day resets the stored day to 0, so the increment in
     * showDailyCoinDialog restarts the streak at day 1. Example: a stored date two days back gives
     * daysdiff 2, the day resets and the dialog shows day 1 with 10 coins. A date one day back
     * keeps the streak, and today's date gives no dialog.
     */
    private void dailyReward() {

        String PATTERN = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN);

        Date date1 = new Date();
        Date date2 = new Date();

        if (prefUtil.getAppOpenDate() != null) {
            try {
                date1 = simpleDateFormat.parse(prefUtil.getAppOpenDate());
                // Formatting and then parsing today drops the time of day, so both dates fall at
                // midnight and their difference is in whole days.
                date2 = simpleDateFormat.parse(simpleDateFormat.format(date2));

                long diff = date2.getTime() - date1.getTime();
                // TimeUnit conversion truncates, so only full 24-hour periods count.
                long daysdiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                Log.d("DAY_TEST", date1 + " : " + date2 + " diff: " + daysdiff);

                if (daysdiff > 1) {
                    prefUtil.saveDay(0);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Compares calendar dates only. If parsing failed, both dates still hold the current
            // time from their declarations, compare equal, and no reward is given.
            int dateCompare = DateTimeComparator.getDateOnlyInstance().compare(date1, date2);

            Log.d("TESTING_DATE", date1 + " : " + date2);


            // A negative result means the stored date is before today; an equal or later stored
            // date gives no reward.
            if (dateCompare < 0) {
                DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                String curDate = dateFormat1.format(date2);

                // Save the recent app opened date to the shared preference
                prefUtil.saveAppOpenDate(curDate);

                // Show the daily coin dialog
                showDailyCoinDialog();
            }
        } else {
            // First run with no stored date: records today and the current coin total without
            // showing the dialog.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calendar = Calendar.getInstance();
            Date date3 = calendar.getTime();
            String appOpenDate = dateFormat.format(date3);

            //Save the app opened date the first time
            prefUtil.saveAppOpenDate(appOpenDate);
            prefUtil.saveCoin(coinTotal);
        }
    }

    /**
     * Must run before initIds, because setAppbarLayout sizes the app bar from screenHeight.
     */
    private void display() {
        screenHeight = ScreenWH.getHeight(this);
        screenWidth = ScreenWH.getWidth(this);
    }

    /**
     * Binds the toolbar icons and the challenge card to onClick, then sizes the app bar.
     */
    private void initIds() {
        ImageView settings = findViewById(R.id.settings);
        ImageView music = findViewById(R.id.music);
        ImageView reminder = findViewById(R.id.reminder);
        ImageView calender = findViewById(R.id.calender);
        ImageView chart = findViewById(R.id.weight_checker);
        ImageView shop = findViewById(R.id.shop);
        ConstraintLayout challenge = findViewById(R.id.challenge);

        chart.setOnClickListener(this);
        challenge.setOnClickListener(this);
        music.setOnClickListener(this);
        reminder.setOnClickListener(this);
        calender.setOnClickListener(this);
        settings.setOnClickListener(this);
        shop.setOnClickListener(this);
        music.setVisibility(View.VISIBLE);
        appBar = findViewById(R.id.appbar);
        setAppbarLayout();

        coinText = findViewById(R.id.txt_coin);

    }

    /**
     * Any exception while setting up the player is swallowed; pauseMainMusic, startMainMusic and
     * onDestroy all check mainPlayer for null.
     */
    private void instializeMusic() {
        try {
            mainPlayer = MediaPlayer.create(MainActivity.this, R.raw.music);
            mainPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mainPlayer.prepare();
        } catch (Exception ignored) {
        }
    }

    /**
     * Also looks up recyclerView, so it must run before that field is used; setRecyclerView relies
     * on this. The order of the 14 entries must match the positions in yogaItemClickListener; for
     * example, position 8 is the tile carrying coinCount, and it opens the shop.
     */
    private void itemClass_list() {

        recyclerView = findViewById(R.id.recyclerView);

        coinCount = prefUtil.getCoin();

        // The list is cleared and refilled in place, so it stays the same object that was just
        // handed to the adapter.
        itemClasses.clear();

        itemClasses.add(new ItemClass(0, R.drawable.all2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.easy2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.hard2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.medium2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.animal2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.dual2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.my_list2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.camera, 0));
        itemClasses.add(new ItemClass(0, R.drawable.cute_pet, coinCount));
        itemClasses.add(new ItemClass(0, R.drawable.play_music, 0));
        itemClasses.add(new ItemClass(1, R.drawable.tip_of_the_day));
        itemClasses.add(new ItemClass(0, R.drawable.weight2, 0));
        itemClasses.add(new ItemClass(0, R.drawable.alarm2, 0));
        itemClasses.add(new ItemClass(1, R.drawable.thirtydays_challenge));
    }

    /**
     * Maps a tapped grid position to its screen. Positions 0 to 5 open AllActivity with a filter
     * string in ACTIVITY_VALUE, and the rest open fixed activities; an unmatched position only
     * plays the click sound.
     */
    private void yogaItemClickListener() {
        yogaClickListener = position -> {
            soundPlayer.playSound(R.raw.button_click);
            Intent intent;

            switch (position) {
                case 0:
                    intent = new Intent(this, AllActivity.class);
                    intent.putExtra("ACTIVITY_VALUE", "ALL");
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(this, AllActivity.class);
                    intent.putExtra("ACTIVITY_VALUE", "EASY");
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(this, AllActivity.class);
                    intent.putExtra("ACTIVITY_VALUE", "HARD");
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(this, AllActivity.class);
                    intent.putExtra("ACTIVITY_VALUE", "MEDIUM");
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(this, AllActivity.class);
                    intent.putExtra("ACTIVITY_VALUE", "ANIMAL");
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(this, AllActivity.class);
                    intent.putExtra("ACTIVITY_VALUE", "DUAL");
                    startActivity(intent);
                    break;
                case 6:
                    startActivity(new Intent(this, User_listActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(this, CustomPoseListActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(this, PurchaseActivity.class));
                    break;

                case 9:
                    startActivity(new Intent(this, MusicPlayerActivity.class));
                    break;

                case 10:
                    startActivity(new Intent(this, NutritionActivity.class));
                    break;

                case 11:
                    startActivity(new Intent(this, GraphActivity.class));
                    break;

                case 12:
                    startActivity(new Intent(this, AlarmListActivity.class));
                    break;
                case 13:
                    startActivity(new Intent(this, Challenge30DaysActivity.class));
                    break;
            }
        };
    }

    /**
     * Sets the app bar to the screen height divided by 5.5, truncated; for example, 1920 px gives
     * 349 px. That value is left in screenHeight.
     */
    private void setAppbarLayout() {
        screenHeight = (int) (screenHeight / 5.5);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        lp.height = screenHeight;
    }

    /**
     * Builds the two-column grid and plays a short preview: after 1 s the app bar collapses and
     * the list scrolls to its last tile, and after 2 s it expands and returns to the top.
     */
    private void setRecyclerView() {
        // The adapter is built on itemClasses before itemClass_list fills it and assigns
        // recyclerView, which the lines below need to be non-null.
        mainAdapter = new MainRecyclerView(itemClasses, this, yogaClickListener);
        itemClass_list();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 1 take both columns; every other row takes one.
                return (mainAdapter.getItemViewType(position) == 1) ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mainAdapter);

        handler.postDelayed(() -> {
            appBar.setExpanded(false);
            // The index is the item count minus one; with 14 tiles it scrolls to position 13.
            recyclerView.smoothScrollToPosition(mainAdapter.getItemCount() - 1);
        }, 1000);

        handler.postDelayed(() -> {
            appBar.setExpanded(true);
            recyclerView.smoothScrollToPosition(0);
        }, 2000);
    }

    /**
     * Called only from checkforUpdate after updateManager is created, so the registration below
     * has a non-null manager. The listener removes itself once the install reports INSTALLED, or
     * onDestroy removes it.
     */
    private void setUpUpdateProgressListner() {
        installListener = state -> {
            // On DOWNLOADED, completeUpdate installs the downloaded update and restarts the app.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (updateManager != null) {
                    updateManager.unregisterListener(installListener);
                }
            }
        };

        updateManager.registerListener(installListener);
    }

    /**
     * Builds a new adapter on the refilled banner list at each call, so the coin banner shows the
     * current total.
     */
    private void setViewPagerAdapter() {
        bannerAdapter = new ViewPagerAdapter(this, banners, bannerClickListener);
        banner_item_list();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(bannerAdapter);

    }

    /**
     * The banner click listener must exist before setViewPagerAdapter hands it to the adapter, and
     * the indicator is attached only after the adapter is set.
     */
    private void setViewPagerBannerView() {
        bannerItemClickListener();
        viewPager = findViewById(R.id.viewPager);
        CircleIndicator3 circleIndicator3 = findViewById(R.id.indicator);
        circleIndicator3.tintIndicator(getResources().getColor(R.color.challenge_color), getResources().getColor(R.color.text_color1));
        setViewPagerAdapter();
        circleIndicator3.setViewPager(viewPager);
        slideShow();

    }

    /**
     * Advances the stored streak day by one before building the view, because buildDailyCoinView
     * reads dayNumber to choose the reward. coinDialogShowing stays true until a purchaseListener
     * callback fires.
     */
    private void showDailyCoinDialog() {
        dayNumber = prefUtil.getDay();
        dayNumber += 1;
        prefUtil.saveDay(dayNumber);
        dialogUtil.alertDialog(buildDailyCoinView(), this, purchaseListener);
        coinDialogShowing = true;
    }

    /**
     * Shows the rate dialog and sets isRateDialogeShow, which stops showserverAD from opening its
     * screen for the rest of this activity's life. Yes and never both store 1 in the never-show
     * preference, so onCreate stops offering the dialog. Later stores nothing, so the dialog can
     * come back on a later even open count.
     */
    private void showRateAppDialog() {
        soundPlayer.playSound(R.raw.please);
        isRateDialogeShow = true;
        MyConstant.showNewApp = false;

        int h = ScreenWH.getHeight(MainActivity.this);
        int w = ScreenWH.getWidth(MainActivity.this);

        // The width shrinks by an eighth and the height is taken from that new width; for example,
        // 1080 px gives width 945 and height 827.
        w = w - (w / 8);
        h = w - (w / 8);


        final Dialog dialog = new Dialog(MainActivity.this, R.style.AlertDialogCustom);
        dialog.setContentView(R.layout.rate_dialog);
        Utils.hideNavigationDialog(dialog);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        frameLayoutParams.width = w;
        frameLayoutParams.height = h;
        frameLayoutParams.gravity = Gravity.CENTER;

        ConstraintLayout rateLayout = dialog.findViewById(R.id.bg_rate);
        rateLayout.setLayoutParams(frameLayoutParams);

        TextView yes = dialog.findViewById(R.id.yes);
        TextView later = dialog.findViewById(R.id.later);
        TextView never = dialog.findViewById(R.id.never);

        TextView title = dialog.findViewById(R.id.rate_title);
        TextView msg = dialog.findViewById(R.id.rate_msg);

        yes.setTypeface(typeface);
        later.setTypeface(typeface);
        never.setTypeface(typeface);

        title.setTypeface(typeface);
        msg.setTypeface(typeface);

        yes.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook));
        yes.setOnClickListener(v -> {
            animateClick(v);

            soundPlayer.playSound(R.raw.button_click);
            sharedPreference_never.save(MainActivity.this, 1);
            commonUtils.rateUs(MainActivity.this);
            dialog.dismiss();
        });

        later.setOnClickListener(v -> {
            animateClick(v);

            soundPlayer.playSound(R.raw.button_click);
            dialog.dismiss();
        });

        never.setOnClickListener(v -> {
            animateClick(v);
            soundPlayer.playSound(R.raw.button_click);
            sharedPreference_never.save(MainActivity.this, 1);
            dialog.dismiss();
        });

        dialog.show();
        // Clears FLAG_NOT_FOCUSABLE after show so the dialog window can take focus.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Opens the NewApp screen when the device is online, no rate dialog has been shown, and
     * MyConstant.showNewApp is set. The flag is cleared before the remaining checks, so each time
     * it is set gives at most one attempt. Nothing opens when the stored no-show choice is true or
     * AdManager.promoteMain is null.
     */
    private void showserverAD() {

        if (Utils.isNetworkAvailable(this)) {

            if (!isRateDialogeShow && MyConstant.showNewApp) {
                MyConstant.showNewApp = false;
                if (sharedPreference_isShowNewApp.getDialogNoShow(this)) {
                    System.err.println("else2");

                } else {
                    if (AdManager.promoteMain != null) {

                        startActivity(new Intent(this, NewApp.class));
                    }
                }

            }

        }
    }

    /**
     * Advances the banners every 3 s. Each page selection, automatic or from a swipe, removes and
     * reposts the runnable, which moves one page on or wraps back to the first. slideCount grows
     * only on forward moves, so with four banners the moves 0 to 1, 1 to 2 and 2 to 3 bring it to
     * 3 on the last page, where auto-advance stops.
     */
    private void slideShow() {

        // A local handler, separate from the field, so removeCallbacks here cannot cancel the grid
        // preview scrolls.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (autoSlide) {
                    if (viewPager.getCurrentItem() == banners.size() - 1) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        slideCount++;
                    }
                }
            }
        };

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 3000);
                // Checked after the repost, so the runnable still fires once more but does nothing
                // once autoSlide is false.
                if (slideCount == 3) {
                    autoSlide = false;
                }
            }
        });
    }

    /**
     * Adds i to the stored coin total, saves it and shows the new total in n. The stored value is
     * read each time, so coins earned on other screens are kept; for example, stored 40 and i 15
     * saves and shows 55.
     */
    public void CoinAdd(int i, TextView n) {
        coinTotal = prefUtil.getCoin();
        coinTotal = coinTotal + i;
        prefUtil.saveCoin(coinTotal);
        n.setText(String.valueOf(coinTotal));
    }

    /**
     * Builds the daily reward view for the current dayNumber: day 1 adds 10 coins, day 2 adds 15,
     * and day 3 or any later day adds 20. Earlier days are marked at once, and the current day is
     * revealed after 1 s with a sound, when the close and buy buttons appear. Coins are saved at
     * build time, not when the dialog closes.
     */
    View buildDailyCoinView() {


        View view = LayoutInflater.from(this).inflate(R.layout.dialog_daily_coin_reward, null);

        TextView next = view.findViewById(R.id.close);
        TextView buy = view.findViewById(R.id.buy);

        ImageView coinImage1 = view.findViewById(R.id.img_coin1);
        ImageView coinImage2 = view.findViewById(R.id.img_coin2);
        ImageView coinImage3 = view.findViewById(R.id.img_coin3);

        ImageView tick1 = view.findViewById(R.id.tick1);
        ImageView tick2 = view.findViewById(R.id.tick2);
        ImageView tick3 = view.findViewById(R.id.tick3);

        TextView coinLabel1 = view.findViewById(R.id.tv_coin1);
        TextView coinLabel2 = view.findViewById(R.id.tv_coin2);
        TextView coinLabel3 = view.findViewById(R.id.tv_coin3);

        TextView dayLabel1 = view.findViewById(R.id.tv_day1);
        TextView dayLabel2 = view.findViewById(R.id.tv_day2);
        TextView dayLabel3 = view.findViewById(R.id.tv_day3);

        TextView coin = view.findViewById(R.id.txt_coin);


        // Hidden so the dialog cannot be left before the current day has been revealed.
        next.setVisibility(View.INVISIBLE);
        buy.setVisibility(View.INVISIBLE);

        if (dayNumber == 1) {

            coinImage1.postDelayed(() -> {
                coinImage1.setImageResource(R.drawable.select);
                tick1.setVisibility(View.VISIBLE);
                coinLabel1.setTextColor(Color.WHITE);
                dayLabel1.setTextColor(Color.WHITE);
                soundPlayer.playSound(R.raw.correct);
                next.setVisibility(View.VISIBLE);
                buy.setVisibility(View.VISIBLE);
            }, 1000);

            CoinAdd(10, coin);
        } else if (dayNumber == 2) {

            view.setVisibility(View.VISIBLE);
            coinImage1.setImageResource(R.drawable.select);
            tick1.setVisibility(View.VISIBLE);
            coinLabel1.setTextColor(Color.WHITE);
            dayLabel1.setTextColor(Color.WHITE);

            coinImage2.postDelayed(() -> {
                coinImage2.setImageResource(R.drawable.select);
                tick2.setVisibility(View.VISIBLE);
                coinLabel2.setTextColor(Color.WHITE);
                dayLabel2.setTextColor(Color.WHITE);
                soundPlayer.playSound(R.raw.correct);
                next.setVisibility(View.VISIBLE);
                buy.setVisibility(View.VISIBLE);
            }, 1000);

            CoinAdd(15, coin);

        } else {

            view.setVisibility(View.VISIBLE);
            coinImage1.setImageResource(R.drawable.select);
            coinImage2.setImageResource(R.drawable.select);
            tick1.setVisibility(View.VISIBLE);
            tick2.setVisibility(View.VISIBLE);
            coinLabel1.setTextColor(Color.WHITE);
            dayLabel1.setTextColor(Color.WHITE);
            coinLabel2.setTextColor(Color.WHITE);
            dayLabel2.setTextColor(Color.WHITE);

            coinImage3.postDelayed(() -> {
                coinImage3.setImageResource(R.drawable.select);
                tick3.setVisibility(View.VISIBLE);
                coinLabel3.setTextColor(Color.WHITE);
                dayLabel3.setTextColor(Color.WHITE);
                soundPlayer.playSound(R.raw.correct);
                next.setVisibility(View.VISIBLE);
                buy.setVisibility(View.VISIBLE);
            }, 1000);

            CoinAdd(20, coin);

        }

        return view;

    }

    public void animateButtons() {
    }

    /**
     * Reads the promote code stored under CODE in the SCORE preferences, returning 0 when it was
     * never set.
     */
    public int getPromoteCode() {
        scorePrefs = getSharedPreferences("SCORE", Context.MODE_PRIVATE);
        return scorePrefs.getInt("CODE", 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's result is checked, and a cancelled or failed flow is just logged.
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        animateClick(v);

        Intent intent;
        // The click sound plays only when the sound setting is on.
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON)
            SoundManager.playSound(1, 1);
        switch (v.getId()) {
            case R.id.challenge:
                intent = new Intent(this, Challenge30ListActivity.class);
                startActivity(intent);
                break;
            case R.id.list:
                intent = new Intent(this, User_listActivity.class);
                startActivity(intent);
                break;
            case R.id.music:
                // These destinations call MyAdmob.showInterstitial and then MyAdmob.createAd
                // before starting their screen.
                MyAdmob.showInterstitial(this);
                MyAdmob.createAd(this);
                intent = new Intent(this, MusicPlayerActivity.class);
                intent.putExtra("DATA", false);
                startActivity(intent);
                break;

            case R.id.back:
                startActivity(new Intent(this, ExitDialog.class));
                break;

            case R.id.reminder:
                MyAdmob.showInterstitial(this);
                MyAdmob.createAd(this);
                startActivity(new Intent(this, AlarmListActivity.class));
                break;

            case R.id.calender:
                MyAdmob.showInterstitial(this);
                MyAdmob.createAd(this);
                // The toolbar path sets MyConstant.showNutrition, while the grid tile at position
                // 10 opens the same activity without setting it.
                MyConstant.showNutrition = true;
                startActivity(new Intent(this, NutritionActivity.class));
                break;

            case R.id.weight_checker:
                MyAdmob.showInterstitial(this);
                MyAdmob.createAd(this);
                startActivity(new Intent(this, GraphActivity.class));
                break;

            case R.id.settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;

            case R.id.shop:
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
        }
    }

    /**
     * Order matters here: preferences and utilities come before any method that reads them,
     * display comes before initIds, and both click listeners are created before the adapters that
     * take them. On first launch the age dialog runs. Otherwise, and only when online, the daily
     * reward is checked and, unless a coin dialog opened, the app-open count is increased.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyAdmob.createAd(this);
        IapBillingManager.getInstance().connectWithBillingConnector(MainActivity.this, null);
        analytics = FirebaseAnalytics.getInstance(this);
        seReciverForPushNotification();
        isRateDialogeShow = false;
        MyConstant.showNewApp = false;
        setContentView(R.layout.activity_main);
        Utils.hideStatusBar(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        if (preference == null) {
            preference = new SharedPreference("pref_name", "pref_key");
        }

        if (sharedPreference_never == null) {
            sharedPreference_never = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
        }

        if (sharedPreference_isShowNewApp == null) {
            sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
        }

        prefUtil = new SharedPrefUtil(this);
        dialogUtil = new DialogClassUtil(this);
        commonUtils = new CommonUtils(this);

        // Falls back to an empty list when no rewards are stored.
        if (prefUtil.getArrayList() == null)
            rewards = new ArrayList<>();
        else
            rewards = prefUtil.getArrayList();

        soundPlayer = new MyMediaPlayer(getApplicationContext());
        // The sound and music choices are copied into MyConstant, where onClick and startMainMusic
        // read them.
        MyConstant.SOUND_SETTING = preference.getSettingSound(this);
        MyConstant.MUSIC_SETTING = preference.getSettingMusic(this);
        SoundManager.getInstance();
        SoundManager.initSounds(this);
        SoundManager.loadSounds();
        instializeMusic();
        final AdManager adManager = new AdManager(this);
        adManager.start();
        display();
        yogaItemClickListener();
        initIds();
        setRecyclerView();
        setViewPagerBannerView();
        if (preference.getSettingFirstTime(this)) {
            ShowDialog_first_time();
        } else {
            if (Utils.isNetworkAvailable(this)) {
                dailyReward();
                if (!coinDialogShowing) {
                    openCount = preference.getValue(this);
                    preference.save(this, openCount + 1);

                }
                // openCount holds the value before the increment, so a stored count of 2 shows the
                // dialog on this launch and saves 3. When the coin dialog opened, openCount stays
                // 0 and the rate dialog is skipped, so the two never open together here.
                if (sharedPreference_never.getValue(this) == 0 && openCount % 2 == 0 && openCount != 0) {
                    showRateAppDialog();
                }
            }
        }

        UnlockChallenge();

        checkforUpdate();
        // Buckets the session count for analytics: up to 5 is five, 6 to 15 is fifteen, and above
        // that fifteen_plus; for example, 10 gives fifteen.
        int sessionCount = preference.getSessionCount(this);
        if (sessionCount <= 5) {
            analytics.setUserProperty("My_UserSessionCounter", "five");
        } else if (sessionCount <= 15) {
            analytics.setUserProperty("My_UserSessionCounter", "fifteen");
        } else {
            analytics.setUserProperty("My_UserSessionCounter", "fifteen_plus");
        }
        MyConstant.rest_duration = preference.getValueRestDuration(this);
        MyConstant.yoga_duration = preference.getValueDuration(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitDialog.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The music notification service is stopped here only when the notification permission is
        // denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            Intent mService = new Intent(this, MusicPlayerNotification.class);
            stopService(mService);
        }
        IapBillingManager.destroyConnector();
        if (mainPlayer != null) {
            mainPlayer.release();
            mainPlayer = null;
        }
        // Both are set only after checkforUpdate has started a flexible update.
        if (updateManager != null && installListener != null) {
            updateManager.unregisterListener(installListener);
        }
    }

    @Override
    protected void onPause() {
        // Unregistered here to pair with the two registrations made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
        pauseMainMusic();

    }

    @Override
    protected void onResume() {
        super.onResume();

        Utils.hideNavigation(this);
        // isBuy is only ever raised here, never cleared.
        if (preference.getBuyChoice(this) > 0) {
            isBuy = true;
        }
        startMainMusic();

        showserverAD();

        // Rebuilt on every resume so the coin tile and coin banner show totals changed on other
        // screens.
        mainAdapter = new MainRecyclerView(itemClasses, this, yogaClickListener);
        itemClass_list();
        recyclerView.setAdapter(mainAdapter);
        setViewPagerAdapter();

        // The same receiver is registered for both actions; seReciverForPushNotification in
        // onCreate must have created it first.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());

    }

    public void pauseMainMusic() {
        if (mainPlayer != null) {
            if (mainPlayer.isPlaying())
                mainPlayer.pause();
        }
    }

    /**
     * Saves the promote code with apply, so the write to disk completes in the background.
     */
    public void setPromoteCode(int i) {
        scorePrefs = getSharedPreferences("SCORE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = scorePrefs.edit();
        editor.putInt("CODE", i);
        editor.apply();
    }

    public void startMainMusic() {
        // Music is muted when the music setting is not on or when the stored stats-music flag is
        // true; otherwise the player starts looping if it is not already playing.
        musicMuted = MyConstant.MUSIC_SETTING != MyConstant.MUSIC_ON;
        if (preference.getStatsMusic(this))
            musicMuted = true;

        if (mainPlayer != null) {
            if (!mainPlayer.isPlaying() && !musicMuted) {
                mainPlayer.setLooping(true);
                mainPlayer.start();
            }
        }
    }

    /**
     * Maps the four banner positions to their screens in the same order as banner_item_list;
     * position 3, the banner carrying the coin count, opens the shop.
     */
    private void bannerItemClickListener() {
        bannerClickListener = position -> {
            Intent intent;
            soundPlayer.playSound(R.raw.button_click);
            switch (position) {
                case 0:
                    intent = new Intent(MainActivity.this, Challenge30DaysActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(MainActivity.this, MusicPlayerActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(MainActivity.this, AlarmListActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(MainActivity.this, PurchaseActivity.class);
                    startActivity(intent);
                    break;

            }
        };
    }

    /**
     * Only creates the receiver; onResume registers it and onPause removes it.
     */
    private void seReciverForPushNotification() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking the action of the received intent
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to the `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // push notifications need no handling here
                }
            }
        };
    }

}
