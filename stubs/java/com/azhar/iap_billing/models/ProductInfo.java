// Stand-in for the iap_billing wrapper (not served here): it answers unpaid; nothing is owned and no purchase goes through.
package com.azhar.iap_billing.models;

public class ProductInfo {
    private final String product;
    private final String price;

    public ProductInfo(String product, String price) {
        this.product = product;
        this.price = price;
    }

    public String getProduct() {
        return product;
    }

    public String getOneTimePurchaseOfferPrice() {
        return price;
    }
}
