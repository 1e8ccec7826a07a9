/*
 * Shows the in-app store screen where the user buys ad removal, a special bundle or one of three
 * coin packs, and credits the coins once the billing library reports a purchase. Taps on the pack
 * layouts go through a one-second click lock and start a purchase through the shared billing
 * connector. Billing callbacks fill in the price labels, add coins to the stored balance, show a
 * claim dialog and broadcast the new total locally. Each time purchases are reported, the ads and
 * special layouts are dimmed and disabled when the stored buy-choice flags say those items are
 * already owned. The views and preference helpers must exist before billing is connected, because
 * the callbacks write to them.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.ui.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.billing.AdsDisable;
import com.pelralio.yogakidsworkouts.billing.BillingConstants;
import com.pelralio.yogakidsworkouts.billing.BillingListener;
import com.pelralio.yogakidsworkouts.billing.IapBillingManager;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.FragmentCallback;
import com.pelralio.yogakidsworkouts.util.DialogClassUtil;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Store fragment. The views are bound in init, and billing is wired in setUpIapBilling. The host
 * activity passed to the constructor is used for every context, dialog and purchase call.
 */
public class CoinFragment extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * The two disable layouts are overlays. They start invisible and are shown once the matching
     * item is owned.
     */
    ConstraintLayout specialLayout, adsLayout, coin2Layout, coin3Layout, coin4Layout , adsDisableLayout, specialDisableLayout;
    AdsDisable adsDisable;
    /**
     * clickLocked is true for about a second after each handled tap, so a repeated tap in that
     * window is ignored.
     */
    boolean ready, clickLocked;
    DialogClassUtil dialogUtil;
    Typeface font;
    SharedPrefUtil prefUtil;
    /**
     * Scratch values for the coin credit. coinCount holds the balance read before adding a pack,
     * and totalCoins holds the new balance that gets saved and broadcast.
     */
    int coinCount, totalCoins;
    MyMediaPlayer mediaPlayer;
    SharedPreference sharedPreference;
    public static final String TAG = "CoinFragment";
    private FragmentCallback callBack;
    Button adFreePriceButton,megaPriceButton, price100Button,price250Button,price500Button;
    /**
     * Both lists only ever grow. Every billing callback appends what it receives and never checks
     * for entries already present.
     */
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    private final List<ProductInfo> fetchedProductInfoList = new ArrayList<>();
    IapBillingManager billingManager;
     /**
      * Set by the special and coin-pack taps. Purchase results for those products credit coins
      * only while this is true, and each coin-pack credit clears it again.
      */
     boolean purchasePending = false;


    private FragmentActivity fragmentActivity;
    /**
     * Keeps the given activity for later calls instead of asking the fragment for its host. This
     * means the reference is available even before onAttach runs.
     */
    public CoinFragment(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement FragmentCallback, the cast throws and is caught, and
            // callBack stays null.
            callBack = (FragmentCallback) context;
        } catch (ClassCastException e) {
            // Do nothing
        }
    }

    private void animateClick(View view) {
        // Plays a short pop-in on the tapped view. The fixed 200 ms duration overrides whatever
        // the animation resource defines.
        Animation animation = AnimationUtils.loadAnimation(fragmentActivity, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    private void animateWonCoin(View view) {
        // Gives the claim button the same 200 ms length as the tap feedback, using a zoom in-out
        // animation.
        Animation animation = AnimationUtils.loadAnimation(fragmentActivity, R.anim.zoomin_zoomout_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Sound and animation play on every tap, even one that the click lock then ignores.
        animateClick(v);
        mediaPlayer.playSound(R.raw.button_click);

        // A reset is queued on each tap, before the lock is checked. For example, a tap at 0 ms is
        // handled, sets the lock and queues a reset for 1000 ms. A second tap at 500 ms is ignored
        // and queues another reset for 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLocked = false;
            }
        }, 1000);
        // Each case starts a billing flow for one product id through the static connector. The
        // result arrives later in onProductsPurchased, not here.
        if (!clickLocked) {

            switch (v.getId()) {

                // Ad removal is the only case that does not set purchasePending, so a purchase
                // result for it never credits coins here.
                case R.id.ads:
                    if (Utils.isNetworkAvailable(fragmentActivity) && isAdded()) {
                        if (fragmentActivity != null) {
                            IapBillingManager.billingConnector.purchase(fragmentActivity, BillingConstants.ITEM_SKU_ADREMOVAL);
                        } else {
                            Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.special:
                    // Marked pending before the network check, so the flag stays set even when the
                    // toast is shown instead of a purchase.
                    purchasePending = true;
                    if (Utils.isNetworkAvailable(fragmentActivity) && isAdded()) {
                        if (fragmentActivity != null) {
                            IapBillingManager.billingConnector.purchase(fragmentActivity, BillingConstants.ITEM_SKU_SPECIAL_ITEM_PURCHASE);
                        } else {
                            Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.lay_coin2:
                    purchasePending = true;
                    if (Utils.isNetworkAvailable(fragmentActivity) && isAdded()) {
                        if (fragmentActivity != null) {
                            IapBillingManager.billingConnector.purchase(fragmentActivity, BillingConstants.ITEM_SKU_COIN100);
                        } else {
                            Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.lay_coin3:
                    purchasePending = true;
                    if (Utils.isNetworkAvailable(fragmentActivity) && isAdded()) {
                        if (fragmentActivity != null) {
                            IapBillingManager.billingConnector.purchase(fragmentActivity, BillingConstants.ITEM_SKU_COIN250);
                        } else {
                            Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.lay_coin4:
                    purchasePending = true;
                    if (Utils.isNetworkAvailable(fragmentActivity) && isAdded()) {
                        if (fragmentActivity != null) {
                            IapBillingManager.billingConnector.purchase(fragmentActivity, BillingConstants.ITEM_SKU_COIN500);
                        } else {
                            Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragmentActivity, R.string.noInternet, Toast.LENGTH_LONG).show();
                    }
                    break;

            }
        }
        // Set on every tap, including ignored ones. Only the queued handler reset clears it.
        clickLocked = true;

    }

    /**
     * Disables the ads and special layouts and shows both overlays when the special bundle flag
     * equals 1. It does nothing otherwise, so it never re-enables them.
     */
    private void checkSpecialBuyChoice() {
        if (prefUtil.getSpecialBuyChoice() == 1) {
            adsLayout.setEnabled(false);
            specialLayout.setEnabled(false);
            adsDisableLayout.setVisibility(View.VISIBLE);
            specialDisableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the claim dialog on the UI thread, because billing callbacks may arrive on another
     * thread.
     */
    private void dialogTotalCoinCollection(int totalCoins) {
        if (fragmentActivity != null) {
            fragmentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_coin_receive, null);
                        TextView totalCoinText = view.findViewById(R.id.total_coin);
                        Button clickButton = view.findViewById(R.id.claim);
                        // The dialog shows the balance read from preferences, not the argument.
                        // Callers save the new total just before calling, so the two match.
                        int c = prefUtil.getCoin();
                        totalCoinText.setText("Total Coin - " + String.valueOf(c));
                        totalCoinText.setTypeface(font);
                        animateWonCoin(clickButton);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity, R.style.AlertDialogCustom);
                        builder.setView(view);
                        // The dialog cannot be cancelled, so the claim button is the only way to
                        // close it and trigger the second broadcast.
                        builder.setCancelable(false);
                        // The dialog is only shown while the activity is not finishing. Otherwise
                        // the view is built but nothing is displayed.
                        if (!fragmentActivity.isFinishing()) {
                            final AlertDialog b = builder.show();
                            Utils.hideNavigationDialog(b);
                            clickButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mediaPlayer.playSound(R.raw.button_click);
                                    clickButton.clearAnimation();
                                    b.dismiss();
                                    // The total is broadcast again when the user claims, using the
                                    // value captured when the dialog was built.
                                    sendMessage(c);
                                }
                            });
                        }
                    } catch (Exception exception) {
                    }
                }
            });
        }

    }

    /**
     * Sends the value as the int extra "message" on action "custom-event-name" through
     * LocalBroadcastManager. Only receivers registered for that action in this app process get it.
     */
    private void sendMessage(int message) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");

        // You can also include some extra data.
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(fragmentActivity).sendBroadcast(intent);
    }

    /**
     * Binds the price buttons and pack layouts from rootView, so it must run after inflation. It
     * routes all five pack taps to onClick.
     */
    private void init() {
        specialLayout = rootView.findViewById(R.id.special);
        adFreePriceButton = rootView.findViewById(R.id.txt_price_adfree);
        megaPriceButton = rootView.findViewById(R.id.txt_price_mega);
        price100Button = rootView.findViewById(R.id.txt_price_100);
        price250Button = rootView.findViewById(R.id.txt_price_250);
        price500Button = rootView.findViewById(R.id.txt_price_500);
        adsLayout = rootView.findViewById(R.id.ads);
        adsDisableLayout = rootView.findViewById(R.id.ads_disable);
        adsDisableLayout.setVisibility(View.INVISIBLE);
        coin2Layout = rootView.findViewById(R.id.lay_coin2);
        coin3Layout = rootView.findViewById(R.id.lay_coin3);
        coin4Layout = rootView.findViewById(R.id.lay_coin4);
        specialDisableLayout = rootView.findViewById(R.id.special_disable);
        specialDisableLayout.setVisibility(View.INVISIBLE);


        specialLayout.setOnClickListener(this);
        adsLayout.setOnClickListener(this);
        coin2Layout.setOnClickListener(this);
        coin3Layout.setOnClickListener(this);
        coin4Layout.setOnClickListener(this);
    }

    /**
     * Connects the singleton billing manager with a listener. The listener sets prices, credits
     * coins and restyles the layouts based on the stored purchase flags.
     */
    private void setUpIapBilling() {
        billingManager = IapBillingManager.getInstance();
        billingManager.connectWithBillingConnector(fragmentActivity, new BillingListener() {
            @Override
            public void onGettingProductDetails(@NonNull List<ProductInfo> productInfoList1) {

                // Matches each product id without regard to case and writes its one-time offer
                // price into the matching button. A product that matches no id is still added to
                // the fetched list.
                for (ProductInfo productInfo : productInfoList1) {
                    String product = productInfo.getProduct();
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_SPECIAL_ITEM_PURCHASE)) {
                        megaPriceButton.setText(productInfo.getOneTimePurchaseOfferPrice());
                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_ADREMOVAL)) {
                        adFreePriceButton.setText(productInfo.getOneTimePurchaseOfferPrice());

                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_COIN100)) {
                        price100Button.setText(productInfo.getOneTimePurchaseOfferPrice());

                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_COIN250)) {
                        price250Button.setText(productInfo.getOneTimePurchaseOfferPrice());
                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_COIN500)) {
                        price500Button.setText(productInfo.getOneTimePurchaseOfferPrice());
                    }

                    fetchedProductInfoList.add(productInfo);
                }
            }

            @Override
            public void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchaseInfoList) {
                // Posted to the UI thread because it changes view alpha and enabled state.
                fragmentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A special flag of 1 dims both layouts to half alpha and disables them.
                        // Any other value restores full alpha and enables both.
                        if (prefUtil.getSpecialBuyChoice() == 1) {
                            adsLayout.setAlpha(.5F);
                            specialLayout.setAlpha(.5F);
                            adsLayout.setEnabled(false);
                            specialLayout.setEnabled(false);
                            Log.e(TAG, "PRE Mega purchased ");
                        } else {
                            adsLayout.setAlpha(1f);
                            specialLayout.setAlpha(1f);
                            adsLayout.setEnabled(true);
                            specialLayout.setEnabled(true);
                            Log.e(TAG, "PRE Mega not purchased ");
                        }
                        // The ad-removal check runs second, so it alone decides the ads layout's
                        // final state. For example, with the special flag 1 and buy choice 0, the
                        // ads layout ends up enabled at full alpha.
                        if (sharedPreference.getBuyChoice(fragmentActivity) == 1) {
                            adsLayout.setAlpha(.5F);
                            adsLayout.setEnabled(false);
                        } else {
                            adsLayout.setAlpha(1f);
                            adsLayout.setEnabled(true);
                        }
                    }
                });

            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchaseInfoList1) {

                for (PurchaseInfo purchaseInfo : purchaseInfoList1) {
                    String product = purchaseInfo.getProduct();
                    // The token is read but its value is not kept.
                    purchaseInfo.getPurchaseToken();
                    int quantity = purchaseInfo.getQuantity();
                    // The special bundle adds MyConstant.special_coin once, whatever the quantity.
                    // It then broadcasts, sets the special flag and shows the claim dialog.
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_SPECIAL_ITEM_PURCHASE)) {
                        if (purchasePending) {
                            Log.d("context", "callingdiableall: " + totalCoins);
                            coinCount = prefUtil.getCoin();
                            totalCoins = coinCount + MyConstant.special_coin;
                            prefUtil.saveCoin(totalCoins);
                            sendMessage(totalCoins);
                            prefUtil.setSpecialBuyChoice();
                            dialogTotalCoinCollection(totalCoins);
                        }
                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_COIN100)) {
                        if (purchasePending) {
                            coinCount = prefUtil.getCoin();
                            // The credit scales with purchase quantity. With 40 stored coins and
                            // quantity 2, the saved total is 40 + 2 × MyConstant.coin_100.
                            totalCoins = coinCount + (MyConstant.coin_100 * quantity);
                            Log.d("context", "calling1000: " + totalCoins);
                            prefUtil.saveCoin(totalCoins);
                            dialogTotalCoinCollection(totalCoins);
                            mediaPlayer.playSound(R.raw.coins);
                            sendMessage(totalCoins);
                            // Clearing the pending flag means a later report of the same purchase
                            // adds nothing until the user taps a pack again.
                            totalCoins = 0;
                            purchasePending = false;
                        }
                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_COIN250)) {
                        if (purchasePending) {
                            coinCount = prefUtil.getCoin();
                            // Same steps as the 100 pack, using MyConstant.coin_250 per unit.
                            totalCoins = coinCount + (MyConstant.coin_250 * quantity);
                            Log.d("context", "calling1000: " + totalCoins);
                            prefUtil.saveCoin(totalCoins);
                            dialogTotalCoinCollection(totalCoins);
                            mediaPlayer.playSound(R.raw.coins);
                            sendMessage(totalCoins);
                            totalCoins = 0;
                            purchasePending = false;
                        }
                    }
                    if (product.equalsIgnoreCase(BillingConstants.ITEM_SKU_COIN500)) {
                        if (purchasePending) {
                            coinCount = prefUtil.getCoin();
                            // Same steps as the 100 pack, using MyConstant.coin_500 per unit.
                            totalCoins = coinCount + (MyConstant.coin_500 * quantity);
                            Log.d("context", "calling1000: " + totalCoins);
                            prefUtil.saveCoin(totalCoins);
                            dialogTotalCoinCollection(totalCoins);
                            mediaPlayer.playSound(R.raw.coins);
                            sendMessage(totalCoins);
                            totalCoins = 0;
                            purchasePending = false;
                        }
                    }

                    purchasedInfoList.add(purchaseInfo);
                }
                // The layouts are restyled only while the fragment is attached, since the views
                // belong to its current layout.
                if (isAdded() && fragmentActivity != null) {
                    if (fragmentActivity != null) {
                        fragmentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (prefUtil.getSpecialBuyChoice() == 1) {
                                    adsLayout.setAlpha(.5F);
                                    specialLayout.setAlpha(.5F);
                                    adsLayout.setEnabled(false);
                                    specialLayout.setEnabled(false);
                                    Log.e(TAG, "Mega purchased ");
                                } else {
                                    adsLayout.setAlpha(1f);
                                    specialLayout.setAlpha(1f);
                                    adsLayout.setEnabled(true);
                                    specialLayout.setEnabled(true);
                                    Log.e(TAG, "Mega not purchased ");

                                }
                                // As in onPurchasedProducts, the ad-removal flag is checked last
                                // and overrides the ads layout state set by the special check.
                                if (sharedPreference.getBuyChoice(fragmentActivity) == 1) {
                                    adsLayout.setAlpha(.5F);
                                    adsLayout.setEnabled(false);
                                } else {
                                    adsLayout.setAlpha(1f);
                                    adsLayout.setEnabled(true);
                                }

                            }
                        });
                    }
                }


            }

        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters here: the preference and sound helpers must exist before init and
        // billing setup, because billing callbacks read prefUtil and play sounds.
        rootView = inflater.inflate(R.layout.fragment_coin, container, false);
        prefUtil = new SharedPrefUtil(fragmentActivity);
        mediaPlayer = new MyMediaPlayer(fragmentActivity);
        dialogUtil = new DialogClassUtil(fragmentActivity);

        if (sharedPreference == null) {
            // Created only when missing, so a fragment that rebuilds its view keeps the same
            // instance. The billing callbacks read this field, so it must be set before
            // setUpIapBilling.
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        coinCount = prefUtil.getCoin();

        init();
        // Billing is connected after init so that the price buttons and layouts the callbacks
        // write to are already bound.
        setUpIapBilling();

        // Loaded after billing setup. The claim dialog uses it, and that dialog only appears after
        // a purchase callback, so the font is set by then.
        font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/baloo_regular.ttf");
        MobileAds.initialize(getActivity());
        // A buy choice of 1 disables the ads layout and shows its overlay straight away, before
        // any billing callback has run.
        if (sharedPreference.getBuyChoice(getActivity()) == 1) {
            adsLayout.setEnabled(false);
            adsDisableLayout.setVisibility(View.VISIBLE);
        }


        ready = false;
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only adsDisable is cleared here. The host activity and the views stay referenced.
        adsDisable = null;
    }

    public void test(){
        // Shows whether the host activity is finishing, as a short toast.
        Toast.makeText(fragmentActivity, "Running " + fragmentActivity.isFinishing(), Toast.LENGTH_SHORT).show();
    }

}
