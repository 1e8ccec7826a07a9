/*
 * Opens AllActivity once for each level value. It checks the pose total shown in max and that the
 * first pose shown lies in that level's index range of all_name.
 */
package com.pelralio.yogakidsworkouts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelralio.yogakidsworkouts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoseSetsTest {

    @Test
    public void eachLevelPlaysOnlyItsOwnRangeOfPoses() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = Arrays.asList(app.getResources().getStringArray(R.array.all_name));
        String[] levels = {"EASY", "MEDIUM", "HARD", "ANIMAL", "DUAL", "ALL"};
        // Ranges are inclusive, so EASY's 0 to 19 gives 20 poses and ALL's 0 to 85 gives 86; only
        // the first pose shown is checked against them.
        int[] from = {0, 20, 37, 61, 76, 0}, to = {19, 36, 60, 75, 85, 85};
        for (int l = 0; l < levels.length; l++) {
            AllActivity a = Robolectric.buildActivity(AllActivity.class, new Intent(app, AllActivity.class).putExtra("ACTIVITY_VALUE", levels[l])).setup().get();
            assertEquals(levels[l], String.valueOf(to[l] - from[l] + 1), ((TextView) a.findViewById(R.id.max)).getText().toString());
            int shown = names.indexOf(((TextView) a.findViewById(R.id.name)).getText().toString());
            assertTrue(levels[l] + " " + shown, shown >= from[l] && shown <= to[l]);
        }
    }
}
