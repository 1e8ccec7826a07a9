/*
 * Runs a timed yoga workout screen. It reads a mode string and pose details from the launching
 * intent, builds pose lists from string and image resource arrays, and moves each pose through a
 * Ready/Set/Go countdown, a hold drawn on a progress bar and a rest dialog. "POSE", "POSE2" and
 * "CUSTOM_POSE" show a single pose, "CHALLENGE" walks a fixed array of indexes into the pose list,
 * and the other modes walk a shuffled subset. The name, image and benefits of the pose on screen
 * are copied into static MyConstant fields, which the info dialog reads. The timers, the paused
 * flag and readyStep are shared by the lifecycle callbacks and the countdown chain, so onPause can
 * stop a running pose and make the user press start again.
 */
package com.pelralio.yogakidsworkouts.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.CommonInterface.DialogListener;
import com.pelralio.yogakidsworkouts.MyBounceInterpolator;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.poses.Pose_ListActivity;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.TypeMapper;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.util.DialogClassUtil;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.ScreenWH;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The activity is the click listener for every control that initIds registers, and for the
 * purchased mat, pot and pet views, so onClick dispatches on the view id.
 */
public class AllActivity extends AppCompatActivity implements View.OnClickListener {
    private MyAdView myAdView;
    /**
     * Main-looper handler that runs the 700 ms delayed starts of the ready countdown;
     * finishActivity removes all its pending callbacks, so a queued start cannot run after the
     * screen closes.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    String activityValue;
    MediaPlayer mainMusicPlayer;
    /**
     * clickLocked debounces onClick, paused stops the ready countdown chain and blocks new steps,
     * and musicMuted is recomputed on each startMainMusic call.
     */
    boolean clickLocked, paused, musicMuted;
    SharedPreference settings;
    /**
     * readyStep picks Ready (0), Set (1) or Go (2); poseIndex indexes poses while poseCount is the
     * 1-based number shown to the user; challengeIndex indexes challengeIds, and challengeLast is
     * its last valid position.
     */
    int readyStep, halfScreenHeight, poseIndex, screenWidth, poseCount = 1, imageResId, challengePos, challengeIndex, challengeLast;
    /**
     * countValue holds the shown pose number when a hold ends; names and infos are read by
     * position, in parallel with picturesArray.
     */
    String countValue, imageName, customImageUrl, names[], infos[];
    TextView poseCountText, maxText, readyText, nameText, dividerText;
    ImageView poseImage, favouriteIcon, listIcon, infoIcon, backIcon, homeIcon, matImage, potImage, shadowImage;
    LottieAnimationView petAnimation;
    LinearLayout bgLayout;
    Button startButton, skipButton;
    AppCompatDialog infoDialog;
    /**
     * Its length sets how many All_Poses loadImages builds and how many poses initProcess copies.
     */
    TypedArray picturesArray;
    FrameLayout readyLayout, startLayout;
    /**
     * allPoses keeps every pose in resource order; poses is the working list for the current mode,
     * shuffled in Setup_Yoga and rebuilt unshuffled for challenges.
     */
    ArrayList<All_Poses> allPoses, poses;
    DataBaseHelper dbHelper;
    ProgressBar progressBar;
    SharedPrefUtil sharedPrefUtil;
    /**
     * Filled by setPurchaseItems from shared preferences, and only when the matching item has been
     * bought.
     */
    PurchaseItem bgItem;

    PurchaseItem petItem;
    PurchaseItem matItem;
    PurchaseItem potItem;


    /**
     * yogaTimer times a normal hold, restTimer the rest dialog, and challengeTimer a challenge
     * hold; onPause cancels all three.
     */
    CountDownTimer yogaTimer;
    CountDownTimer restTimer;
    CountDownTimer challengeTimer;
    FrameLayout adContainer;
    ScrollView scrollView;
    Typeface font;
    FirebaseAnalytics analytics;
    MyMediaPlayer soundPlayer;
    DialogClassUtil dialogUtil;
    /**
     * Positions in poses for the chosen challenge, in the order they are performed; assigned in
     * initProcess.
     */
    int[] challengeIds;

