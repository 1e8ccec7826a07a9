/*
 * Walks from the home tile for the easy category to its pose list and runs one pose, using
 * WorkoutTest's shared helpers. The list screen gets the category through an extra. Tapping a row
 * opens the viewer for that pose, and the pose's progress bar is followed until the viewer
 * finishes itself.
 */
package com.pelralio.yogakidsworkouts.poses;

import static com.pelralio.yogakidsworkouts.main.WorkoutTest.open;
import static com.pelralio.yogakidsworkouts.main.WorkoutTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.WorkoutTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PoseTest {
    @Before
    public void setUp() {
        // Shared preparation is reused from WorkoutTest so that opening activities works as it
        // does in the workout tests.
        WorkoutTest.prepare();
    }

    @Test
    public void listIconShowsCategoryPosesAndOnePoseRuns() {
        AllActivity all = open(AllActivity.class, WorkoutTest.tile(1));
        all.findViewById(R.id.list).performClick();
        Intent listIntent = shadowOf(all).getNextStartedActivity();
        // The list icon passes the category to the pose list as the ACTIVITY_VALUE extra.
        assertEquals("EASY", listIntent.getStringExtra("ACTIVITY_VALUE"));
        Pose_ListActivity list = open(Pose_ListActivity.class, listIntent);
        String[] names = list.getResources().getStringArray(R.array.all_name);
        RecyclerView rv = rows(list, R.id.recyclerView);
        // The category lists 20 poses, shown in all_name order.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(names[0], ((TextView) rv.getChildAt(0).findViewById(R.id.pose_name)).getText().toString());
        // Tapping row 3 opens the viewer for names[3].
        rv.getChildAt(3).findViewById(R.id.pl_linearlayout).performClick();

        List_item_ViewerActivity viewer = open(List_item_ViewerActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(names[3], ((TextView) viewer.findViewById(R.id.name)).getText().toString());
        ProgressBar bar = viewer.findViewById(R.id.progress);
        WorkoutTest.startPose(viewer);
        // After one second of main looper time, the bar is strictly between 0 and its maximum, so
        // the timer is running but not yet done.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
        // Idles until the pose ends and the viewer finishes itself.
        WorkoutTest.idleUntil(viewer::isFinishing);
    }
}
