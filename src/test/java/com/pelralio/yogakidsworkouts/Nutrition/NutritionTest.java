/*
 * Checks the tips pager reached from home tile 10: next and prev wrap around at both ends of the
 * 31 nutrition tips, and the toggle switches to the 5 immunity tips and back, changing the header
 * text each time. The click helper performs one click, lets the pager settle, asserts that the
 * page actually on screen belongs to the expected title array, and returns the counter as
 * "current/total". The field a must be set before click is called.
 */
package com.pelralio.yogakidsworkouts.Nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.WorkoutTest;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NutritionTest {
    /**
     * The activity under test, set by the test method and read by click.
     */
    private Activity a;

    /** Clicks next/prev/toggle; returns the counter and whether the shown page's title is one of the given tips. */
    private String click(int id, int titles) {
        a.findViewById(id).performClick();
        // Two seconds of main-looper time lets the pager's scroll finish, so scrollX holds its
        // final value.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ViewPager pager = a.findViewById(R.id.viewPager);
        List<String> tips = Arrays.asList(a.getResources().getStringArray(titles));
        String shown = null;
        // The pager keeps neighbour pages as children too; the visible one is the child whose left
        // edge equals the pager's scroll position.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                shown = ((TextView) pager.getChildAt(i).findViewById(R.id.txt_title)).getText().toString();
        // The shown title is the failure message, so a mismatch prints it; if no child lines up,
        // shown stays null and the check fails.
        assertTrue(shown, tips.contains(shown));
        return ((TextView) a.findViewById(R.id.tv_count)).getText() + "/" + pager.getAdapter().getCount();
    }

    @Test
    public void tipTilePagesAndTogglesTips() {
        new SharedPreference("pref_name", "pref_key").saveSettingFirstTime(RuntimeEnvironment.getApplication(), false);
        Intent open = WorkoutTest.tile(10);
        assertEquals(NutritionActivity.class.getName(), open.getComponent().getClassName());
        a = Robolectric.buildActivity(NutritionActivity.class, open).setup().get();

        // Starting on page 1: next gives 2/31, prev returns to 1/31, prev on the first page wraps
        // to 31/31, and next on the last page wraps back to 1/31.
        assertEquals("2/31", click(R.id.next, R.array.nutrition_title));
        assertEquals("1/31", click(R.id.prev, R.array.nutrition_title));
        assertEquals("31/31", click(R.id.prev, R.array.nutrition_title));
        assertEquals("1/31", click(R.id.next, R.array.nutrition_title));
        // The toggle swaps to the immunity set and restarts at 1/5, whatever nutrition page was
        // shown.
        assertEquals("1/5", click(R.id.tips_toggle, R.array.immunity_title));
        assertEquals(a.getString(R.string.immunity_tips), ((TextView) a.findViewById(R.id.textView)).getText().toString());
        assertEquals("5/5", click(R.id.prev, R.array.immunity_title));
        assertEquals("1/5", click(R.id.next, R.array.immunity_title));
        // Toggling back returns to 1/31 rather than to any page seen earlier, and the header
        // returns to the nutrition text.
        assertEquals("1/31", click(R.id.tips_toggle, R.array.nutrition_title));
        assertEquals(a.getString(R.string.nutrition_tips), ((TextView) a.findViewById(R.id.textView)).getText().toString());
    }
}
