/*
 * Builds the new grid with ten days done and the first gift already claimed, turns each cell's
 * drawable into one character and compares the whole grid as a single string. It then claims the
 * gift dialog the grid opened by itself and checks the coins paid and the gifts recorded.
 */
package com.pelralio.yogakidsworkouts.challenge30days;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.challenge30days.newchallenge.Challenge30DaysActivity;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardGridTest {

    @Test
    public void giftFollowsEveryFifthDayAndPaysByLevel() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefUtil prefUtil = new SharedPrefUtil(app);
        // The stored count is days minus one, so 9 means ten days done.
        new SharedPreference("pref_name", "pref_key").saveChallengeCompleted(app, 9); // ten days done
        prefUtil.setCollectedReward(5); // first gift already claimed
        // completed must be set before the activity is built, because the grid is built during
        // setup.
        MyConstant.completed = 10;
        RecyclerView rv = Robolectric.setupActivity(Challenge30DaysActivity.class).findViewById(R.id.recyclerView);
        // An exact tall size lays out all cells, so every adapter position has a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 900, 20000);

        // Each drawable's position in this list picks its character in "xo-GS123456": done x,
        // current o, locked -, open gift G, share box S, and closed gifts 1 to 6; an unlisted
        // drawable gives indexOf -1, and charAt then throws.
        List<Integer> ids = Arrays.asList(R.drawable.done_day, R.drawable.challenge_item, R.drawable.locked_day, R.drawable.open_gift_box, R.drawable.sharebox,
                R.drawable.gift1, R.drawable.gift2, R.drawable.gift3, R.drawable.gift4, R.drawable.gift5, R.drawable.gift6);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View cell = rv.findViewHolderForAdapterPosition(i).itemView;
            int res = shadowOf(((ImageView) cell.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId();
            cells.append("xo-GS123456".charAt(ids.indexOf(res)));
        }
        // 37 cells: days 1 to 5, G at 5, days 6 to 10, G at 11, the current day 11 at 12, then
        // locked days with closed gifts 3 to 6 at 17, 23, 29 and 35, and the share box last at 36,
        // so a gift follows every fifth day.
        assertEquals("xxxxxGxxxxxGo----3-----4-----5-----6S", cells.toString());
        // Position 12 holds Day 11, because two gift cells come before it.
        assertEquals("Day 11", ((TextView) rv.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.item_name)).getText().toString());

        Dialog gift = ShadowDialog.getLatestDialog(); // opened by itself for the unclaimed second gift
        // The second gift pays 20 coins, where the first pays 10 in ChallengeTest; claiming it
        // adds 20 to zero coins and records index 11 after 5.
        assertEquals("20", ((TextView) gift.findViewById(R.id.reward_coin)).getText().toString());
        gift.findViewById(R.id.claim).performClick();
        assertEquals(20, prefUtil.getCoin());
        assertEquals(Arrays.asList(5, 11), prefUtil.getCollectedReward());
    }
}
