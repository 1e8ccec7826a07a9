/*
 * Wraps the Play Billing client for a single in-app item, "remove_ads", and records its purchase
 * so the ad-free state can be applied. The constructor builds the client and connects. Each
 * successful setup runs the pending request first and then loads SKU details into mskuDetailsList.
 * The first request is a check of already owned purchases. New purchases arrive through
 * onPurchasesUpdated, which writes the buy choice to preferences, hides activity.adfree and
 * acknowledges the purchase. The connected flag is shared state: executeServiceRequest runs a task
 * at once while it is true, and otherwise reconnects first and runs the task only after an OK
 * setup.
 */
package com.pelralio.yogakidsworkouts;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class BillingManager  implements PurchasesUpdatedListener{

      BillingClient billingClient;
      /**
       * Set true only by an OK setup result and set false on disconnect; executeServiceRequest
       * reads it to decide whether to reconnect.
       */
      boolean connected=false;
      SharedPreference prefs;
      /**
       * Holds the constructor argument cast to MainActivity, because its adfree view is hidden
       * here and the billing flow is launched on it.
       */
      MainActivity activity;
      int lastResponseCode;
      /**
       * Compared against the first SKU of each purchase; GameSku.inapp returns the same id for the
       * details query.
       */
      public static String ITEM_SKU_ADREMOVAL = "remove_ads";
      /**
       * Starts empty and is filled only inside the asynchronous SKU-details callback, so callers
       * see it empty until that response arrives.
       */
      public List<SkuDetails> mskuDetailsList = new ArrayList<>();

    /**
     * appActivity must be a MainActivity or the cast throws ClassCastException. setListener(this)
     * routes every purchase result to onPurchasesUpdated.
     */
    public BillingManager(AppCompatActivity appActivity) {


        if (prefs == null) {

            prefs = new SharedPreference("pref_name", "pref_key");

        }

        activity= (MainActivity) appActivity;
        billingClient=BillingClient.newBuilder(appActivity).enablePendingPurchases().setListener(this).build();

        // On an OK setup this runs queryPurchage, which goes through executeServiceRequest;
        // connected is already true at that point, so the query runs at once.
        startServiceConnection(new Runnable() {
            @Override
            public void run() {

                queryPurchage();
            }
        });
    }
    /**
     * If setup fails, the runnable passed to startServiceConnection is never run, so the request
     * is dropped rather than retried.
     */
    private void executeServiceRequest(Runnable runnable){
        if (connected){

            runnable.run();
        }else {

            startServiceConnection(runnable);
        }
    }
    /**
     * Acknowledgement is only built from the purchase token. It is wrapped in a runnable so it
     * waits for a connection when the client is disconnected.
     */
    public void AcknowledgePurchase(final String purchaseToken, final String developerPayload) {
        AcknowledgePurchaseResponseListener ackPurchaseResponseListener =
                new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                    }
                };
        Runnable ackProcess = new Runnable() {
            @Override
            public void run() {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResponseListener);
            }
        };
        executeServiceRequest(ackProcess);
    }

    /**
     * Launches on the stored activity. The outcome is not returned here; it arrives later in
     * onPurchasesUpdated.
     */
    public void initiatePurchageFlow(SkuDetails skuDetails){


        BillingFlowParams billingFlowParams=BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();

        billingClient.launchBillingFlow(activity,billingFlowParams);
    }

    /**
     * A remove_ads purchase in the PURCHASED state marks the buy choice, hides adfree and is
     * acknowledged if it is not already. Other states, such as pending, change nothing. Only the
     * first SKU of each purchase is checked.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

        if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK
                && list!=null){

            for (Purchase purchase:list){

                if (purchase.getSkus().get(0).equals(ITEM_SKU_ADREMOVAL) && purchase.getPurchaseState()== Purchase.PurchaseState.PURCHASED){

                    prefs.setBuyChoice(activity);
                    activity.adfree.setVisibility(View.GONE);
                    if (!purchase.isAcknowledged()){
                        AcknowledgePurchase(purchase.getPurchaseToken(),purchase.getDeveloperPayload());
                    }
                }
            }
        }else if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.USER_CANCELED){

            Log.d("BillingManager", "onPurchasesUpdated: Purchage Canceled" + billingResult.getResponseCode());
        }else if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){

            // Only logs when the item is already owned. Setting the buy choice for owned purchases
            // happens in queryPurchage, which runs after each connection made by the constructor.
            if (list!=null){
                for (Purchase purchase:list){

                    if (purchase.getSkus().get(0).equals(ITEM_SKU_ADREMOVAL)){

                        Log.d("BillingManager", "onPurchasesUpdated: Item Already bought");
                    }
                }
            }

        }else {
            Log.d("BillingManager", "onPurchasesUpdated: error"+billingResult.getResponseCode());
        }
    }
    /**
     * Reads purchases the client already knows about, synchronously inside the runnable. It
     * returns early if the result or its list is null. For each PURCHASED remove_ads entry it sets
     * the buy choice and hides adfree, but it does not acknowledge.
     */
    public void queryPurchage(){

        Runnable queryPurchase=new Runnable() {
            @Override
            public void run() {
                Purchase.PurchasesResult queryAlreadyPurchagesResult=
                        billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (queryAlreadyPurchagesResult==null){
                    return;
                }
                List<Purchase> alreadyPurchases=queryAlreadyPurchagesResult.getPurchasesList();
                if (alreadyPurchases==null){
                    return;
                }
                if (!alreadyPurchases.isEmpty()){
                    for (Purchase purchase:alreadyPurchases){

                        if (purchase.getSkus().get(0).equals(ITEM_SKU_ADREMOVAL) && purchase.getPurchaseState()== Purchase.PurchaseState.PURCHASED){

                            prefs.setBuyChoice(activity);
                            activity.adfree.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        executeServiceRequest(queryPurchase);

    }
    public void querySkuDetailsAsync(final String itemType,final List<String> skuList){

        Runnable query = new Runnable() {
            @Override public void run() {

                SkuDetailsParams skuDetailsParams=SkuDetailsParams.newBuilder().
                        setSkusList(skuList).setType(itemType).build();
                // The response code is not examined. Whatever list comes back is appended to
                // mskuDetailsList, and if that list is null, addAll throws NullPointerException,
                // which the catch prints.
                billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> mSkuDetailsList) {


                        try {




                            mskuDetailsList.addAll(mSkuDetailsList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        };
        executeServiceRequest(query);
        // Logged right after the request is queued, before any details have arrived.
        Log.d("BillingManager", "querySkuDetailsAsync: getting data ");

    }
    /**
     * On an OK result the order is: set connected, run executeOnSuccess, then query SKU details. A
     * non-OK result leaves connected false and runs neither step.
     */
    public void startServiceConnection(final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest start a new connection.
                connected = false;
                Log.d("BillingManager", "onBillingServiceDisconnected: Connection Failed");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
              int billingResponseCode = billingResult.getResponseCode();
                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                    querySkuDetailsAsync(BillingClient.SkuType.INAPP, GameSku.inapp());
                    Log.d("BillingManager", "onBillingSetupFinished: connected");
                }
                // Recorded for every setup result, OK or not.
                lastResponseCode = billingResult.getResponseCode();
            }
        });
    }




    /**
     * Each call builds a new mutable list holding the one in-app id.
     */
    public static class GameSku {


        public static List<String> inapp() {

            List<String> list=new ArrayList<>();
            list.add("remove_ads");
            return list;
        }
    }
}
