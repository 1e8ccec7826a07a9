/*
 * Wraps the Play Billing client directly: it connects, loads prices for all five in-app products,
 * launches purchase flows and reacts to purchase updates. Connection state lives in the connected
 * flag; executeServiceRequest runs a request at once when it is set, or reconnects first and runs
 * it on success. Purchase results become stored preferences plus AdsDisable callbacks, with
 * non-consumables acknowledged and coin packs consumed. Every successful connection also
 * re-queries product details, which are appended to mskuDetailsList and passed to the listener.
 */
package com.pelralio.yogakidsworkouts.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    public static String ITEM_SKU_ADREMOVAL = "remove_ads";
    public static String ITEM_SKU_COIN100 = "coins_basic";
    public static String ITEM_SKU_COIN250 = "coins_medium";
    public static String ITEM_SKU_COIN500 = "coins_mega";
    public static String ITEM_SKU_SPECIAL_ITEM_PURCHASE = "full_version";
    /**
     * Appended to on every details response and never cleared, so each successful reconnection
     * adds another copy of the five products.
     */
    public  List<SkuDetails> mskuDetailsList=new ArrayList<>();
    BillingClient billingClient;
    /**
     * Set true only after a successful setup and false on disconnect; it decides whether requests
     * run directly or through a new connection.
     */
    boolean connected = false;
    /**
     * Blocks onPurchasesUpdated from handling another OK update for one second after one is
     * handled.
     */
    boolean purchageUpdateInProgress=false;
    int responseCode;
    Context context;
    AdsDisable adsDisableListener;
    SharedPreference sharedPreference;
    SharedPrefUtil sharedPrefUtil;
    /**
     * Builds the client with this object as the purchase listener and connects at once; on success
     * queryPurchage runs and product details are then queried.
     */
    public BillingManager(Context context, AdsDisable l) {
        if (sharedPreference==null) {
            sharedPreference=new SharedPreference("pref_name", "pref_key");
        }
        sharedPrefUtil=new SharedPrefUtil(context);
        this.context=context;
        adsDisableListener=l;
        Log.d("CoinFragment", "onCreateView: created..." + adsDisableListener );
        billingClient=BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        startServiceConnection(()->queryPurchage());

    }

    /**
     * Consumes a coin-pack purchase by token so it can be bought again; the response listener has
     * no body, so the outcome reaches no other code.
     */
    private void consumeAsync(String purchseToken) {
        ConsumeParams consumeParams=ConsumeParams.newBuilder()
                .setPurchaseToken(purchseToken)
                .build();
        ConsumeResponseListener consumeResponseListener = (billingResult, s) -> {

        };
        executeServiceRequest(() ->billingClient.consumeAsync(consumeParams, consumeResponseListener));
    }

    /**
     * Example: with connected false, the runnable waits for startServiceConnection and runs only
     * if setup returns OK; a failed setup never runs it.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * Acknowledges a non-consumable purchase by token, going through executeServiceRequest so it
     * also works while disconnected.
     */
    public void AcknowledgePurchase(String purchaseToken,String skus) {
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener=billingResult -> {

        };
        executeServiceRequest(() -> {
            AcknowledgePurchaseParams acknowledgePurchaseParams=AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        });

    }

    /**
     * The context must be an Activity, since it is cast for launchBillingFlow; the result arrives
     * later in onPurchasesUpdated.
     */
    public void initiatePurchageFlow(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams=BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        billingClient.launchBillingFlow((Activity) context, billingFlowParams);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // Only an OK result with a list, outside the one-second window, is processed; an OK result
        // with a null list or inside the window matches none of the later codes and ends in the
        // final else as a logged error.
        if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && list!=null && !purchageUpdateInProgress) {
            purchageUpdateInProgress=true;
            // The flag is cleared on the main thread after 1000 ms, whatever the branches below
            // do.
            new Handler(Looper.getMainLooper()).postDelayed(() -> purchageUpdateInProgress=false, 1000);
            // Only the first purchase of the update is handled
            Iterator<Purchase> iterator = list.iterator();
            if (iterator.hasNext()) {
                Purchase purchase = iterator.next();
                // Pending or other states are only logged, so nothing is granted until a later
                // update reports the purchase as PURCHASED.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    Log.d("BillingManager", "onPurchasesUpdated: purchase not completed, state " + purchase.getPurchaseState());
                } else if (purchase.getSkus().contains(ITEM_SKU_ADREMOVAL)) {

                    // Ad removal: stored choice first, then the listener, then acknowledgement if
                    // the store has not recorded one.
                    sharedPreference.setBuyChoice(context);
                    if (adsDisableListener != null)
                        adsDisableListener.disable();
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchase(purchase.getPurchaseToken(), purchase.getDeveloperPayload());
                    }
                    Log.d("BillingManager", "u purchase adfree");
                } else if (purchase.getSkus().contains(ITEM_SKU_SPECIAL_ITEM_PURCHASE)) {
                    // The full version stores both the ad-free choice and the special choice, and
                    // tells the listener to disable everything.
                    if (adsDisableListener != null) {
                        adsDisableListener.disableAll();
                    }
                    sharedPreference.setBuyChoice(context);
                    sharedPrefUtil.setSpecialBuyChoice();
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchase(purchase.getPurchaseToken(), purchase.getDeveloperPayload());
                    }
                    Log.d("BillingManager", "u purchase MEGA ");
                } else if (purchase.getSkus().contains(ITEM_SKU_COIN100)) {
                    if (adsDisableListener != null) {
                        // The basic pack reports through coin1000, the medium through coin10000
                        // and the mega through coin20000, each with the purchase quantity.
                        adsDisableListener.coin1000(purchase.getQuantity());
                    }
                    if (!purchase.isAcknowledged()) {
                        // Coin packs are consumed rather than acknowledged; consuming also
                        // completes the purchase on the store side.
                        consumeAsync(purchase.getPurchaseToken());
                    }
                    Log.d("BillingManager", "u purchase 100");
                    Log.d("BillingManager", "onPurchasesUpdated: " + purchase.getSkus().size());

                } else if (purchase.getSkus().contains(ITEM_SKU_COIN250)) {
                    if (adsDisableListener != null) {
                        adsDisableListener.coin10000(purchase.getQuantity());
                    }
                    if (!purchase.isAcknowledged()) {
                        consumeAsync(purchase.getPurchaseToken());
                    }
                    Log.d("BillingManager", " u purchase 250");
                } else if (purchase.getSkus().contains(ITEM_SKU_COIN500)) {
                    if (adsDisableListener != null) {
                        adsDisableListener.coin20000(purchase.getQuantity());
                    }
                    if (!purchase.isAcknowledged()) {
                        consumeAsync(purchase.getPurchaseToken());
                    }
                    Log.d("BillingManager", "u purchase 500");
                }

            }

        } else if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("BillingManager", "onPurchasesUpdated: Purchage Canceled" + billingResult.getResponseCode());
        } else if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned: the first PURCHASED ad-removal or full-version entry restores the
            // stored choices and stops the loop; listeners are not called here.
            if (list!=null) {
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }
                    if (purchase.getSkus().contains(ITEM_SKU_ADREMOVAL)) {
                        Log.d("BillingManager", "onPurchasesUpdated: Item Already bought");
                        sharedPreference.setBuyChoice(context);
                        break;
                    } else if (purchase.getSkus().contains(ITEM_SKU_SPECIAL_ITEM_PURCHASE)) {
                        Log.d("BillingManager", "onPurchasesUpdated: Item Already bought");
                        sharedPreference.setBuyChoice(context);
                        sharedPrefUtil.setSpecialBuyChoice();
                        break;
                    }

                }
            }

        } else {
            Log.d("BillingManager", "onPurchasesUpdated: error" + billingResult.getResponseCode());
        }
    }

    /**
     * Runs an empty request, so its only effect is to connect when disconnected, which in turn
     * triggers a product details query.
     */
    public void queryPurchage() {
        executeServiceRequest(() -> {
        });
    }

    /**
     * productType and skuList feed one details query; the response is appended to mskuDetailsList
     * and passed to priceDetails.
     */
    public void querySkuDetailsAsync(String productType, List<String> skuList) {
        executeServiceRequest(() -> {
            SkuDetailsParams skuDetailsParams=SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(productType)
                    .build();

            billingClient.querySkuDetailsAsync(skuDetailsParams,
                   new SkuDetailsResponseListener() {
                       @Override
                       public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                           // A null list makes addAll throw, which is caught here, so priceDetails
                           // is then skipped.
                           try {
                               mskuDetailsList.addAll(list);
                               Log.d("BillingManager", "purchase List " + list);
                               if (adsDisableListener != null)
                                   adsDisableListener.priceDetails(list);

                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }
                   }
            );
        });
        // Logged when the request is handed off, before any response arrives.
        Log.d("BillingManager", "querySkuDetailsAsync: getting data ");
    }

    public void startServiceConnection(Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // connected is set before onReady runs so that a runnable calling
                // executeServiceRequest runs directly instead of opening another connection.
                if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (onReady != null) {
                        onReady.run();
                    }


                    // Every successful setup, including reconnects made by executeServiceRequest,
                    // re-queries all five products.
                    querySkuDetailsAsync(BillingClient.SkuType.INAPP, (GameSku.inapp()));
                    Log.d("BillingManager", "onBillingSetupFinished: connected");
                }
                // Stores the setup code whether or not it succeeded.
                responseCode = billingResult.getResponseCode();
            }


            @Override
            public void onBillingServiceDisconnected() {
                // Cleared so the next request goes through startServiceConnection again.
                connected = false;
                Log.d("BillingManager", "onBillingServiceDisconnected: Connection Failed");
            }
        });
    }


    public static class GameSku {



        /**
         * All five ids are queried together as in-app products, coin packs included.
         */
        public static List<String> inapp() {
            List<String> list = new ArrayList<>();
            list.add(ITEM_SKU_ADREMOVAL);
            list.add(ITEM_SKU_SPECIAL_ITEM_PURCHASE);
            list.add(ITEM_SKU_COIN100);
            list.add(ITEM_SKU_COIN250);
            list.add(ITEM_SKU_COIN500);
            return list;
        }
    }
}
