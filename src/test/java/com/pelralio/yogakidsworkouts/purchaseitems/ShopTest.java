/*
 * Drives the shop screen, opened from the home screen's shop button, for buying, refusing and
 * using mats, and for a coin pack. Each test sets the coin balance first, then taps through the
 * screens and idles two seconds after each step so delayed work runs. Results are read back from
 * SharedPrefUtil's stored mat list and from the balance text shown on screen.
 */
package com.pelralio.yogakidsworkouts.purchaseitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.ItemConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    SharedPrefUtil prefs;
    PurchaseActivity shop;

    @Before
    public void prefs() {
        prefs = new SharedPrefUtil(RuntimeEnvironment.getApplication());
    }

    private void openShop(int coins) {
        prefs.saveCoin(coins);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.shop).performClick();
        // The shop is built from the intent the home screen started, and is then idled so its
        // delayed setup runs.
        shop = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tapMat(int i) {
        RecyclerView mats = shop.findViewById(R.id.mats_recyclerView);
        // The list is laid out at a fixed size so that row i exists before it is tapped.
        mats.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        mats.layout(0, 0, 2000, 400);
        mats.getChildAt(i).findViewById(R.id.item_layout).performClick();
        idle();
    }

    private PurchaseItem mat(int i) {
        // The list is reread from preferences on every call, so it shows the stored state rather
        // than the adapter's copy.
        return prefs.getItemArrayList("mat_list").get(i);
    }

    private String balance() {
        return ((TextView) shop.findViewById(R.id.txt_coin)).getText().toString();
    }

    @Test
    public void buysItemWithEnoughCoins() {
        openShop(30);
        tapMat(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        idle();
        // A purchase subtracts matPrice[0] from 30 in storage, and the on-screen balance matches
        // it.
        assertEquals(30 - ItemConstant.matPrice[0], prefs.getCoin());
        assertEquals(String.valueOf(30 - ItemConstant.matPrice[0]), balance());
        assertTrue(mat(0).getPurchased());
    }

    @Test
    public void refusesItemWithoutCoinsAndShowsCoinPage() {
        openShop(5);
        tapMat(0);
        // A balance below the price moves the pager to page 1 without charging anything or marking
        // the item as owned.
        assertEquals(1, ((ViewPager2) shop.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(5, prefs.getCoin());
        assertFalse(mat(0).getPurchased());
    }

    @Test
    public void appliesOwnedItemInWorkout() {
        // The first mat is marked as owned directly in storage before the shop opens, so the tap
        // below uses it instead of buying it.
        ArrayList<PurchaseItem> mats = prefs.getItemArrayList("mat_list");
        mats.get(0).setPurchased(true);
        prefs.saveItemArrayList(mats, "mat_list");
        openShop(0);
        tapMat(0);
        assertTrue(mat(0).getUsed());
        // Using the item starts the workout screen, whose mat image is built from the chosen mat's
        // drawable.
        AllActivity workout = Robolectric.buildActivity(AllActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        ImageView matView = workout.findViewById(R.id.all_mat);
        assertEquals(ItemConstant.matImages[0], shadowOf(matView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void coinPurchaseRefusedByStandInKeepsBalance() {
        openShop(7);
        shop.findViewById(R.id.tab_coins).performClick();
        idle();
        // This coin pack never completes a purchase here, so both the stored balance and the shown
        // balance stay at 7.
        shop.findViewById(R.id.lay_coin2).performClick();
        idle();
        assertEquals(7, prefs.getCoin());
        assertEquals("7", balance());
    }
}
