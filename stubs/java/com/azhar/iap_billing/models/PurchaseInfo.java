// Stand-in for the iap_billing wrapper (not served here): it answers unpaid; nothing is owned and no purchase goes through.
package com.azhar.iap_billing.models;

public class PurchaseInfo {
    private final String product;

    public PurchaseInfo(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public String getPurchaseToken() {
        return "";
    }

    /**
     * Always 1 here, whereas Play Billing can report a larger quantity.
     */
    public int getQuantity() {
        return 1;
    }
}
