/*
 * Covers the 30-day challenge in both grids. The old grid depends on three stored values, seeded
 * by oldGrid: the completed count, the open grid index and the date of the last unlock or play in
 * dd/MM/yyyy; a test taps a cell and reads the activity it started. Static MyConstant fields are
 * shared between screens, so tests set them before building whatever screen reads them, as the
 * app's own screens would. The last test claims a gift on the new grid and rebuilds it to check
 * that the claim persists.
 */
package com.pelralio.yogakidsworkouts.challenge30days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.challenge30days.newchallenge.Challenge30DaysActivity;
import com.pelralio.yogakidsworkouts.challenge30days.oldchallenge.Challenge30ListActivity;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.CongratulationActivity;
import com.pelralio.yogakidsworkouts.rewardgames.RewardActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.TimePickerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    SharedPreference pref = new SharedPreference("pref_name", "pref_key");
    Application app;
    SharedPrefUtil prefUtil;

    @Before
    public void prefs() {
        app = RuntimeEnvironment.getApplication();
        prefUtil = new SharedPrefUtil(app);
    }

    // Stored state of the old grid: days done, open grid index, date of the last unlock or play.
    private void oldGrid(int daysDone, int openIndex, String date) {
        // Stores daysDone minus one, so oldGrid(6, ...) saves 5 and finishing one more day brings
        // it to 6.
        pref.saveChallengeCompleted(app, daysDone - 1);
        pref.saveChallengeUnlocked(app, openIndex);
        pref.saveDate(app, date);
    }

    private RecyclerView laidOut(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // An exact 900x20000 size lays out every cell, so getChildAt(index) matches the adapter
        // position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 900, 20000);
        return rv;
    }

    private Intent tapOldDay(int index) {
        Challenge30ListActivity grid = Robolectric.buildActivity(Challenge30ListActivity.class).setup().get();
        // The listener sits on the inner item view, not on the cell root.
        laidOut(grid).getChildAt(index).findViewById(R.id.item).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    @Test
    public void oldGridDayPlaysItsOwnPoses() {
        oldGrid(6, 7, TimePickerUtils.currentDate());
        Intent play = tapOldDay(7); // day 7: grid index 7, after the first gift
        assertEquals(AllActivity.class.getName(), play.getComponent().getClassName());
        // pos is the zero-based day number, 6 for day 7, one less than grid index 7 because a gift
        // cell comes earlier.
        assertEquals(6, play.getIntExtra("pos", -1));
    }

    @Test
    public void completingOldGridDayMarksItDone() {
        oldGrid(6, 7, TimePickerUtils.currentDate());
        // savePosition starts at 0, so the flow begins with the first pose.
        MyConstant.savePosition = 0;
        tapOldDay(7);
        MyConstant.ChallengeComplete = true; // as AllActivity sets after the last pose
        // Building the congratulation screen records the finished day, raising the stored count
        // from 5 to 6.
        Robolectric.buildActivity(CongratulationActivity.class).setup();
        assertEquals(6, pref.getChallengeCompleted(app));
        Challenge30ListActivity grid = Robolectric.buildActivity(Challenge30ListActivity.class).setup().get();
        assertEquals("23 Days Left", ((TextView) grid.findViewById(R.id.textView2)).getText().toString());
        View day7 = laidOut(grid).getChildAt(7);
        assertEquals(R.drawable.done_day, shadowOf(((ImageView) day7.findViewById(R.id.list_image)).getDrawable()).getCreatedFromResId());
        // Clearing the started activities first makes the null below prove that tapping a done day
        // starts nothing.
        shadowOf(grid).clearNextStartedActivities();
        day7.findViewById(R.id.item).performClick();
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void oldGridKeepsAFinishedDayOnColdStart() {
        oldGrid(6, 7, TimePickerUtils.currentDate());
        tapOldDay(7);
        MyConstant.ChallengeComplete = true;
        Robolectric.buildActivity(CongratulationActivity.class).setup();
        MyConstant.completed = 0; // a new process: the home screen has not computed it yet
        // The done drawable still shows with completed reset to 0, so the grid rebuilds it from
        // stored state.
        View day7 = laidOut(Robolectric.buildActivity(Challenge30ListActivity.class).setup().get()).getChildAt(7);
        assertEquals(R.drawable.done_day, shadowOf(((ImageView) day7.findViewById(R.id.list_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dayAfterAClaimedGiftOpensOnTime() {
        oldGrid(5, 4, TimePickerUtils.currentDate()); // day 5 played today
        // Index 5 is the gift cell after day 5; the tap starts RewardActivity, and claiming there
        // is what lets day 6 open.
        Robolectric.buildActivity(RewardActivity.class, tapOldDay(5)).setup().get().findViewById(R.id.claim).performClick();
        pref.saveDate(app, new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 86400000L))); // the next date
        Intent play = tapOldDay(6);
        // Day 6 at grid index 6 becomes unlocked and plays with pos 5.
        assertEquals(6, MyConstant.unlocked);
        assertEquals(5, play.getIntExtra("pos", -1));
    }

    @Test
    public void nextCalendarDayOpensNextOldGridDay() {
        // 86400000 ms is 24 hours, so this is yesterday's date in the format the grid stores.
        String yesterday = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 86400000L));
        // Seven days done and the last play yesterday: tapping grid index 8 unlocks it and plays
        // day 8 with pos 7.
        oldGrid(7, 7, yesterday);
        Intent play = tapOldDay(8);
        assertEquals(8, MyConstant.unlocked);
        assertEquals(7, play.getIntExtra("pos", -1));
    }

    @Test
    public void newGridGiftStaysClaimedAndPaysOnce() {
        pref.saveChallengeCompleted(app, 4); // five days done: gift at index 5 won
        MyConstant.completed = 5;
        RecyclerView rv = laidOut(Robolectric.buildActivity(Challenge30DaysActivity.class).setup().get());
        rv.getChildAt(5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.claim).performClick();
        // Idling past MyConstant.duration runs anything the claim posts with that delay before the
        // grid is rebuilt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MyConstant.duration + 100));

        // A rebuilt grid checks persistence: a second tap opens no dialog, the box shows open,
        // index 5 is recorded once and the coins stay at 10.
        rv = laidOut(Robolectric.buildActivity(Challenge30DaysActivity.class).setup().get());
        rv.getChildAt(5).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.open_gift_box, shadowOf(((ImageView) rv.getChildAt(5).findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());
        assertEquals(Collections.singletonList(5), prefUtil.getCollectedReward());
        assertEquals(10, prefUtil.getCoin());
    }
}