    /**
     * Stops the hold and rest timers and resets the countdown the same way onPause does, then
     * opens the pose list with the current mode as its extra, so coming back needs the start
     * button again.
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
        paused = true;
        readyLayout.setVisibility(View.GONE);
        readyText.clearAnimation();
        readyStep = 0;

        // Each branch passes the same string it tests, so the list screen receives the current
        // mode unchanged; modes outside these six open nothing.
        if (activityValue.equals("EASY")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "EASY");
            startActivity(i);
        }
        if (activityValue.equals("MEDIUM")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "MEDIUM");
            startActivity(i);
        }
        if (activityValue.equals("HARD")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "HARD");
            startActivity(i);
        }
        if (activityValue.equals("ALL")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "ALL");
            startActivity(i);
        }
        if (activityValue.equals("ANIMAL")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "ANIMAL");
            startActivity(i);
        }
        if (activityValue.equals("DUAL")) {
            Intent i = new Intent(this, Pose_ListActivity.class);
            i.putExtra("ACTIVITY_VALUE", "DUAL");
            startActivity(i);
        }

    }

    /**
     * Sets which controls each mode shows and puts the first pose on screen. The shuffle runs for
     * every mode, so list modes begin at a random pose. Challenge mode rebuilds poses in
     * initProcess, so the shuffle has no effect on it, and single-pose modes have nothing to
     * shuffle.
     */
    private void Setup_Yoga() {
        Collections.shuffle(poses);
        Random rand = new Random();
        if (activityValue.equals("POSE") || activityValue.equals("POSE2") || activityValue.equals("CUSTOM_POSE")) {
            if (activityValue.equals("POSE") || activityValue.equals("POSE2")) {
                // POSE and POSE2 receive a drawable resource id; CUSTOM_POSE receives an image
                // location that Glide loads into a view sized to the full screen width and half
                // the screen height.
                poseImage.setImageResource(imageResId);
            } else {
                ViewGroup.LayoutParams layoutParams = poseImage.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = halfScreenHeight;
                poseImage.setPadding(0, 10, 0, 0);
                poseImage.setLayoutParams(layoutParams);
                Glide.with(this).load(customImageUrl).into(poseImage);
            }
            // Counters, heart, list and info controls are hidden for a single pose, and only the
            // home icon remains for leaving.
            nameText.setText(imageName);
            maxText.setVisibility(View.INVISIBLE);
            poseCountText.setVisibility(View.INVISIBLE);
            favouriteIcon.setVisibility(View.INVISIBLE);
            listIcon.setVisibility(View.INVISIBLE);
            homeIcon.setVisibility(View.VISIBLE);
            dividerText.setVisibility(View.INVISIBLE);
            infoIcon.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.VISIBLE);
            poseIndex = 0;

        } else {
            poseIndex = 0;
            if (activityValue.equals("CHALLENGE")) {
                startButton.setVisibility(View.VISIBLE);
                infoIcon.setVisibility(View.VISIBLE);
                homeIcon.setVisibility(View.VISIBLE);
                maxText.setVisibility(View.VISIBLE);
                poseCountText.setVisibility(View.VISIBLE);
                favouriteIcon.setVisibility(View.INVISIBLE);
                listIcon.setVisibility(View.INVISIBLE);
                dividerText.setVisibility(View.VISIBLE);
                // initProcess chooses the challenge sequence and shows its first pose; the heart
                // and list are hidden because challenges don't use poseIndex.
                initProcess();

            } else {
                startButton.setVisibility(View.VISIBLE);
                infoIcon.setVisibility(View.VISIBLE);
                homeIcon.setVisibility(View.INVISIBLE);
                maxText.setVisibility(View.VISIBLE);
                poseCountText.setVisibility(View.VISIBLE);
                favouriteIcon.setVisibility(View.VISIBLE);
                listIcon.setVisibility(View.VISIBLE);
                dividerText.setVisibility(View.VISIBLE);

                // get(0) needs at least one pose in the list; a mode that loadImages does not
                // recognise leaves poses empty, and this call would then throw.
                poseImage.setImageResource(poses.get(poseIndex).getImg_id());
                nameText.setText(poses.get(poseIndex).getName());

                // The info dialog reads these static fields, so they must be updated each time the
                // pose on screen changes.
                MyConstant.POSE_NAME = poses.get(poseIndex).getName();
                MyConstant.POSE_IMAGE = poses.get(poseIndex).getImg_id();
                MyConstant.POSE_INFO = poses.get(poseIndex).getBenefits();

                // maxText shows the total and poseCountText the 1-based position; with 20 poses
                // the first screen reads 1 and 20.
                maxText.setText(String.valueOf(poses.size()));
                poseCountText.setText(String.valueOf(poseCount));

                // Favourites are keyed by the pose's original resource index from getIndex, not by
                // its place in the shuffled list, so a pose keeps its heart state in every order.
                if (IsFavorite(poses.get(poseIndex).getIndex())) {
                    favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart));
                } else {
                    favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart_outline));
                }
            }


        }


    }

    /**
     * A 200 ms pop-in played on every tapped control, including taps that the click lock then
     * ignores.
     */
    private void animateClick(View view) {
        Animation pop_in = AnimationUtils.loadAnimation(AllActivity.this, R.anim.pop_in_low);
        pop_in.setDuration(200);
        view.startAnimation(pop_in);
    }

    /**
     * Builds the info dialog from the MyConstant pose fields. It cannot be cancelled, so only the
     * close icon dismisses it. It is stored in infoDialog so that restTime and skipYoga can close
     * it before showing their own dialogs.
     */
    private void createInfoDialogView() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pose_info, null);

        ImageView close = view.findViewById(R.id.close);
        close.startAnimation(AnimationUtils.loadAnimation(AllActivity.this, R.anim.zoomin_zoomout_coloringbook));
        TextView txt_name = view.findViewById(R.id.txt_name);
        TextView txt_info = view.findViewById(R.id.txt_info);
        ImageView txt_image = view.findViewById(R.id.txt_image);
        txt_image.setImageResource(MyConstant.POSE_IMAGE);
        txt_name.setText(MyConstant.POSE_NAME);
        txt_info.setText(MyConstant.POSE_INFO);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setView(view);
        builder.setCancelable(false);
        infoDialog = builder.show();
        Utils.hideNavigationDialog(infoDialog);
        close.setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.button_click);
            infoDialog.dismiss();
        });

    }

    /**
     * Centered short toast used instead of the coin dialog when a single-pose session ends.
     */
    private void customToastGetCoin() {
        LayoutInflater inflater = getLayoutInflater();
        View toastRoot = inflater.inflate(R.layout.custom_toast, null);
        TextView text = toastRoot.findViewById(R.id.customToastText);
        text.setText("Awesome!\n You finished it");
        Toast toast = new Toast(getApplicationContext());
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Disables the view for 700 ms so quick repeat taps on start or skip are dropped. The
     * re-enable is posted to its own Handler, so finishActivity clearing the shared handler does
     * not cancel it.
     */
    private void disable(final View v) {
        v.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 700);
    }

    /**
     * Keeps the purchased decorations from opening the shop while a countdown or hold is running.
     */
    private void disableItems() {
        matImage.setClickable(false);
        potImage.setClickable(false);
        petAnimation.setClickable(false);

    }

    /**
     * The screen height is halved here. For example, a 1920-pixel-tall screen gives
     * halfScreenHeight 960, which the custom-pose image uses as its height.
     */
    private void displaySize() {
        halfScreenHeight = ScreenWH.getHeight(this);
        screenWidth = ScreenWH.getWidth(this);
        halfScreenHeight = halfScreenHeight / 2;
    }

    /**
     * Restores the shop shortcut on the decorations between poses.
     */
    private void enableItems() {
        matImage.setClickable(true);
        potImage.setClickable(true);
        petAnimation.setClickable(true);
    }

    /**
     * Toggles the current pose in the "Favourite" table. If IsFavorite finds it, the row keyed by
     * the pose index is deleted, and the outline heart is shown only when at least one row was
     * removed. Otherwise the index and name are inserted, and the filled heart is shown only if
     * the insert succeeded. The bounce animation plays either way, and any exception is printed
     * without changing the icon.
     */
    private void favourite() {

        try {

            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.04, 20);
            myAnim.setInterpolator(interpolator);
            favouriteIcon.startAnimation(myAnim);
            int poses_index = poses.get(poseIndex).getIndex();
            String name = nameText.getText().toString();
            if (IsFavorite(poses.get(poseIndex).getIndex())) // Delete Data
            {
                int deletedRows = dbHelper.delete_item2("Favourite", String.valueOf(poses_index));
                if (deletedRows != 0)
                    favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart_outline));
            } else // Insert data
            {
                String poses_name = poses.get(poseIndex).getName();
                boolean isInserted = dbHelper.insertData(poses_index, poses_name, "Favourite");
                if (isInserted)
                    favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the hold and rest timers and drops every pending delayed start on the shared handler
     * before finishing, so readyTime cannot fire on a closing screen.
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
     * Reads the launch extras for the mode. activityValue must be present, because it is compared
     * with equals right away. POSE and CUSTOM_POSE both use the key IMAGE_ID, but as an int
     * resource for one and a string location for the other; POSE2 uses its own keys. Missing ids
     * default to -1, and a missing challenge position defaults to 0.
     */
    private void getPoseDetails() {
        Intent intent = getIntent();
        activityValue = intent.getStringExtra("ACTIVITY_VALUE");
        if (activityValue.equals("POSE")) {
            imageResId = intent.getIntExtra("IMAGE_ID", -1);
            imageName = intent.getStringExtra("IMAGE_NAME");
        } else if (activityValue.equals("POSE2")) {
            imageResId = intent.getIntExtra("IMAGE_ID1", -1);
            imageName = intent.getStringExtra("IMAGE_NAME1");
        } else if (activityValue.equals("CUSTOM_POSE")) {
            customImageUrl = intent.getStringExtra("IMAGE_ID");
            imageName = intent.getStringExtra("IMAGE_NAME");
        } else if (activityValue.equals("CHALLENGE")) {
            challengePos = intent.getIntExtra("pos", 0);

        }
    }

    /**
     * Binds the views, applies the font created in onCreate, and registers the fixed controls. The
     * mat, pot and pet get listeners only in setPurchaseItems, and only when bought. The font must
     * exist before this runs, and the pet animation starts playing here.
     */
    private void initIds() {
        startLayout = findViewById(R.id.lay_start);
        readyLayout = findViewById(R.id.lay_ready);
        readyText = findViewById(R.id.tv_ready);
        readyText.setTypeface(font);
        poseImage = findViewById(R.id.all_images);
        bgLayout = findViewById(R.id.all_bgs);
        matImage = findViewById(R.id.all_mat);
        potImage = findViewById(R.id.all_pot);
        petAnimation = findViewById(R.id.all_pet);
        petAnimation.playAnimation();
        shadowImage = findViewById(R.id.all_shadow);
        favouriteIcon = findViewById(R.id.favourite);
        startButton = findViewById(R.id.start);
        startButton.setTypeface(font);
        skipButton = findViewById(R.id.skip);
        skipButton.setTypeface(font);
        nameText = findViewById(R.id.name);
        nameText.setTypeface(font);
        poseCountText = findViewById(R.id.count);
        poseCountText.setTypeface(font);
        maxText = findViewById(R.id.max);
        maxText.setTypeface(font);
        progressBar = findViewById(R.id.progress);
        backIcon = findViewById(R.id.back);
        listIcon = findViewById(R.id.list);
        infoIcon = findViewById(R.id.iv_info);
        scrollView = findViewById(R.id.scrollView);
        homeIcon = findViewById(R.id.home);
        dividerText = findViewById(R.id.divider);
        backIcon.setOnClickListener(this);
        listIcon.setOnClickListener(this);
        favouriteIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        startButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        homeIcon.setOnClickListener(this);
    }

    /**
     * Copies every pose in resource order into poses, so each entry of challengeIds selects the
     * same pose no matter how Setup_Yoga shuffled the list.
     */
    private void initProcess() {
        poses.clear();
        for (int i = 0; i < picturesArray.length(); i++) {
            poses.add(allPoses.get(i));

        }


        // challengePos is 0-based, so pos 0 selects case 1 and pos 29 selects case 30; positions
        // outside 1 to 30 leave challengeIds unassigned by this switch.
        int position = challengePos + 1;
        if (position < 31) {
            switch (position) {
                case 1:
                    // Each array lists positions in poses in the order they are performed; most
                    // have ten entries and case 9 has nine, and challengeLast is derived from the
                    // length so both work.
                    challengeIds = new int[]{62, 63, 64, 65, 47, 3, 9, 69, 70, 10};
                    break;
                case 2:
                    challengeIds = new int[]{62, 63, 64, 65, 68, 9, 2, 3, 0, 10};
                    break;
                case 3:
                    challengeIds = new int[]{72, 64, 65, 69, 70, 4, 5, 13, 9, 11};
                    break;
                case 4:
                    challengeIds = new int[]{72, 64, 65, 69, 70, 0, 1, 3, 9, 10};
                    break;
                case 5:
                    challengeIds = new int[]{62, 64, 65, 67, 68, 4, 7, 3, 9, 10};
                    break;
                case 6:
                    challengeIds = new int[]{62, 64, 65, 67, 68, 1, 5, 13, 9, 11};
                    break;
                case 7:
                    challengeIds = new int[]{62, 64, 65, 61, 70, 67, 2, 3, 9, 10};
                    break;
                case 8:
                    challengeIds = new int[]{62, 64, 65, 69, 7, 0, 1, 3, 9, 10};
                    break;
                case 9:
                    challengeIds = new int[]{62, 64, 65, 69, 67, 68, 3, 9, 11};
                    break;
                case 10:
                    challengeIds = new int[]{61, 62, 54, 65, 69, 63, 68, 13, 9, 10};
                    break;
                case 11:
                    challengeIds = new int[]{62, 64, 65, 17, 22, 23, 4, 3, 9, 10};
                    break;
                case 12:
                    challengeIds = new int[]{62, 64, 30, 23, 24, 28, 29, 3, 9, 11};
                    break;
                case 13:
                    challengeIds = new int[]{62, 64, 65, 38, 17, 21, 26, 3, 9, 10};
                    break;

                case 14:
                    challengeIds = new int[]{62, 64, 65, 21, 22, 23, 24, 13, 9, 11};
                    break;

                case 15:
                    challengeIds = new int[]{62, 64, 65, 25, 26, 27, 28, 3, 9, 10};
                    break;
                case 16:
                    challengeIds = new int[]{62, 64, 65, 33, 17, 22, 29, 3, 9, 10};
                    break;
                case 17:
                    challengeIds = new int[]{62, 64, 65, 17, 21, 25, 26, 3, 9, 11};
                    break;
                case 18:
                    challengeIds = new int[]{62, 64, 65, 21, 22, 23, 27, 13, 9, 10};
                    break;
                case 19:
                    challengeIds = new int[]{62, 64, 33, 17, 21, 24, 26, 3, 9, 10};
                    break;
                case 20:
                    challengeIds = new int[]{62, 64, 49, 4, 38, 26, 28, 13, 9, 11};
                    break;
                case 21:
                    challengeIds = new int[]{62, 64, 65, 30, 31, 33, 21, 3, 9, 11};
                    break;
                case 22:
                    challengeIds = new int[]{62, 64, 49, 41, 45, 24, 25, 3, 9, 10};
                    break;
                case 23:
                    challengeIds = new int[]{62, 64, 30, 45, 44, 25, 29, 3, 9, 10};
                    break;
                case 24:
                    challengeIds = new int[]{62, 64, 65, 4, 42, 24, 29, 13, 9, 11};
                    break;
                case 25:
                    challengeIds = new int[]{62, 64, 65, 33, 40, 43, 27, 3, 9, 10};
                    break;
                case 26:
                    challengeIds = new int[]{62, 64, 56, 46, 52, 53, 57, 13, 9, 11};
                    break;
                case 27:
                    challengeIds = new int[]{62, 64, 30, 38, 40, 42, 47, 3, 9, 10};
                    break;
                case 28:
                    challengeIds = new int[]{62, 64, 65, 43, 45, 47, 44, 13, 9, 10};
                    break;
                case 29:
                    challengeIds = new int[]{62, 64, 49, 38, 39, 42, 47, 3, 9, 11};
                    break;
                case 30:
                    challengeIds = new int[]{62, 64, 65, 41, 42, 43, 44, 13, 9, 10};
                    break;
            }
        }


        // Every challenge starts at its first entry, including when a new challenge is opened.
        challengeIndex = 0;

        // With ten entries challengeLast is 9, and loadNextChallenge takes its finish branch once
        // challengeIndex reaches 10.
        challengeLast = challengeIds.length - 1;
        // challengeIndex is 0 here, so challengeIds[0] and challengeIds[challengeIndex] name the
        // same pose.
        poseImage.setImageResource(poses.get(challengeIds[0]).getImg_id());
        nameText.setText(poses.get(challengeIds[challengeIndex]).getName());

        MyConstant.POSE_NAME = poses.get(challengeIds[challengeIndex]).getName();
        MyConstant.POSE_IMAGE = poses.get(challengeIds[challengeIndex]).getImg_id();
        MyConstant.POSE_INFO = poses.get(challengeIds[challengeIndex]).getBenefits();
    }


    /**
     * Any failure while creating or configuring the background music is swallowed, and
     * mainMusicPlayer may stay null; pauseMainMusic, startMainMusic and onDestroy all check for
     * null before using it.
     */
    private void instializeMusic() {
        try {

            mainMusicPlayer = MediaPlayer.create(this, R.raw.yoga_bg);
            mainMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mainMusicPlayer.prepare();

        } catch (Exception ignored) {


        }


    }

    /**
     * Builds one All_Poses per entry of the picture array, holding its position, drawable id, name
     * and benefits text. The mode then picks which of them go into poses. Each range below uses an
     * inclusive upper bound from MyConstant, so a range from 20 to a maximum m holds m - 19 poses.
     * The single-pose and challenge modes add nothing here.
     */
    private void loadImages() {
        allPoses = new ArrayList<>();
        poses = new ArrayList<>();

        names = getResources().getStringArray(R.array.all_name);
        infos = getResources().getStringArray(R.array.all_info);
        picturesArray = getResources().obtainTypedArray(R.array.all_picture);

        for (int i = 0; i < picturesArray.length(); i++) {
            // getResourceId returns -1 when an entry is not a resource reference; names and infos
            // must hold at least as many entries as the picture array, or indexing them throws.
            allPoses.add(new All_Poses(i, picturesArray.getResourceId(i, -1), names[i], infos[i]));

        }

        if (activityValue.equals("EASY")) {
            for (int i = 0; i <= MyConstant.Easy_Max_Index; i++) {
                poses.add(allPoses.get(i));
            }
        }


        if (activityValue.equals("MEDIUM")) {
            for (int i = 20; i <= MyConstant.Medium_Max_Index; i++) {
                poses.add(allPoses.get(i));
            }
        }

        if (activityValue.equals("HARD")) {
            for (int i = 37; i <= MyConstant.Hard_Max_Index; i++) {
                poses.add(allPoses.get(i));
            }
        }

        // All Yoga data is loading
        if (activityValue.equals("ALL")) {
            for (int i = 0; i < allPoses.size(); i++) {
                poses.add(allPoses.get(i));
            }
        }

        // Yoga Animals
        if (activityValue.equals("ANIMAL")) {
            for (int k = 61; k <= MyConstant.Animals_Max_Index; k++) {
                poses.add(allPoses.get(k));
            }
        }

        // Yoga Dual
        if (activityValue.equals("DUAL")) {
            for (int k = 76; k <= MyConstant.Dual_Max_Index; k++) {
                poses.add(allPoses.get(k));
            }
        }


    }

    /**
     * Runs after a rest to show the next list pose. Past the end of the list, poseIndex wraps back
     * to 0 while poseCount keeps counting. The autoplay setting is read each time, so changing it
     * takes effect at the next pose. With autoplay on, the countdown starts by itself after 700
     * ms; otherwise the user must press start.
     */
    private void loadNext() {
        enableItems();
        // Both counters move on together after the rest: the heart saves the pose on screen, and a
        // pose started again after a pause keeps its number.
        poseIndex++;
        poseCount++;
        // With five poses, the pose after index 4 would set poseIndex to 5, which fails this test,
        // so the else branch shows index 0 again.
        if (poseIndex < poses.size()) {
            if (IsFavorite(poses.get(poseIndex).getIndex())) {
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart));
            } else {
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_heart_outline));
            }
            poseImage.setImageResource(poses.get(poseIndex).getImg_id());
            nameText.setText(poses.get(poseIndex).getName());
            MyConstant.POSE_NAME = poses.get(poseIndex).getName();
            MyConstant.POSE_IMAGE = poses.get(poseIndex).getImg_id();
            MyConstant.POSE_INFO = poses.get(poseIndex).getBenefits();
            poseCountText.setText(String.valueOf(poseCount));
        } else {
            poseIndex = 0;
            poseImage.setImageResource(poses.get(poseIndex).getImg_id());
            nameText.setText(poses.get(poseIndex).getName());
            MyConstant.POSE_NAME = poses.get(poseIndex).getName();
            MyConstant.POSE_IMAGE = poses.get(poseIndex).getImg_id();
            MyConstant.POSE_INFO = poses.get(poseIndex).getBenefits();
            poseCountText.setText(String.valueOf(poseCount));


        }
        // The start button is hidden and the items disabled before the delayed countdown, matching
        // what a manual start does in onClick.
        boolean isAutoPlay = settings.getSettingAutoPlay(this);
        if (isAutoPlay) {
            startButton.setVisibility(View.GONE);
            disableItems();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    readyTime();
                }
            }, 700);

        } else {
            enableItems();

        }
    }

    /**
     * Runs after a challenge rest: it either shows the next pose in challengeIds or ends the
     * challenge. On completion the activity is finished first, the static challenge flags are set,
     * an interstitial is requested and reloaded, and CongratulationActivity opens with the
     * original challenge position.
     */
    private void loadNextChallenge() {
        enableItems();
        Utils.hideNavigation(this);
        skipButton.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        // Advanced after the rest, so a pose started again after a pause keeps its place; after
        // the last pose challengeIndex equals challengeLast + 1 and the finish branch is taken.
        challengeIndex++;
        if (challengeIndex <= challengeLast) {
            // The shown number is challengeIndex + 1, so index 3 displays 4.
            poseCountText.setText(String.valueOf(challengeIndex + 1));
            poseImage.setImageResource(poses.get(challengeIds[challengeIndex]).getImg_id());
            nameText.setText(poses.get(challengeIds[challengeIndex]).getName());
            MyConstant.POSE_NAME = poses.get(challengeIds[challengeIndex]).getName();
            MyConstant.POSE_IMAGE = poses.get(challengeIds[challengeIndex]).getImg_id();
            MyConstant.POSE_INFO = poses.get(challengeIds[challengeIndex]).getBenefits();


        } else {
            finish();
            MyConstant.isfromChallenge = true;
            MyAdmob.showInterstitial(this);
            MyAdmob.createAd(this);
            Intent intent = new Intent(this, CongratulationActivity.class);
            MyConstant.ChallengeComplete = true;
            intent.putExtra("pos", challengePos);

            startActivity(intent);
        }
        // After the finish branch has called finish(), isFinishing is true, so no autoplay
        // countdown is queued on the closing screen.
        if (settings.getSettingAutoPlay(this) && !isFinishing()) {
            startButton.setVisibility(View.GONE);
            disableItems();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readyTime();
                }
            }, 700);
        } else {
            enableItems();
        }
    }

    /**
     * Sends one "My_yoga_type" analytics event whose "yoga" value names the list mode; any other
     * mode sends the event with an empty bundle.
     */
    private void logEvent() {
        Bundle bundle = new Bundle();
        if (activityValue.equals("ALL")) {
            bundle.putString("yoga", "All");
        } else if (activityValue.equals("EASY")) {
            bundle.putString("yoga", "Easy");
        } else if (activityValue.equals("MEDIUM")) {
            bundle.putString("yoga", "Medium");
        } else if (activityValue.equals("HARD")) {
            bundle.putString("yoga", "Hard");
        } else if (activityValue.equals("ANIMAL")) {
            bundle.putString("yoga", "Animal");
        }
        analytics.logEvent("My_yoga_type", bundle);
    }

    /**
     * Plays a SoundManager effect only when the sound setting loaded in onCreate is on.
     */
    private void playsound(int sound) {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(sound, 1);
        }
    }

    /**
     * Runs one step of the Ready/Set/Go countdown. Each call shows the ready layout and plays a
     * 1500 ms fade. Its start handler picks the word from readyStep, and its end handler advances
     * readyStep and either calls this method again or starts the hold. From readyStep 0 this shows
     * Ready, then Set, then Go, about 4.5 seconds in all, and then resets readyStep to 0.
     */
    private void readyTime() {
        readyLayout.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation.setDuration(1500);
        readyText.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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

                // onPause and the list screen clear the animation, which also ends it; once paused
                // is set the chain stops here and readyStep stays 0, so no pose starts unseen.
                if (paused) return;
                readyStep++;
                if (readyStep >= 3) {
                    readyStep = 0;
                    readyLayout.setVisibility(View.GONE);
                    if (activityValue.equals("CHALLENGE"))
                        startYogaChallenge();
                    else
                        startYoga();
                } else {
                    if (!paused) readyTime();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the rest dialog between poses and times it with restTimer. The info dialog is
     * dismissed first so it cannot stay over the rest screen. The close icon and the timer's end
     * follow the same path: refill the progress bar, show start, hide skip, and load the next pose
     * for the current mode.
     */
    private void restTime() {
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        final Dialog dialog = new Dialog(this);
        // The no-title window feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.timer_dialog);
        Utils.hideNavigationDialog(dialog);
        // Fields read inside the timer and the listeners are final locals, because the anonymous
        // classes and lambda capture them.
        final TextView time = dialog.findViewById(R.id.time);
        time.setTypeface(font);
        TextView restLabel = dialog.findViewById(R.id.textView);
        restLabel.setTypeface(font);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            animateClick(v);
            playsound(1);
            if (restTimer != null) {
                restTimer.cancel();
            }
            startButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            Utils.hideNavigation(this);
            dialog.dismiss();
            progressBar.setProgress(MyConstant.yoga_duration);
            Utils.hideNavigation(this);
            startButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            if (activityValue.equals("CHALLENGE")) {
                loadNextChallenge();
            } else {
                loadNext();
            }
        });
        // Ticks once a second and shows whole seconds left by integer division, so 4999 ms
        // remaining shows 4.
        restTimer = new CountDownTimer(MyConstant.rest_duration, 1000) {
            public void onTick(long millisUntilFinished) {
                playsound(4);
                time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                playsound(3);
                dialog.dismiss();
                progressBar.setProgress(MyConstant.yoga_duration);
                Utils.hideStatusBar(AllActivity.this);
                startButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                if (activityValue.equals("CHALLENGE")) {
                    loadNextChallenge();
                } else {
                    loadNext();
                }
            }
        };
        // On a finishing activity neither the dialog nor the timer starts, so loadNext or
        // loadNextChallenge is never reached.
        if (!isFinishing()) {
            dialog.show();
            restTimer.start();
        }
    }

    /**
     * A buy choice above zero hides the banner; otherwise MyAdView fills adContainer. adContainer
     * is bound here, and onResume reads it, so this must run in onCreate.
     */
    private void setAd() {
        adContainer = findViewById(R.id.adViewTop);

        final int adblock = settings.getBuyChoice(this);

        if (adblock > 0) {
            adContainer.setVisibility(View.INVISIBLE);

        } else {
            myAdView.SetAD(adContainer);
        }

    }

    /**
     * Decorates the scene from four purchase slots stored in shared preferences. A null model
     * means not bought, and the slot is cleared. An item image of "blank" means bought but empty.
     * Any other name is mapped to a drawable by TypeMapper. The floor shadow shows only while no
     * mat is bought. Failure to load the pet animation is logged, and the pet keeps its listener
     * either way.
     */
    private void setPurchaseItems() {

        if (sharedPrefUtil.getYogaModel("yoga_details_mat") == null) {//if not purchased then empty
            matImage.setImageResource(0);
            shadowImage.setVisibility(View.VISIBLE);
            shadowImage.setImageResource(R.drawable.shadow);

        } else {
            matItem = sharedPrefUtil.getYogaModel("yoga_details_mat");
            shadowImage.setVisibility(View.INVISIBLE);
            if (!matItem.getItemImage().equals("blank")) {
                matImage.setImageResource(TypeMapper.getDrawableIdFromString(matItem.getItemImage(), this));

            } else {
                matImage.setImageResource(0);

            }
            matImage.setOnClickListener(this);

        }
        if (sharedPrefUtil.getYogaModel("yoga_details_pot") == null) {// if not purchased then empty
            potImage.setImageResource(0);


        } else {
            potItem = sharedPrefUtil.getYogaModel("yoga_details_pot");
            if (!potItem.getItemImage().equals("blank")) {

                potImage.setImageResource(TypeMapper.getDrawableIdFromString(potItem.getItemImage(), this));
            } else {
                potImage.setImageResource(0);

            }
            potImage.setOnClickListener(this);

        }
        if (sharedPrefUtil.getYogaModel("yoga_details_pet") == null) {// if not purchased then empty
            petAnimation.setImageResource(0);


        } else {
            petItem = sharedPrefUtil.getYogaModel("yoga_details_pet");

            try {
                petAnimation.setAnimation(petItem.getPetImages());
            } catch (Exception e) {
                Log.d("lottee error", petItem.getPetImages());
            }

            petAnimation.setOnClickListener(this);

        }
        if (sharedPrefUtil.getYogaModel("yoga_details_bg") == null) {// if not purchased then empty
            bgLayout.setBackground(null);


        } else {
            bgItem = sharedPrefUtil.getYogaModel("yoga_details_bg");

            if (!bgItem.getItemImage().equals("blank")) {

                bgLayout.setBackgroundResource(TypeMapper.getDrawableIdFromString(bgItem.getItemImage(), this));
            } else {
                bgLayout.setBackgroundResource(0);

            }


        }


    }

    /**
     * CUSTOM_POSE and POSE show a bare scene with no decorations; POSE2 and every other mode show
     * purchases. onResume calls this again, so items bought in PurchaseActivity appear on return.
     */
    private void shopItemEnableDisable() {
        if (activityValue.equals("CUSTOM_POSE") || activityValue.equals("POSE")) {
            matImage.setImageResource(0);
            potImage.setImageResource(0);
            petAnimation.setImageResource(0);
            bgLayout.setBackgroundResource(0);
            shadowImage.setVisibility(View.INVISIBLE);
        } else {
            setPurchaseItems();
        }


    }

    /**
     * Ends the current hold early. Both hold timers are cancelled and the bar is emptied, then the
     * same test as at the end of a hold decides between a rest and the end of the session. With
     * autoplay off the start button comes back and the items are enabled; with autoplay on they
     * stay disabled, because the next countdown starts on its own after the rest.
     */
    private void skipYoga() {
        boolean isAutoPlay = settings.getSettingAutoPlay(this);
        if (!isAutoPlay) {
            startButton.setVisibility(View.VISIBLE);
            enableItems();
        } else {
            disableItems();
        }
        skipButton.setVisibility(View.GONE);
        if (yogaTimer != null) {
            yogaTimer.cancel();
        }
        if (challengeTimer != null) {
            challengeTimer.cancel();
        }
        progressBar.setProgress(0);
        countValue = poseCountText.getText().toString();
        // The shown number is parsed back to an int; with 20 poses, a display of 19 leads to a
        // rest and a display of 20 ends the session.
        if (Integer.parseInt(countValue) < poses.size()) {
            restTime();
        } else {
            if (infoDialog != null) {
                infoDialog.dismiss();
            }


            MyAdmob.showInterstitial(this);
            MyAdmob.createAd(this);
            MyConstant.isfromChallenge = false;
            if (activityValue.equals("CUSTOM_POSE") || activityValue.equals("POSE")) {
                customToastGetCoin();
            } else {
                // The coin dialog is given claimListener, which opens CongratulationActivity once
                // the reward is claimed.
                dialogUtil.alertCoinCollection(this, claimListener);

            }

        }

    }

    /**
     * Starts the hold for a list or single pose. The bar's maximum is the duration in
     * milliseconds, and a 1 ms tick sets progress to the time left, so the bar drains from full to
     * empty. When the timer ends, a pose count below the list size leads to a rest. Otherwise an
     * interstitial is shown and reloaded, POSE and CUSTOM_POSE restore the start button and show a
     * toast, and other modes show the coin dialog.
     */
    private void startYoga() {
        try {
            SoundManager.playSound(2, 1);
            startLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            progressBar.setMax(MyConstant.yoga_duration);
            // yoga_duration is read from settings in onCreate, so a duration change applies the
            // next time the activity is created.
            yogaTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {
                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    countValue = poseCountText.getText().toString();
                    if (Integer.parseInt(countValue) < poses.size()) {
                        restTime();
                    } else {

                        MyAdmob.showInterstitial(AllActivity.this);
                        MyAdmob.createAd(AllActivity.this);
                        MyConstant.isfromChallenge = false;
                        if (activityValue.equals("CUSTOM_POSE") || activityValue.equals("POSE")) {

                            SoundManager.playSound(2, 1);
                            skipButton.setVisibility(View.GONE);
                            startButton.setVisibility(View.VISIBLE);
                            customToastGetCoin();

                        } else {
                            dialogUtil.alertCoinCollection(AllActivity.this, claimListener);
                        }
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) millisUntilFinished);
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens CongratulationActivity without a challenge position and finishes this activity; the
     * dialog id is not used.
     */
    DialogListener claimListener = new DialogListener() {
        @Override
        public void onClaimFinish(int dialogID) {
            Intent intent = new Intent(AllActivity.this, CongratulationActivity.class);
            AllActivity.this.startActivity(intent);
            finish();
        }
    };

    /**
     * Starts a challenge hold with the same draining bar as startYoga. When it ends it always goes
     * to the rest dialog, even after the last pose, and loadNextChallenge then decides whether the
     * challenge is over. No timer starts if challengeIndex is already past challengeLast.
     */
    private void startYogaChallenge() {
        try {
            SoundManager.playSound(2, 1);
            SoundManager.playSound(1, 1);
            startLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            progressBar.setMax(MyConstant.yoga_duration);
            if (challengeIndex <= challengeLast) {
                challengeTimer = new CountDownTimer(MyConstant.yoga_duration, 1) {
                    @Override
                    public void onFinish() {
                        progressBar.setProgress(0);
                        restTime();
                    }

                    @Override
                    public void onTick(long millis) {
                        progressBar.setProgress((int) millis);
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every row returned by getAllData. Column 0 holds the pose index and column 2 the table
     * label, and the scan returns true at the first "Favourite" row whose index matches. The
     * cursor is closed on both exits. The cost grows with the number of stored rows, and this runs
     * on every pose change.
     */
    public boolean IsFavorite(int poses_index) {
        Cursor res = dbHelper.getAllData();
        while (res.moveToNext()) {
            int tab_index = res.getInt(0);
            String tab = res.getString(2);
            if (tab.equals("Favourite")) {
                if (poses_index == tab_index) {
                    res.close();
                    return true;
                }
            }
        }
        res.close();
        return false;
    }

    /**
     * Every tap animates and plays the click sound. A tap is handled only while clickLocked is
     * false, and handling one sets the lock. Each tap also posts an unlock 1000 ms later. For
     * example, a tap at 0 ms is handled, a tap at 500 ms is ignored, and the unlock from the first
     * tap clears the lock at 1000 ms.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        animateClick(v);
        playsound(1);
        final Handler unlockHandler = new Handler();
        unlockHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLocked = false;
            }
        }, 1000);
        if (!clickLocked) {
            switch (v.getId()) {

                case R.id.all_mat:
                case R.id.all_pet:
                case R.id.all_pot:
                    // The mat, pet and pot only have this listener once bought, so unbought
                    // decorations never open the shop.
                    startActivity(new Intent(this, PurchaseActivity.class));
                    break;
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.favourite:
                    favourite();
                    break;
                case R.id.home:
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case R.id.iv_info:
                    createInfoDialogView();
                    break;
                case R.id.list:
                    Pose_List();

                    break;
                case R.id.skip:
                    disable(v);
                    skipYoga();
                    break;
                // Clearing paused lets the countdown chain run again after a pause. The button is
                // hidden and debounced, and readyTime is posted through the shared handler so
                // finishActivity can cancel it before it fires.
                case R.id.start:
                    startLayout.setVisibility(View.GONE);
                    paused = false;
                    disable(v);
                    disableItems();
                    v.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            readyTime();
                        }
                    }, 700);

                    break;
            }
            clickLocked = true;
        }
    }

    /**
     * Order matters here. getPoseDetails sets activityValue before anything compares it. settings
     * must exist before music and preferences are read. initIds binds views before loadImages and
     * Setup_Yoga fill them. dbHelper must exist for IsFavorite, and yoga_duration must be loaded
     * before any timer starts. myAdView is created before setAd uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_all);
        MyAdmob.showInterstitial(this);
        Utils.hideStatusBar(this);
        MyAdmob.createAd(this);
        analytics = FirebaseAnalytics.getInstance(this);
        font = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        // Keeps the display awake for the whole workout, since holds and rests are timed on
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sharedPrefUtil = new SharedPrefUtil(this);
        soundPlayer = new MyMediaPlayer(getApplicationContext());
        dialogUtil = new DialogClassUtil(AllActivity.this);

        getPoseDetails();
        if (settings == null) {
            // Created only when settings is still null, so the same preference object serves the
            // whole activity.
            settings = new SharedPreference("name_sound", "key_sound");
        }
        paused = false;
        instializeMusic();
        startMainMusic();
        displaySize();
        MyConstant.SOUND_SETTING = settings.getSettingSound(this);
        initIds();
        dbHelper = new DataBaseHelper(this);
        readyStep = 0;

        MyConstant.yoga_duration = settings.getValueDuration(this);

        loadImages();

        Setup_Yoga();
        myAdView = new MyAdView(this);
        setAd();
        shopItemEnableDisable();


    }

    /**
     * Cancels every timer, stops the ready chain and resets readyStep, and shows start again. A
     * hold that was interrupted starts over from its full duration, because the start path builds
     * a new timer. Background music is paused here and resumed in onResume.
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

        if (challengeTimer != null) {
            challengeTimer.cancel();
        }

        paused = true;

        readyLayout.setVisibility(View.GONE);
        // Clearing the animation ends it; because paused was set just above, the end callback
        // returns without starting a pose.
        readyText.clearAnimation();
        readyStep = 0;
        startButton.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.GONE);
        pauseMainMusic();
    }

    /**
     * Restores immersive mode and music and clears paused. The ad container is hidden again if ads
     * were bought while away, purchased items are re-applied, and the start controls are shown so
     * the user restarts the pose.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        startMainMusic();
        paused = false;
        final int adblock = settings.getBuyChoice(this);

        if (adblock > 0) {
            adContainer.setVisibility(View.INVISIBLE);

        }
        shopItemEnableDisable();
        petAnimation.playAnimation();

        startButton.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.VISIBLE);


    }

    /**
     * Releases the background player and drops the reference, so later null checks skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainMusicPlayer != null) {
            mainMusicPlayer.release();
            mainMusicPlayer = null;
        }
    }

    /**
     * Only pauses a player that is playing; the null check covers a player that failed to load.
     */
    public void pauseMainMusic() {
        if (mainMusicPlayer != null && mainMusicPlayer.isPlaying()) {
            mainMusicPlayer.pause();
        }
    }

    /**
     * Music is muted when the global music setting is not on or when the stats music preference is
     * set. The looping start happens only if the player exists and is not already playing, so
     * repeated calls from onCreate and onResume do not restart the track.
     */
    public void startMainMusic() {
        musicMuted = MyConstant.MUSIC_SETTING != MyConstant.MUSIC_ON;
        boolean statsMusic = settings.getStatsMusic(this);
        if (statsMusic) {
            musicMuted = true;
        }
        if (mainMusicPlayer != null && !mainMusicPlayer.isPlaying() && !musicMuted) {
            mainMusicPlayer.setLooping(true);
            mainMusicPlayer.start();
        }
    }

    /**
     * Adds a listener to the pet animation. Each time a play finishes, a 6000 ms animator acts as
     * a timer and then plays the pet again, leaving a six-second gap between plays.
     */
    private void lottieAnimation() {
        petAnimation.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The 0 to 2 values are never read; only the 6000 ms duration and the end callback
                // matter.
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 2);
                valueAnimator.setDuration(6000);
                valueAnimator.start();
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        petAnimation.playAnimation();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Back goes through finishActivity, so the timers and any queued countdown start are stopped
     * before the activity closes.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }
}
