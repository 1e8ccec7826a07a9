/*
 * Sets up a shared BillingConnector that registers the consumable coin ids and non-consumable
 * unlock ids, and lets the library auto-acknowledge and auto-consume. Its event listener writes
 * ad-removal and full-version ownership into preferences before forwarding each event to the
 * supplied BillingListener, so stored state is already updated when the callback runs. The
 * instance comes from getInstance, and the connector sits in a static field that destroyConnector
 * releases.
 */
package com.pelralio.yogakidsworkouts.billing;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.azhar.iap_billing.BillingConnector;
import com.azhar.iap_billing.BillingEventListener;
import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.BillingResponse;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import java.util.List;

public class IapBillingManager {
    public static final String TAG="IapBillingManager";
    /**
     * Static, so every caller shares the connector built by the latest connectWithBillingConnector
     * call.
     */
    public static BillingConnector billingConnector;
    public static IapBillingManager iapBillingManager;
    public SharedPreference sharedPreference;
    SharedPrefUtil sharedPrefUtil;

   /**
    * Releases nothing unless getInstance has created the instance and a connector has been built;
    * the field keeps its reference after release.
    */
   public static void destroyConnector() {
       if (iapBillingManager != null) {
           if (billingConnector != null) {
               billingConnector.release();
           }
       }
   }
    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static IapBillingManager getInstance(){
        if (iapBillingManager == null)
            iapBillingManager = new IapBillingManager();
        return iapBillingManager;
    }

    /**
     * Each call builds and connects a new connector and replaces the static one without releasing
     * the previous; sharedPreference is created once per instance, while sharedPrefUtil is rebuilt
     * with this context.
     */
    public  void connectWithBillingConnector(Context context, BillingListener billingListener){
        if (sharedPreference==null) {
            sharedPreference=new SharedPreference("pref_name", "pref_key");
        }
    sharedPrefUtil   =new SharedPrefUtil(context);
        billingConnector = new BillingConnector(context, BillingConstants.BILLING_KEY)
                .setConsumableIds( BillingConstants.getConsumableIds())
                .setNonConsumableIds( BillingConstants.getNonConsumableIds())
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<ProductInfo> productInfo) {
                if (billingListener!=null) {
                    billingListener.onGettingProductDetails(productInfo);
                }
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {
                // Product ids are compared without regard to case; a purchase matching neither
                // unlock, such as a coin pack, changes no preference and is only forwarded.
                for (PurchaseInfo purchaseInfo : purchases) {
                    String skus=purchaseInfo.getProduct();
                    if (skus.equalsIgnoreCase(BillingConstants.ITEM_SKU_ADREMOVAL)) {
                        sharedPreference.setBuyChoice(context);

                    }
                    if (skus.equalsIgnoreCase((BillingConstants.ITEM_SKU_SPECIAL_ITEM_PURCHASE))) {
                        sharedPreference.setBuyChoice(context);
                        sharedPrefUtil.setSpecialBuyChoice();

                    }

                }
                    // The whole list is forwarded after the loop, coin purchases included.
                    if (billingListener!=null) {
                        billingListener.onProductsPurchased(purchases);
                    }
                }




            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {
                purchase.getProduct();

                // > Call after acknowledging any valid purchase.
            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {
                purchase.getProduct();
                // > Call after consuming any valid purchase.
            }

            @Override
            public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchases) {
                // Same ownership check as for new purchases, applied to purchases the library
                // reports as already owned, which restores the stored choices.
                for (PurchaseInfo purchaseInfo : purchases) {
                    String skus=purchaseInfo.getProduct();
                    if (skus.equalsIgnoreCase(BillingConstants.ITEM_SKU_ADREMOVAL)) {
                        sharedPreference.setBuyChoice(context);

                    }
                    if (skus.equalsIgnoreCase((BillingConstants.ITEM_SKU_SPECIAL_ITEM_PURCHASE))) {
                        sharedPreference.setBuyChoice(context);
                        sharedPrefUtil.setSpecialBuyChoice();

                    }       // Use the fetched purchased products (Consumables and/or Non-Consumables).

                }
                // productType tells the listener which kind of products the list holds.
                if (billingListener!=null) {
                    billingListener.onPurchasedProducts(productType,purchases);
                }
            }

            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response) {
                switch (response.getErrorType()) {
                    case CLIENT_NOT_READY: { break; }
                    case CLIENT_DISCONNECTED: { break; }
                    case PRODUCT_NOT_EXIST: { break; }
                    case CONSUME_ERROR: { break; }
                    case CONSUME_WARNING: { break; }
                    case ACKNOWLEDGE_ERROR: { break; }
                    case ACKNOWLEDGE_WARNING: { break; }
                    case FETCH_PURCHASED_PRODUCTS_ERROR: { break; }
                    case BILLING_ERROR: { break; }
                    case USER_CANCELED: { break; }
                    case SERVICE_UNAVAILABLE: { break; }
                    case BILLING_UNAVAILABLE: { break; }
                    case ITEM_UNAVAILABLE: { break; }
                    case DEVELOPER_ERROR: { break; }
                    case ERROR: { break; }
                    case ITEM_ALREADY_OWNED: { break; }
                    case ITEM_NOT_OWNED: { break; }
                }   // > Use the response to determine the type and reason of the error.
                // Every error type reaches this log, and none changes the stored choices or calls
                // the BillingListener.
                Log.d("BillingConnector", "Error type: "+response.getErrorType() + " Response code: "+response.getResponseCode()+" Message: "+response.getDebugMessage());
            }
        });


    }

}
