/*
 * Shows one yoga pose full-screen and runs a timed hold for it. The pose image, name and benefits
 * arrive as intent extras; onCreate binds the views, applies the user's saved mat, pot, pet and
 * background, and sets up ads. Tapping start runs a ready/set/go fade sequence driven by
 * readyCount, then a CountDownTimer drains a progress bar. The timer ending, skip, back, home and
 * exit each cancel yogaTimer before the activity finishes, and finishYoga also closes infoDialog.
 */
package com.pelralio.yogakidsworkouts.poses;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.TypeMapper;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

/**
 * Views are bound once in onCreate; readyCount, yogaTimer and infoDialog change during the session
 * and are read by several callbacks.
 */
@SuppressWarnings("ALL")
public class List_item_ViewerActivity extends AppCompatActivity implements View.OnClickListener {

    TextView nameText, readyText;
    ImageView backButton, allImagesView, infoButton,matImage,potImage,shadowImage;
    LinearLayout bgLayout;
    LottieAnimationView petAnimation;
    Button startButton, skipButton;
    FrameLayout readyLayout, startLayout;
    ProgressBar progressBar;
    AlertDialog infoDialog;
    CountDownTimer yogaTimer;

    private MyAdView myAdView;
    FrameLayout adLayout;
    SharedPreference soundPreference;
    MyMediaPlayer mediaPlayer;
    SharedPrefUtil prefUtil;

    /**
     * Step of the lead-in currently showing: 0, 1 or 2, set back to 0 once the sequence completes.
     */
    int readyCount;
    int imageId;
    String poseName, poseBenefits, activityValue;

