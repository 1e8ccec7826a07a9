/*
 * Holds the static product ids and the key passed to BillingConnector, with helpers that build
 * lists grouping the ids the way IapBillingManager registers them: consumable coin packs,
 * non-consumable unlocks, and an always-empty subscription list.
 */
package com.pelralio.yogakidsworkouts.billing;

import java.util.ArrayList;
import java.util.List;

public class BillingConstants {
    public static String BILLING_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgDvNbGizd/39iJnH6yNzODnfa5HILoZ30VBBGi+3pjCkizaaMplxV/wB8jsedc9w+aPQuJaAjmZzjqm3pc0qLl0pfkIs81Vkk9/eUrtUNVJMzAQ2wS0IhxA4/cjEedT7YAmGsLKI+6BzO+EkfGonLknKj8sqt+xZtJYcjp1wEbcrBmidZue5QlTLcu6ig7WnPxN5lVLr50e3cqs1lWOT0ngaWTKQpPCnCOT/6TZAjsbHNsZxjnt6a63jN1xTEZA+U312vaG3/2q4jGSl5BUxOOkIxUpMGiuCsPvSsKNyhHimUmNB6ySZZ9XbQgVb+2Ry8IsPLZ/D5vJu0+cLPJVALwIDAQAB";

    /**
     * Same values as BillingManager's own constants; the two classes keep separate copies, so a
     * changed id must change in both.
     */
    public static String ITEM_SKU_ADREMOVAL = "remove_ads";
    public static String ITEM_SKU_SPECIAL_ITEM_PURCHASE = "full_version";

    // Consumable coin items

    public static String ITEM_SKU_COIN100 = "coins_basic";

    public static String ITEM_SKU_COIN250 = "coins_medium";

    public static String ITEM_SKU_COIN500 = "coins_mega";

    /**
     * Returns a new list on each call, so a caller may modify it without touching the ids.
     */
    public static List<String> getConsumableIds() {
        List<String> list=new ArrayList<>();
        list.add(ITEM_SKU_COIN100);
        list.add(ITEM_SKU_COIN250);
        list.add(ITEM_SKU_COIN500);
        return  list;
    }

    public static List<String> getNonConsumableIds() {
        List<String> list=new ArrayList<>();
        list.add(ITEM_SKU_ADREMOVAL);
        list.add(ITEM_SKU_SPECIAL_ITEM_PURCHASE);
        return  list;
    }

    /**
     * Always empty; no subscription ids are registered.
     */
    public static List<String> getSubscriptionIds() {
        List<String> list=new ArrayList<>();

        return  list;
    }
}
