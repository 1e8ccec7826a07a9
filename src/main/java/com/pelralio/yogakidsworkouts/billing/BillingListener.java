/*
 * Receives events that IapBillingManager forwards from the billing connector after storing any
 * ad-removal or full-version ownership: fetched product details, new purchases, and already-owned
 * purchases of one product type.
 */
package com.pelralio.yogakidsworkouts.billing;

import androidx.annotation.NonNull;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.List;

public interface BillingListener {

    void onGettingProductDetails(@NonNull List<ProductInfo> productInfo);
    void onProductsPurchased(@NonNull final List<PurchaseInfo> purchases);
    void onPurchasedProducts(@NonNull final ProductType productType,
                             @NonNull final List<PurchaseInfo> purchases);
}