    PurchaseItem matItem, potItem, petItem, bgItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_item__viewer);
        Utils.hideStatusBar(this);
        MyAdmob.showInterstitial(this);
        // The preference object is created once; its setting is copied into the global
        // MyConstant.SOUND_SETTING that playsound() checks.
        if (soundPreference == null) {
            soundPreference = new SharedPreference("name_sound", "key_sound");
        }
        mediaPlayer = new MyMediaPlayer(this);
        prefUtil = new SharedPrefUtil(this);
        MyConstant.SOUND_SETTING = soundPreference.getSettingSound(List_item_ViewerActivity.this);

        Intent intent = getIntent();
        activityValue = intent.getStringExtra("ACTIVITY_VALUE");
        // POSE and POSE2 callers use different extra keys, the latter suffixed with 1;
        // Pose_ListActivity sends POSE2. For any other value imageId stays 0 and the name and
        // benefits stay null.
        if (activityValue.equals("POSE")) {
            imageId = intent.getIntExtra("IMAGE_ID", -1);
            poseName = intent.getStringExtra("IMAGE_NAME");
            poseBenefits = intent.getStringExtra("IMAGE_BENEFITS");
        } else if (activityValue.equals("POSE2")) {
            imageId = intent.getIntExtra("IMAGE_ID1", -1);
            poseName = intent.getStringExtra("IMAGE_NAME1");
            poseBenefits = intent.getStringExtra("IMAGE_BENEFITS1");
        }
        readyCount = 0;

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");

        readyLayout = findViewById(R.id.lay_ready);
        startLayout = findViewById(R.id.lay_start);
        readyText = findViewById(R.id.tv_ready);
        readyText.setTypeface(font);

        backButton = findViewById(R.id.back);
        allImagesView = findViewById(R.id.all_images);
        nameText = findViewById(R.id.name);
        nameText.setTypeface(font);
        startButton = findViewById(R.id.start);
        startButton.setTypeface(font);
        skipButton = findViewById(R.id.skip);
        skipButton.setTypeface(font);

        progressBar = findViewById(R.id.progress);
        infoButton = findViewById(R.id.iv_info);
        matImage=findViewById(R.id.all_mat);
        potImage=findViewById(R.id.all_pot);
        shadowImage=findViewById(R.id.all_shadow);
        bgLayout=findViewById(R.id.all_bgs);
        petAnimation=findViewById(R.id.all_pet);
        // Starts the pet animation before setPurchaseItems may swap in the saved pet's animation.
        petAnimation.playAnimation();

        allImagesView.setImageResource(imageId);
        nameText.setText(poseName);
        infoButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Start hides its panel, then disables and hides itself so a second tap cannot begin
        // another countdown.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLayout.setVisibility(View.GONE);
                playsound();
                v.setEnabled(false);
                v.setVisibility(View.INVISIBLE);
                readyTime();
            }
        });

        // Skip cancels the hold timer if one exists, then closes the screen through finishYoga.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playsound();
                if (yogaTimer != null) {
                    yogaTimer.cancel();
                    yogaTimer = null;
                }
                finishYoga();
            }
        });

        // The ad view must exist before setAd hands it the layout.
        myAdView = new MyAdView(this);
        setAd();
        setPurchaseItems();
    }

    /**
     * Fills adViewTop with a banner unless MainActivity.isBuy is set; onResume can hide the slot
     * again based on the saved buy choice.
     */
    private void setAd() {
        adLayout = (FrameLayout) findViewById(R.id.adViewTop);
        if (!MainActivity.isBuy) {
            myAdView.SetAD(adLayout);
        } else {
            adLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies saved decorations from four keys: mat, pot, pet and background. A missing key clears
     * that view, an item image of "blank" also clears it, and any other name is turned into a
     * drawable id by TypeMapper. The shadow is shown only when no mat is saved.
     */
    private void setPurchaseItems(){
        if(prefUtil.getYogaModel("yoga_details_mat")==null){
            matImage.setImageResource(0);
            shadowImage.setVisibility(View.VISIBLE);
            shadowImage.setImageResource(R.drawable.shadow);
        }
        else{
            matItem=prefUtil.getYogaModel("yoga_details_mat");
            shadowImage.setVisibility(View.INVISIBLE);
            if(!matItem.getItemImage().equals("blank")){
                matImage.setImageResource(TypeMapper.getDrawableIdFromString(matItem.getItemImage(),this));
            }
            else{
                matImage.setImageResource(0);
            }

        }
        if(prefUtil.getYogaModel("yoga_details_pot")==null){
            potImage.setImageResource(0);
        }
        else{
            potItem=prefUtil.getYogaModel("yoga_details_pot");
            if(!potItem.getItemImage().equals("blank")){
                potImage.setImageResource(TypeMapper.getDrawableIdFromString(potItem.getItemImage(),this));
            }
            else{
                potImage.setImageResource(0);
            }
        }
        if(prefUtil.getYogaModel("yoga_details_pet")==null){
            petAnimation.setImageResource(0);
        }
        else{
            petItem=prefUtil.getYogaModel("yoga_details_pet");
            // An animation name the pet view cannot load is caught and logged, so the screen still
            // opens.
            try {
                petAnimation.setAnimation(petItem.getPetImages());
            }catch (Exception e){
                Log.d("lottee error",petItem.getPetImages());
            }
        }
        if(prefUtil.getYogaModel("yoga_details_bg")==null){
            bgLayout.setBackground(null);
        }
        else{
            bgItem=prefUtil.getYogaModel("yoga_details_bg");
            if(!bgItem.getItemImage().equals("blank")){
                bgLayout.setBackgroundResource(TypeMapper.getDrawableIdFromString(bgItem.getItemImage(),this));
            }
            else{
                bgLayout.setBackgroundResource(0);
            }
        }
    }


    /**
     * Each call fades readyText over 1500 ms; the text for the current readyCount is set when the
     * fade starts, and the end callback advances the count and calls readyTime again. Trace: 0
     * shows ready, 1 shows set, 2 shows go; after go the count reaches 3, resets to 0, hides the
     * overlay and starts the hold, so the lead-in lasts about 4500 ms.
     */
    private void readyTime() {
        readyLayout.setVisibility(View.VISIBLE);
        Animation fadeOut_animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut_animation.setDuration(1500);
        readyText.startAnimation(fadeOut_animation);
        fadeOut_animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (readyCount == 0) {
                    readyText.setText(getString(R.string.ready));
                } else if (readyCount == 1) {
                    readyText.setText(getString(R.string.set));
                } else if (readyCount == 2) {
                    readyText.setText(getString(R.string.go));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (++readyCount >= 3) {
                    readyCount = 0;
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

    /**
     * Swaps start for skip, then counts down MyConstant.yoga_duration ms with ticks requested
     * every 1 ms. The bar's max is that same duration, so progress equals the milliseconds left
     * and the bar empties as time runs out; with a 30000 ms duration, 10000 ms in it reads 20000
     * of 30000.
     */
    private void startYoga() {
        startLayout.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);

        progressBar.setMax(MyConstant.yoga_duration);
        yogaTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast keeps the value exact because it never exceeds yoga_duration, which
                // setMax already takes as an int.
                int left = (int) millisUntilFinished;
                progressBar.setProgress(left);
            }

            @Override
            public void onFinish() {
                finishYoga();
            }
        };
        yogaTimer.start();
    }

    /**
     * Shared end of the hold, reached from the timer finishing and from skip: cancels and clears
     * the timer, resets the bar, closes an open info dialog, then finishes.
     */
    private void finishYoga() {
        if (yogaTimer != null) {
            yogaTimer.cancel();
            yogaTimer = null;
        }
        progressBar.setProgress(0);
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        finish();
    }

    /**
     * Builds the info dialog from the same imageId, poseName and poseBenefits as the main view. It
     * is not cancelable, so only the close icon or finishYoga dismisses it; each tap builds a new
     * dialog and overwrites infoDialog.
     */
    private void createInfoDialogView() {
        View view = LayoutInflater.from(List_item_ViewerActivity.this)
                .inflate(R.layout.dialog_pose_info, null);
        ImageView close = view.findViewById(R.id.close);
        Animation a = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        close.startAnimation(a);
        TextView name = view.findViewById(R.id.txt_name);
        TextView info = view.findViewById(R.id.txt_info);
        ImageView img = view.findViewById(R.id.txt_image);
        img.setImageResource(imageId);
        name.setText(poseName);
        info.setText(poseBenefits);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

        builder.setView(view);
        builder.setCancelable(false);
        infoDialog = builder.show();
        Utils.hideNavigationDialog(infoDialog);
        close.setOnClickListener(view1 -> {
            mediaPlayer.playSound(R.raw.button_click);
            infoDialog.dismiss();
        });
    }


    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1.0f);
        }
    }

    /**
     * Has the android:onClick handler signature. Stops the timer, finishes this screen and opens
     * MainActivity.
     */
    public void home(View view) {
        animateClick(view);
        playsound();
        finishActivity();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Same as home but only closes this screen.
     */
    public void exit(View view) {
        animateClick(view);
        playsound();
        finishActivity();
    }

    /**
     * Exit path for back, home and exit: cancels the timer so its callbacks stop, then finishes.
     */
    private void finishActivity() {
        if (yogaTimer != null) {
            yogaTimer.cancel();
            yogaTimer = null;
        }
        finish();
    }

    /**
     * Runs the default back handling, then also cancels the timer through finishActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Shared listener for the back arrow and info icon only; start and skip have their own
     * listeners. Its click sound goes through mediaPlayer, not playsound().
     */
    @Override
    public void onClick(View v) {
        mediaPlayer.playSound(R.raw.button_click);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_info:
                createInfoDialogView();
                break;
        }
    }

    /**
     * Hides the navigation bar each time the screen returns, and hides the ad slot when the saved
     * buy choice is positive; adLayout is already bound by setAd during onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        if (soundPreference.getBuyChoice(this) > 0){
            adLayout.setVisibility(View.INVISIBLE);
        }
    }
}
