/*
 * Checks the stored item catalogues and the buying flow against ItemConstant. The first test reads
 * each catalogue from preferences and checks every item's price, flags and picture, index by
 * index. The second test uses the shop screen to cancel, buy with an exact balance and then use a
 * mat, reading the saved lists back after each step.
 */
package com.pelralio.yogakidsworkouts.purchaseitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.ItemConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.TypeMapper;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPrefUtil prefs = new SharedPrefUtil(app);

    @Test
    public void eachCatalogueIsPricedInOrderEndsWithOwnedBlankAndMapsBackToItsList() {
        // These are parallel arrays indexed by k. Pets have no drawable array, so their entry is
        // null and petImages is compared through getPetImages.
        String[] keys = {"mat_list", "pot_list", "bg_list", "pet_list"};
        int[][] prices = {ItemConstant.matPrice, ItemConstant.potPrice, ItemConstant.bgPrice, ItemConstant.petPrice};
        int[][] images = {ItemConstant.matImages, ItemConstant.potImages, ItemConstant.bgImages, null};
        for (int k = 0; k < 4; k++) {
            List<PurchaseItem> list = prefs.getItemArrayList(keys[k]);
            // Only the last item of each list starts owned and in use.
            int last = list.size() - 1;
            // Each list has exactly one item per picture in its catalogue.
            assertEquals(images[k] == null ? ItemConstant.petImages.length : images[k].length, list.size());
            for (int i = 0; i <= last; i++) {
                PurchaseItem it = list.get(i);
                // An item's type must map back to the key of the list it came from.
                assertEquals(keys[k], TypeMapper.getListTypeFromItemType(it.getType()));
                assertEquals(prices[k][i], it.getPrice());
                assertEquals(i == last, it.getPurchased());
                assertEquals(i == last, it.getUsed());
                if (k < 3) assertEquals(images[k][i], TypeMapper.getDrawableIdFromString(it.getItemImage(), app));
                else assertEquals(ItemConstant.petImages[i], it.getPetImages());
            }
        }
    }

    @Test
    public void exactBalanceBuysAfterACancelAndUsingOneItemUnusesTheOthers() {
        // The balance equals the first mat's price exactly, so a completed purchase must leave 0.
        prefs.saveCoin(ItemConstant.matPrice[0]);
        PurchaseActivity shop = Robolectric.setupActivity(PurchaseActivity.class);
        tapMat(shop);
        // Cancelling leaves both the coins and the item untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.buy).performClick(); // labelled "no"
        assertEquals(ItemConstant.matPrice[0], prefs.getCoin());
        assertFalse(mats().get(0).getPurchased());
        tapMat(shop);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick(); // labelled "yes"
        assertEquals(0, prefs.getCoin());
        assertTrue(mats().get(0).getPurchased());
        // Tapping an owned mat uses it. The default last mat loses its used flag, and the saved
        // mat model matches the chosen one.
        tapMat(shop);
        List<PurchaseItem> mats = mats();
        assertTrue(mats.get(0).getUsed());
        assertFalse(mats.get(mats.size() - 1).getUsed());
        assertEquals(mats.get(0), prefs.getYogaModel("yoga_details_mat"));
    }

    private List<PurchaseItem> mats() {
        return prefs.getItemArrayList("mat_list");
    }

    private static void tapMat(PurchaseActivity shop) {
        RecyclerView rv = shop.findViewById(R.id.mats_recyclerView);
        // The RecyclerView creates no children until it is measured and laid out, so it is given a
        // fixed 2000 by 400 size first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 400);
        rv.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Idling two seconds lets delayed work from the tap, such as showing the dialog, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
