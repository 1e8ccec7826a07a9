/*
 * Checks what a reported purchase does to coins, purchase flags and the shop's buttons. coinPage
 * seeds the coin count and opens the coins tab; tapThenReport optionally taps a shop item and then
 * reports a sku through the billing connector, idling two seconds around each step so posted work
 * runs. Stored values persist for the whole test, so each assertion reads them back from
 * SharedPrefUtil or SharedPreference after the report.
 */
package com.pelralio.yogakidsworkouts.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The stand-in refuses every purchase; reportPurchase plays the store's later report of one. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Both helpers and assertions read and write the same preference store the shop uses.
     */
    SharedPrefUtil prefs = new SharedPrefUtil(app);

    private PurchaseActivity coinPage(int coins) {
        // Coins are saved before the activity is created, so the shop shows them from its start.
        prefs.saveCoin(coins);
        PurchaseActivity shop = Robolectric.setupActivity(PurchaseActivity.class);
        shop.findViewById(R.id.tab_coins).performClick();
        idle();
        return shop;
    }

    private static void tapThenReport(PurchaseActivity shop, int button, String sku) {
        // A button of 0 skips the tap, to check a report that no tap preceded.
        if (button != 0) shop.findViewById(button).performClick();
        idle();
        // billingConnector is a static field on IapBillingManager, read only after the shop has
        // been set up and idled.
        IapBillingManager.billingConnector.reportPurchase(sku);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void reportedCoinPackPaysItsCoinsOnceAfterItsTap() {
        PurchaseActivity shop = coinPage(7);
        // Tapping the third coin pack and reporting COIN250 turns 7 coins into 7 + 250 = 257,
        // shown in both the dialog and the header.
        tapThenReport(shop, R.id.lay_coin3, BillingConstants.ITEM_SKU_COIN250);
        assertEquals(257, prefs.getCoin());
        assertEquals("Total Coin - 257", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_coin)).getText().toString());
        assertEquals("257", ((TextView) shop.findViewById(R.id.txt_coin)).getText().toString());
        // Reporting the same sku again without a tap leaves 257, so a pack pays only after its own
        // tap.
        tapThenReport(shop, 0, BillingConstants.ITEM_SKU_COIN250);
        assertEquals(257, prefs.getCoin());
    }

    @Test
    public void reportedAdFreeAndFullVersionLockTheirButtons() {
        SharedPreference pref = new SharedPreference("pref_name", "pref_key");
        PurchaseActivity shop = coinPage(0);
        // An ad removal report with no tap still sets buy choice 1 and disables the ads button,
        // leaving the special flag, its button and the coins unchanged.
        tapThenReport(shop, 0, BillingConstants.ITEM_SKU_ADREMOVAL);
        assertEquals(1, pref.getBuyChoice(app));
        assertEquals(0, prefs.getSpecialBuyChoice());
        assertFalse(shop.findViewById(R.id.ads).isEnabled());
        assertTrue(shop.findViewById(R.id.special).isEnabled());
        assertEquals(0, prefs.getCoin());
        // The full version pays 1000 coins, 0 + 1000, sets the special choice to 1 and disables
        // its button.
        tapThenReport(shop, R.id.special, BillingConstants.ITEM_SKU_SPECIAL_ITEM_PURCHASE);
        assertEquals(1000, prefs.getCoin());
        assertEquals(1, prefs.getSpecialBuyChoice());
        assertFalse(shop.findViewById(R.id.special).isEnabled());
        // A freshly built shop keeps the special button disabled, so the lock comes from stored
        // state, not from the earlier screen.
        assertFalse(coinPage(1000).findViewById(R.id.special).isEnabled());
    }
}
