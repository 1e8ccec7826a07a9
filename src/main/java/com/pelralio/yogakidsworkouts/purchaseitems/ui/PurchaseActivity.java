/*
 * Builds the shop screen: a full-screen window, a custom font on the balance and both tabs, the
 * stored coin total as the starting balance, and a pager whose pages switch through go. Every tab
 * or back click plays the click sound first. The receiver stays registered from onCreate to
 * onDestroy, so balance updates still arrive while the screen is stopped.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.purchaseitems.adapter.FragmentAdapter;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.FragmentCallback;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.Utils;

/**
 * Shop: the items page and the coins page of FragmentAdapter in a ViewPager2, under the coin
 * balance, which follows the "custom-event-name" broadcasts of both pages.
 */
public class PurchaseActivity extends AppCompatActivity implements FragmentCallback, View.OnClickListener {

    ViewPager2 viewPager;
    TextView coinText, itemsTab, coinsTab;
    MyMediaPlayer mediaPlayer;

    /**
     * Shows the message extra of each broadcast as the balance; a broadcast without it shows 0.
     */
    private final BroadcastReceiver coinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            coinText.setText(String.valueOf(intent.getIntExtra("message", 0)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because requesting a window feature afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_purchase);
        Utils.hideStatusBar(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        mediaPlayer = new MyMediaPlayer(this);

        coinText = findViewById(R.id.txt_coin);
        itemsTab = findViewById(R.id.tab_items);
        coinsTab = findViewById(R.id.tab_coins);
        coinText.setTypeface(typeface);
        itemsTab.setTypeface(typeface);
        coinsTab.setTypeface(typeface);
        // The starting balance comes from storage; later values arrive by broadcast.
        coinText.setText(String.valueOf(new SharedPrefUtil(this).getCoin()));

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentAdapter(this));

        findViewById(R.id.back).setOnClickListener(this);
        itemsTab.setOnClickListener(this);
        coinsTab.setOnClickListener(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(coinReceiver, new IntentFilter("custom-event-name"));
    }

    @Override
    public void go(int position) {
        viewPager.setCurrentItem(position);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        mediaPlayer.playSound(R.raw.button_click);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_items:
                go(0);
                break;
            case R.id.tab_coins:
                go(1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each return to the foreground, not only at creation.
        Utils.hideNavigation(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so the receiver does not outlive the activity and keep holding
        // it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(coinReceiver);
        super.onDestroy();
    }
}
