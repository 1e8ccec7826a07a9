// Stand-in for the iap_billing wrapper (not served here): it answers unpaid; nothing is owned and no purchase goes through.
package com.azhar.iap_billing;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.BillingResponse;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.List;

public interface BillingEventListener {
    void onProductsFetched(List<ProductInfo> productInfo);

    void onProductsPurchased(List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
