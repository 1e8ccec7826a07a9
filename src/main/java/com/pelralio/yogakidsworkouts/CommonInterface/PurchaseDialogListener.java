/*
 * Two argument-less callbacks: one for a purchase, one for closing.
 */
package com.pelralio.yogakidsworkouts.CommonInterface;

public interface PurchaseDialogListener {
    void onPurchase();
    void onClose();
}
