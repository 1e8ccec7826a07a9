/*
 * Callback that receives a coin total when a claim finishes.
 */
package com.pelralio.yogakidsworkouts.CommonInterface;

public interface DialogListener {
    void onClaimFinish(int totalCoin);
}
