/*
 * Callback that hands an integer position to its implementer through go.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.interfaces;

public interface FragmentCallback {
    void go(int position);

}
