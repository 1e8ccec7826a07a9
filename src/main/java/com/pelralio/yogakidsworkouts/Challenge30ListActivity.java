/*
 * Shows the thirty-day challenge as a four-column grid of 32 cards: thirty day labels, then Reward
 * and Share, passed to Challenge30Adapter. onCreate must prepare the preference, analytics, font
 * and label list before initIds, the analytics events and showList run, because each of those
 * reads them. If no start date has been saved yet, the info screen opens on top; the adapter saves
 * that date when day 1 is opened. Back returns to a newly started MainActivity with
 * MyConstant.showNewApp set.
 */
package com.pelralio.yogakidsworkouts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelralio.yogakidsworkouts.rewardgames.Reward_InfoActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;

public class Challenge30ListActivity extends AppCompatActivity implements View.OnClickListener
{
    RecyclerView recyclerView;
    ImageView backButton,infoButton;
    TextView titleText;
    SharedPreference preference;
    Typeface typeface;
    ArrayList<String> dayItems;
    Challenge30Adapter adapter;
    FirebaseAnalytics analytics;


    private void animateClick(View view)
    {
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * The typeface must be loaded first, since the title gets it here; this also sets up the grid
     * that showList fills.
     */
    private void initIds()
    {
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.back);
        infoButton = findViewById(R.id.info);
        titleText = findViewById(R.id.textView);
        titleText.setTypeface(typeface);

        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        // Four columns, so the 32 cards form eight full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    private void logEvent()
    {
        Bundle bundle = new Bundle();
        bundle.putString("yoga","Challenge30");
        analytics.logEvent("My_yoga_type",bundle);

    }

    /**
     * Sends the completed-day count read from preference, so preference must exist before this
     * runs.
     */
    private void logEventChallengeDay()
    {
        Bundle bundle = new Bundle();
        bundle.putString("challenge_day", String.valueOf(preference.getChallengeCompleted(this)));
        analytics.logEvent("My_challenge30", bundle);
    }
    private void showList()
    {
        // Indices 0 to 29 hold Day 1 to Day 30, index 30 holds Reward and index 31 holds Share,
        // matching the fixed positions the adapter checks.
        for (int i = 1; i <= 32 ; i++) {

            if (i<=30){
                dayItems.add("Day "+i);
            }
            else if (i==31){
                dayItems.add("Reward");
            }
            else
                dayItems.add("Share");

        }

        adapter = new Challenge30Adapter(this, dayItems);
        recyclerView.setAdapter(adapter);

    }

    /**
     * After the default back handling, the flag is set and this screen closes before MainActivity
     * is started again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyConstant.showNewApp=true;
        finish();
        startActivity(new Intent(Challenge30ListActivity.this,MainActivity.class));
    }

    @Override
    public void onClick(View v)
    {
        animateClick(v);
        switch (v.getId())
        {
            case R.id.back:
                SoundManager.playSound(1, 1);
                onBackPressed();
                break;
            case R.id.info:
                SoundManager.playSound(1, 1);
                startActivity(new Intent(Challenge30ListActivity.this,Reward_InfoActivity.class));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_challenge30_list);

        if (preference == null) {
            preference = new SharedPreference("pref_name", "pref_key");
        }

        this.analytics=FirebaseAnalytics.getInstance(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        dayItems = new ArrayList<>();

        initIds();
        logEvent();
        logEventChallengeDay();
        showList();

        // A null date means day 1 has never been opened, so the challenge info screen is shown on
        // the first visit.
        if (preference.getDate(Challenge30ListActivity.this) == null)
        {
            startActivity(new Intent(Challenge30ListActivity.this,Reward_InfoActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume because the system bars can reappear while the screen is in the
        // background.
        Utils.hideNavigation(Challenge30ListActivity.this);
    }
}
