/*
 * Shows a grid of challenge day cells with a reward cell after every five days and one share cell
 * at the end, plus a progress bar, and handles taps on them. getItemList rebuilds the whole list
 * in one ordered pass. For each index, getChallengeItemModelBasedOn picks the cell type from the
 * stored completion value, then setItemLabel numbers the days and setItemImage picks a picture.
 * All three share the counters dayCount, rewardCounter and ongoingPosition. Taps come back through
 * clickListener, which sends day cells to handleChallengeItem, reward cells to handleReward or
 * openReward, and the share cell to the share helper. Claimed rewards are stored by adapter
 * position and add coins to the saved total.
 */
package com.pelralio.yogakidsworkouts.challenge30days.newchallenge;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.rewardgames.Reward_InfoActivity;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.TimePickerUtils;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class Challenge30DaysActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    ImageView backButton,infoButton;
    ProgressBar progressBar;
    TextView progressText;
    TextView dayText;
    String progressLabel;
    MyMediaPlayer mediaPlayer;
    SharedPrefUtil sharedPrefUtil;

    Challenge30DaysAdapter adapter;
    AlertDialog dialog;
    CommonUtils commonUtils;

    SharedPreference sharedPreference;
    int dayCount = 1;
    /**
     * One cell for each challenge day, one for each reward, and one more at the end; index
     * itemCount - 1 becomes the share cell in getChallengeItemModelBasedOn.
     */
    int itemCount = MyConstant.ChallengeDays + MyConstant.RewardCount + 1;
    /**
     * Number of reward cells placed so far in the current getItemList pass. calculateNextReward
     * and getDifferentGiftBox both read it, so it must be current for the cell being built.
     */
    int rewardCounter = 0;
    /**
     * Index of the ongoing day cell found during the pass; getChallengeItemTypeBy marks later
     * indexes as upcoming by comparing with it.
     */
    int ongoingPosition = 0;
    int completedPosition = -1;
    int rewardLevel = 0;
    /**
     * One closed gift picture for each reward cell, read at rewardCounter - 1, so the first reward
     * cell shows the first picture.
     */
    public static int[] giftImage = {R.drawable.gift1,R.drawable.gift2,R.drawable.gift3,R.drawable.gift4,R.drawable.gift5,R.drawable.gift6};


    /**
     * The position passed in is the adapter position. Day cells take their day number from the
     * model.
     */
    ChallengeNewClickListener clickListener = new ChallengeNewClickListener() {
        @Override
        public void onChallengeClick(ChallengeItemModel model,int position) {
            // Share is not a reward type, so it is tested inside the non-reward branch; every
            // other non-reward cell is a day cell.
            if (!model.isRewardItem()){
                if (model.item_type.equals(RewardGridItems.Share)){
                    commonUtils.shareApp(Challenge30DaysActivity.this);
                }
                else {

                    handleChallengeItem(model);
                }
            }
            else
            handleReward(model,position);
        }

        @Override
        public void showAutoDialog(ChallengeItemModel model, int position) {
            // The adapter calls this while binding an uncollected CompletedReward cell, so the
            // reward popup opens without a tap.
            openReward(model,position);
        }
    };

    @Override
    public void onClick(View view) {
        mediaPlayer.playSound(R.raw.button_click);
        switch (view.getId()){
            case R.id.back:
                // onBackPressed is overridden at the end of the class to finish this activity.
                onBackPressed();
                break;
            case R.id.info:
                startActivity(new Intent(this,Reward_InfoActivity.class));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge30_days);
        Utils.hideStatusBar(this);
        sharedPrefUtil = new SharedPrefUtil(this);
        mediaPlayer = new MyMediaPlayer(this);
        commonUtils = new CommonUtils(this);
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        // init must run before setRecyclerView and setProgressBar, because both use the views that
        // init looks up.
        init();
        setRecyclerView();
        setProgressBar();
    }

    /**
     * Progress and grid are refreshed here as well as in onCreate, so finishing a workout and
     * coming back updates the bar and the cells.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        setProgressBar();
        // Swapping in a fresh list recomputes every cell from the stored progress. onResume also
        // runs right after onCreate, so on first launch the list is built twice.
        adapter.items = getItemList();
        adapter.notifyDataSetChanged();

    }

    /**
     * initialize the components of screen
     */
    private void init(){
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.back);
        infoButton = findViewById(R.id.info);
        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        dayText = findViewById(R.id.day);

    }

    /**
     * set the recyclerView and its adapter
     */
    private void setRecyclerView(){
        adapter = new Challenge30DaysAdapter(getItemList(),clickListener);
        // With three columns and groups of five days plus one reward, reward indexes 5, 11, 17 all
        // land in the right-hand column, ending every second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * set the custom model items in adapter
     */
    private ArrayList<ChallengeItemModel> getItemList(){
        ArrayList<ChallengeItemModel> list = new ArrayList<>();
        // dayCount, rewardCounter, ongoingPosition and completedPosition accumulate over this
        // single pass, so each pass starts them afresh.
        dayCount = 1;
        rewardCounter = 0;
        ongoingPosition = 0;
        completedPosition = -1;
        // Example pass: indexes 0–4 are Day 1–5, index 5 is a reward, indexes 6–10 are Day 6–10,
        // index 11 is a reward, and so on up to the share cell.
        for (int i = 0 ; i<itemCount;i++){
            ChallengeItemModel challengeItemModel = getChallengeItemModelBasedOn(i);
            // Keep these three calls in this order. The model call may raise rewardCounter, and
            // setItemImage then reads the raised value to pick the gift; setItemLabel advances
            // dayCount only for day cells.
            challengeItemModel.setItem_type_label(setItemLabel(challengeItemModel));
            challengeItemModel.setItem_image(setItemImage(challengeItemModel));
            list.add(challengeItemModel);
        }
        return list;
    }

    /**
     * set the item label of every item of adapter
     */
    private String setItemLabel(ChallengeItemModel item){
        String label;
        if (!isRewardItem(item)) {
            if (item.item_type.equals(RewardGridItems.Share))
                label = "Share";
            else {
                // Days are counted only over day cells, so reward and share cells leave no gap:
                // index 6 becomes "Day 6". The stored 1-based number is turned back into a 0-based
                // index by handleChallengeItem.
                label = "Day " +dayCount;
                item.setPosition(dayCount);
                dayCount++;
            }
        }else {
            label = "reward";
        }

        return label;
    }

    /**
     * set the image of every item of adapter
     */
    private int setItemImage(ChallengeItemModel item){
        // UpComingChallenge has no case and keeps this locked picture.
        int image = R.drawable.locked_day;
        switch (item.item_type){

            case CompleteChallenge:
                image = R.drawable.done_day;
                break;
            case OngoingChallenge:
                image = R.drawable.challenge_item;
                break;
            case CompletedReward:
                image = R.drawable.open_gift_box;
                break;
            case UpcomingReward:
                // CompletedReward shows an open box; an upcoming reward shows the gift picture for
                // its place in the reward order.
                image = getDifferentGiftBox();
                break;
            case Share:
                image = R.drawable.sharebox;
                break;
        }
        return image;
    }

    /**
     * set the custom model at particular position from UpcomingChallenge to CompletedChallenge
     */
    private RewardGridItems getChallengeItemTypeBy(int position){
        RewardGridItems itemType = null;
        // The boundary is the stored completion value plus the rewards placed so far, so earlier
        // reward cells push it along. With a stored value of 4: indexes 0–4 are complete, index 5
        // is a reward, index 6 equals 4 + 1 + 1 and is ongoing, and index 7 is upcoming. Returns
        // null if no branch matches.
        if (position != calculateNextReward()){
            if (position <= sharedPreference.getChallengeCompleted(this) + rewardCounter){
                itemType = RewardGridItems.CompleteChallenge;
                completedPosition = position;
            }
            else if (position == sharedPreference.getChallengeCompleted(this)+ rewardCounter + 1) {
                 itemType = RewardGridItems.OngoingChallenge;
                ongoingPosition = position;
            }
            else if (position > ongoingPosition) {
                 itemType = RewardGridItems.UpComingChallenge;
            }
        }
        return itemType;
    }

    /**
     * set the custom model at particular position from CompleteReward to UpcomingReward
     */
    private RewardGridItems getRewardItemTypeBy(int position){
        RewardGridItems itemType;
        // rewardCounter already counts this reward cell, because the caller raises it first. For
        // index 5 with a stored value of 4: 4 + 1 >= 5 gives CompletedReward. With a stored value
        // of 3: 4 < 5 gives UpcomingReward.
        if (sharedPreference.getChallengeCompleted(this)+rewardCounter >= position){
            itemType = RewardGridItems.CompletedReward;
        } else {
            itemType = RewardGridItems.UpcomingReward;

        }
        return itemType;
    }

    /**
     * get the ChallengeItemModel object at particular position
     */
    private ChallengeItemModel getChallengeItemModelBasedOn(int position){
        ChallengeItemModel model;
        // The reward test comes first, so a reward index wins over the share index. rewardCounter
        // is raised before the type lookup that depends on it.
        if (position == calculateNextReward()) {
            rewardCounter += 1;
            model = new ChallengeItemModel(getRewardItemTypeBy(position));
        } else if (position == itemCount -1){
            model = new ChallengeItemModel(RewardGridItems.Share);
        }
        else {
            model = new ChallengeItemModel(getChallengeItemTypeBy(position));
        }
        return model;
    }

    /**
     * Gives the index of the next reward cell from the count r already placed: r + (r + 1) * 5.
     * That is 5, 11, 17, 23 for r = 0, 1, 2, 3, so each reward follows five day cells.
     */
    private int calculateNextReward(){
        int newReward;
        newReward = rewardCounter+1;
        return rewardCounter+(newReward*5);
    }

    /**
     * after every 5 days different gift box will be opened
     */
    private int getDifferentGiftBox(){
        // rewardCounter is at least 1 here, because the reward cell being built raised it just
        // before; the nth reward gets the nth picture.
        return giftImage[rewardCounter-1];
    }

    /**
     * true if the saved date is the current date
     */
    private boolean isCurrentDate() {
        return sharedPreference.getDate(this).equals(TimePickerUtils.currentDate());
    }

    /**
     * alert dialogue for congratulations when every challenge levels are completed
     */
    private void alertCongrats() {
        // The dialog cannot be cancelled, so OK is the only way out. OK records the buy choice and
        // clears IS_AD_FREE_DIALOG.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Congratulations !!");
        builder.setMessage("Now enjoy adfree version of the app");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoundManager.playSound(1, 1.0F);
                sharedPreference.setBuyChoice(Challenge30DaysActivity.this);
                MyConstant.IS_AD_FREE_DIALOG = false;

            }
        });
        builder.setCancelable(false).show();
    }

    /**
     * Total earning coin animation
     */
    private void animateTotalCoin(View view){
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.zoomin_zoomout_coloringbook);
        // Both coin animations are forced to 200 ms, whatever duration the resource sets.
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * reward screen coin animation
     */
    private void animateWonCoin(View view){
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.zoomin_zoomout_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * custom toast message
     */
    private void customToastUnlock(String message) {
        View view = getLayoutInflater().inflate(R.layout.custom_toast, null);
        TextView text = view.findViewById(R.id.customToastText);
        text.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * to show the result dialog to the user
     */
    private AlertDialog getAlertDialog(View rootView) {
        // The dialog cannot be cancelled, so it closes only through the cross, the delayed close
        // after a claim, or the dismiss at the start of openReward.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setView(rootView)
                .setCancelable(false)
                .create();

        dialog.show();
        Utils.hideNavigationDialog(dialog);
        return dialog;
    }

    /**
     * open the popup for rewards
     */
    private void openReward(ChallengeItemModel item ,int position) {
        // Dismisses any earlier popup first. The adapter can call showAutoDialog for several bound
        // cells, and this field holds only the latest dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        View reward = LayoutInflater.from(Challenge30DaysActivity.this).inflate(R.layout.activity_reward, null);

        TextView totalCoin = reward.findViewById(R.id.total_coin);
        TextView rewardCoin = reward.findViewById(R.id.reward_coin);
        TextView message = reward.findViewById(R.id.message);
        ConstraintLayout claimButton = reward.findViewById(R.id.claim);
        ImageView cross = reward.findViewById(R.id.close);
        ImageView coinIcon = reward.findViewById(R.id.btn_coin);
        ImageView giftBox  = reward.findViewById(R.id.imageView);
        LottieAnimationView animationView = reward.findViewById(R.id.celebration_lottie);


        int totalCoinsValue = 0;
        int rewardCoinValue = 0;
        // A CompletedReward shows coins and an enabled claim button. Any other type gets a close
        // cross and a disabled claim button, with no coins or gift box.
        if (item.item_type.equals(RewardGridItems.CompletedReward)){
            cross.setVisibility(View.GONE);
            totalCoin.setVisibility(View.VISIBLE);
            coinIcon.setVisibility(View.VISIBLE);
            rewardCoin.setVisibility(View.VISIBLE);
            giftBox.setVisibility(View.VISIBLE);
            message.setText(getResources().getString(R.string.Challenge_complete_after5Days));
            claimButton.setEnabled(true);
            claimButton.clearAnimation();
            // Integer division happens before Math.round, so the rounding changes nothing. A
            // stored value of 4 gives 4 / 5 + 1 = 1, worth 10 coins; a value of 10 gives 3, worth
            // 30 coins.
            rewardLevel = Math.round(sharedPreference.getChallengeCompleted(this) / 5 + 1);
            totalCoinsValue = sharedPrefUtil.getCoin();
            rewardCoinValue = 10 * rewardLevel;
            totalCoin.setText(String.valueOf(totalCoinsValue));
            rewardCoin.setText(String.valueOf(rewardCoinValue));
            animateWonCoin(claimButton);

        }else {
            cross.setVisibility(View.VISIBLE);
            totalCoin.setVisibility(View.INVISIBLE);
            coinIcon.setVisibility(View.INVISIBLE);
            rewardCoin.setVisibility(View.GONE);
            giftBox.setVisibility(View.GONE);
            claimButton.setEnabled(false);
            claimButton.setBackgroundResource(R.drawable.bg_game_disabled);
        }

        // The popup is stored before the listeners are set, so claim and cross close this popup.
        dialog = getAlertDialog(reward);

        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        // The Handler uses the calling thread's looper, so the delayed close runs on that thread;
        // requireNonNull fails at once on a thread with no looper.
        Handler handler = new Handler(looper);
        // These copies are effectively final so the claim lambda can capture them.
        int finalTotalCoinsValue = totalCoinsValue;
        int finalRewardCoinValue = rewardCoinValue;
        claimButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            claimButton.clearAnimation();
            animationView.playAnimation();
            mediaPlayer.playSound(R.raw.coins);
            // Saves the adapter position, the same key that isItemAlreadyOpened and the adapter
            // check, so the cell shows as collected on the next rebuild.
            sharedPrefUtil.setCollectedReward(position);
            item.setItem_image(R.drawable.open_gift_box);

                // This test uses the static MyConstant.completed, not the stored preference value.
                if (MyConstant.completed == MyConstant.ChallengeDays){
                    alertCongrats();
                }

            // Marks the reward as not openable and blocks further claim taps; the delayed runnable
            // below makes the button clickable again after the popup closes.
            item.setOpenable(false);
            claimButton.setClickable(false);

            // The new total is the coin count read when the popup opened plus the reward. For
            // example, 40 + 20 saves 60.
            int totalCoinValue = finalTotalCoinsValue + finalRewardCoinValue;
            totalCoin.setText(String.valueOf(totalCoinValue));
            animateTotalCoin(totalCoin);
            sharedPrefUtil.saveCoin(totalCoinValue);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            animationView.clearAnimation();
                            claimButton.setClickable(true);
                        }
                    });
                }
            },MyConstant.duration);

        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playSound(R.raw.button_click);
                dialog.dismiss();
            }
        });
        // The share, rate and social buttons are wired up for both kinds of popup.
        Button share = reward.findViewById(R.id.share);
        shareApp(share);

        Button rateUs = reward.findViewById(R.id.rate_us);
        rateUs(rateUs);

        reward.findViewById(R.id.facebook).setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            commonUtils.openFacebookURl(this);
        });

    }

    /**
     * Opens the dialog based on reward is opened or not and also check item already been clicked
     */
    private void handleReward(ChallengeItemModel item,int position){
        // An upcoming reward always opens the locked popup. A completed one opens only if it is
        // not yet collected and is still openable; a collected one shows a toast instead.
        if (item.item_type.equals(RewardGridItems.UpcomingReward))
        openReward(item,position);
        else{
            if (isItemAlreadyOpened(position)){
                customToastUnlock("This reward is already Collected");
            }else {
                if (item.openable){
                    openReward(item,position);
                }
            }
        }
    }

    private boolean isItemAlreadyOpened(int position) {
        // getCollectedReward holds the adapter positions of claimed rewards, as saved by the claim
        // handler.
        return sharedPrefUtil.getCollectedReward().contains(position);
    }

    private boolean isRewardItem(ChallengeItemModel model){
        // Same test as ChallengeItemModel.isRewardItem; day and share types are not rewards.
        return model.item_type.equals(RewardGridItems.CompletedReward) ||
                model.item_type.equals(RewardGridItems.UpcomingReward);
    }

    /**
     * set the progress bar
     */
    private void setProgressBar(){

        // Progress comes from the static MyConstant.completed, not from sharedPreference. With
        // ChallengeDays 30 and completed 12 this shows "Day 13" and "18 Days Left".
        progressBar.setMax(MyConstant.ChallengeDays);
        progressBar.setProgress(MyConstant.completed);
        if (MyConstant.completed == MyConstant.ChallengeDays) {
            progressLabel = "Completed";
            dayText.setText("Day "+String.valueOf(MyConstant.ChallengeDays));
        }
        else
        {
            dayText.setText("Day "+String.valueOf(MyConstant.completed + 1));
            progressLabel = MyConstant.ChallengeDays - MyConstant.completed + " Days Left";
        }
        progressText.setText(progressLabel);
    }

    /**
     * On clicking the item it will open the daily workout activity
     */
    private void handleChallengeItem(ChallengeItemModel item){
        // Only the ongoing cell can start a workout.
        if (item.item_type.equals(RewardGridItems.OngoingChallenge)){

            // The null test runs first, so isCurrentDateAfterProvidedDate never gets a null date.
            // A saved date that today is not after shows the come-back toast.
            if (sharedPreference.getDate(this)== null ||
                    TimePickerUtils.isCurrentDateAfterProvidedDate(sharedPreference.getDate(this))){
                // getPosition is the 1-based day number set in setItemLabel, so Day 1 sends 0 as
                // "pos".
                MyConstant.savePosition = item.getPosition()-1;
                Intent intent = new Intent(this,AllActivity.class);
                intent.putExtra("ACTIVITY_VALUE","CHALLENGE");
                intent.putExtra("pos",MyConstant.savePosition);
                startActivity(intent);
            }
            else {
                customToastUnlock("Please come back tomorrow ");
            }

        } else   {
            // Completed and upcoming day cells only show a toast.
            if (item.item_type.equals(RewardGridItems.CompleteChallenge)){
                customToastUnlock("Challenge is already completed");
            }else {
                customToastUnlock("Challenge is inactive");
            }
        }
    }


    private void rateUs(Button rateUs) {
        rateUs.setOnClickListener(view -> {
            mediaPlayer.playSound(R.raw.button_click);
            commonUtils.rateUs(this);
        });
    }

    /**
     * share app
     */
    private void shareApp(Button share) {
        share.setOnClickListener(view -> {
            mediaPlayer.playSound(R.raw.button_click);
            commonUtils.shareApp(this);
        });
    }

    @Override
    public void onBackPressed() {
        // Only finishes the activity; the base back handling is not called.
        finish();
    }

}
