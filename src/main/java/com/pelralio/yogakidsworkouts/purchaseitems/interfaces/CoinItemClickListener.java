/*
 * Callback that reports the position of a tapped coin entry.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.interfaces;

public interface CoinItemClickListener {
    void onCoinClick(int position);
}
