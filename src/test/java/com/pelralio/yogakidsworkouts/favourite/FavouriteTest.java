/*
 * Drives the favourites screens end to end. A pose is hearted during a running workout and then
 * shows in the first user list. A list named "Morning" is created and filled from the selection
 * screen, then played from, emptied and deleted. Each screen is opened from the Intent the
 * previous one started, so the steps must run in this order. WorkoutTest.prepare sets the stored
 * durations and resets flags before the test.
 */
package com.pelralio.yogakidsworkouts.favourite;

import static com.pelralio.yogakidsworkouts.main.WorkoutTest.open;
import static com.pelralio.yogakidsworkouts.main.WorkoutTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.favourite.front_list.User_listActivity;
import com.pelralio.yogakidsworkouts.favourite.selection_list.Selection_listActivity;
import com.pelralio.yogakidsworkouts.favourite.show_list.Userlist_showActivity;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.WorkoutTest;
import com.pelralio.yogakidsworkouts.poses.List_item_ViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
    @Before
    public void setUp() {
        WorkoutTest.prepare();
    }

    /**
     * Reads the TextView with the given id in the i-th child row; children exist only after rows()
     * has laid the list out.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    /**
     * Confirms the latest AlertDialog, then idles 100 ms so the delete and the list refresh it
     * starts have run before the next assertion.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void heartSavesFavouriteAndNamedListIsMadePlayedAndDeleted() {
        AllActivity workout = open(AllActivity.class, WorkoutTest.tile(1));
        String pose = ((TextView) workout.findViewById(R.id.name)).getText().toString();
        ImageView heart = workout.findViewById(R.id.favourite);
        // The pose is started first, and startPose returns only once Skip shows.
        WorkoutTest.startPose(workout);
        heart.performClick();
        // A filled heart means its drawable was created from img_heart.
        assertEquals(R.drawable.img_heart, shadowOf(heart.getDrawable()).getCreatedFromResId());

        User_listActivity lists = open(User_listActivity.class, WorkoutTest.tile(6));
        ((View) lists.findViewById(R.id.list_name).getParent()).performClick();
        Userlist_showActivity favourites = open(Userlist_showActivity.class, shadowOf(lists).getNextStartedActivity());
        assertEquals(pose, row(rows(favourites, R.id.ulshow_recyclerView), 0, R.id.si_name));

        // The floating button opens a dialog for the list name; OK is expected to start the
        // selection screen.
        lists.findViewById(R.id.fab).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_list_name)).setText("Morning");
        name.findViewById(R.id.ok).performClick();
        Selection_listActivity pick = open(Selection_listActivity.class, shadowOf(lists).getNextStartedActivity());
        RecyclerView all = rows(pick, R.id.sl_recyclerView);
        // Checking rows 1 and 4 picks the all_name entries at those indexes, which the assertion
        // further down expects back in that order.
        all.getChildAt(1).findViewById(R.id.sl_checkbox).performClick();
        all.getChildAt(4).findViewById(R.id.sl_checkbox).performClick();
        pick.findViewById(R.id.done).performClick();

        // Done starts User_listActivity again, and the new list is expected as its first row.
        lists = open(User_listActivity.class, shadowOf(pick).getNextStartedActivity());
        RecyclerView named = rows(lists, R.id.ul_recyclerView);
        assertEquals("Morning", row(named, 0, R.id.list_name));
        named.getChildAt(0).findViewById(R.id.list_layout).performClick();
        Userlist_showActivity show = open(Userlist_showActivity.class, shadowOf(lists).getNextStartedActivity());
        String[] names = show.getResources().getStringArray(R.array.all_name);
        RecyclerView poses = rows(show, R.id.ulshow_recyclerView);
        assertEquals(names[1] + names[4], row(poses, 0, R.id.si_name) + row(poses, 1, R.id.si_name));
        // Tapping the second pose is expected to start the pose viewer with IMAGE_NAME set to
        // names[4].
        poses.getChildAt(1).findViewById(R.id.si_linearlayout).performClick();
        Intent play = shadowOf(show).getNextStartedActivity();
        assertEquals(List_item_ViewerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(names[4], play.getStringExtra("IMAGE_NAME"));

        // After the confirmed delete, the list is laid out again through rows() so that its new
        // first child, names[4], can be read.
        poses.getChildAt(0).findViewById(R.id.si_delete).performClick();
        yes();
        assertEquals(names[4], row(rows(show, R.id.ulshow_recyclerView), 0, R.id.si_name));
        assertEquals(1, poses.getAdapter().getItemCount());
        named.getChildAt(0).findViewById(R.id.delete).performClick();
        yes();
        assertEquals(0, named.getAdapter().getItemCount());
        // getList leaves out "Favourite" rows, so the hearted pose does not count here and the
        // count is 0 once "Morning" is gone.
        assertEquals(0, new DataBaseHelper(show).getList().getCount());
    }
}
