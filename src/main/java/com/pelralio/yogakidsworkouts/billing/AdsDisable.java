/*
 * Callbacks through which BillingManager reports prices, ad removal, full-version unlock and
 * coin-pack purchases to the screen.
 */
package com.pelralio.yogakidsworkouts.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface AdsDisable {


    void disableAll();

    void coin20000(int quatity);
   void coin10000(int quatity);
   void coin1000(int quatity);

   void priceDetails(List<SkuDetails> detailsList);
   void disable();
}
