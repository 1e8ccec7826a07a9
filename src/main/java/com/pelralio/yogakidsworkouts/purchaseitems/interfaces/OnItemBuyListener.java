/*
 * Callback PurchaseAdapter invokes when a tapped item is not purchased, passing the tapped view.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.interfaces;

import android.view.View;

import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;

public interface OnItemBuyListener {
    void onBuy(PurchaseItem item, View view);
}
