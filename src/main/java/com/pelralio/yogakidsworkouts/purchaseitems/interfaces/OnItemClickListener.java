/*
 * Callback PurchaseAdapter invokes when an already purchased item is tapped.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.interfaces;

import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;

public interface OnItemClickListener {
    void onItemClick(PurchaseItem item);
}
