// Stand-in for the iap_billing wrapper (not served here): it answers unpaid; nothing is owned and no purchase goes through.
package com.azhar.iap_billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.azhar.iap_billing.enums.ErrorType;
import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.BillingResponse;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnector {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ProductInfo> products = new ArrayList<>();
    private BillingEventListener listener;

    public BillingConnector(Context context, String base64Key) {
    }

    /**
     * Every id gets the fixed price "$0.99", and non-consumable ids join the same list; the real
     * connector takes each product's price from Play Billing.
     */
    public BillingConnector setConsumableIds(List<String> ids) {
        for (String id : ids) products.add(new ProductInfo(id, "$0.99"));
        return this;
    }

    public BillingConnector setNonConsumableIds(List<String> ids) {
        return setConsumableIds(ids);
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    public BillingConnector connect() {
        post(() -> listener.onProductsFetched(products));
        post(() -> listener.onPurchasedProductsFetched(ProductType.INAPP, new ArrayList<>()));
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, String productId) {
        post(() -> listener.onBillingError(this, new BillingResponse(ErrorType.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available")));
    }

    // For tests only (nothing in the app calls it): reports productId as bought, as the store would after a purchase.
    public void reportPurchase(String productId) {
        post(() -> listener.onProductsPurchased(Collections.singletonList(new PurchaseInfo(productId))));
    }

    public void release() {
        listener = null;
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (listener != null) callback.run();
        });
    }
}
