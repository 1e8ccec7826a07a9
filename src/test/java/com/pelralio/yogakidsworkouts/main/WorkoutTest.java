/*
 * Runs AllActivity workouts on Robolectric's main looper: the countdown, pose timer, rest dialog,
 * skipping, coin reward and closing screen. It also pauses a workout mid-pose and mid-countdown.
 * FavouriteTest reuses the static helpers. prepare must run before every test, because it stores
 * short durations and resets MyConstant flags. Time moves only when a test idles the looper, so
 * each step idles until a visible change appears.
 */
package com.pelralio.yogakidsworkouts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.Nutrition.NutritionActivity;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        prepare();
    }

    /** Short pose (2 s) and rest (1 s) saved as the settings screen would; reset statics. */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Frames follow the idled clock; unpaused, each frame moves the clock and animated screens never idle.
        ShadowChoreographer.setPaused(true);
        // These MyConstant flags are static and outlive a test, so each run starts with both
        // false.
        MyConstant.isfromChallenge = MyConstant.ChallengeComplete = false;
        SharedPreference pref = new SharedPreference("pref_name", "pref_key");
        pref.saveSettingFirstTime(app, false);
        // The 2000 ms pose length is what the progress bar's maximum is later expected to equal.
        pref.saveDuration(app, 2000);
        pref.saveRestDuration(app, 1000);
    }

    public static void idleUntil(BooleanSupplier done) {
        // Steps 100 ms at a time, for at most 300 steps (30 s of looper time), and fails if done
        // is still false. A condition already true returns without idling.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(done.getAsBoolean());
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return shown(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /** Tells the window that it shows, as the window manager would, so that animations run. */
    public static <T extends Activity> ActivityController<T> shown(ActivityController<T> c) {
        // Idles 20 ms so work posted during setup runs before visibility is dispatched.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        c.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        return c;
    }

    /** Home screen tile (1 = EASY, 6 = My List) -> the screen it starts. */
    public static Intent tile(int position) {
        // A fresh home screen is built each call, and the tile is picked by child index. That
        // index matches the adapter position only because rows() lays out all tiles.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows(home, R.id.recyclerView).getChildAt(position).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Start, then Ready, Set, Go (one fade each) until the pose runs and Skip shows. */
    public static void startPose(Activity a) {
        TextView ready = a.findViewById(R.id.tv_ready);
        View skip = a.findViewById(R.id.skip);
        List<String> words = new ArrayList<>();
        a.findViewById(R.id.start).performClick();
        idleUntil(() -> {
            // Records each new non-empty word in order. A word left over from an earlier countdown
            // would be recorded first and break the match.
            if (ready.length() > 0 && !words.contains(ready.getText().toString())) words.add(ready.getText().toString());
            return skip.getVisibility() == View.VISIBLE;
        });
        assertEquals(Arrays.asList(a.getString(R.string.ready), a.getString(R.string.set), a.getString(R.string.go)), words);
    }

    public static RecyclerView rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // UNSPECIFIED specs and a 6000 px tall layout give every row a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    @Test
    public void easyWorkoutRunsToCoinRewardAndCongratulation() {
        Intent easy = tile(1);
        assertEquals("EASY", easy.getStringExtra("ACTIVITY_VALUE"));
        AllActivity all = open(AllActivity.class, easy);
        TextView name = all.findViewById(R.id.name), count = all.findViewById(R.id.count);
        ProgressBar bar = all.findViewById(R.id.progress);
        View skip = all.findViewById(R.id.skip);
        List<String> easyNames = Arrays.asList(app.getResources().getStringArray(R.array.all_name)).subList(0, 20);
        Set<String> done = new HashSet<>();
        assertEquals("20", ((TextView) all.findViewById(R.id.max)).getText().toString());

        startPose(all);
        // Halfway through the 2 s pose, the bar must sit strictly between 0 and its maximum.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(2000, bar.getMax());
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 2000);
        // The rest dialog is told apart from other dialogs by its time view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.time) != null);
        Dialog rest = ShadowDialog.getLatestDialog();
        assertTrue(rest.isShowing());
        done.add(name.getText().toString());
        idleUntil(() -> !rest.isShowing());

        // For poses 2 to 20, wait until the count shows the number and Skip is visible, record the
        // name, and skip. Twenty distinct names, all among the first 20 entries, mean no pose
        // repeated.
        for (int pose = 2; pose <= 20; pose++) {
            String n = String.valueOf(pose);
            idleUntil(() -> n.contentEquals(count.getText()) && skip.getVisibility() == View.VISIBLE);
            done.add(name.getText().toString());
            skip.performClick();
        }
        assertEquals(20, done.size());
        assertTrue(easyNames.containsAll(done));

        Dialog reward = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The reward dialog's window is marked visible, as shown() does for activities, so its
        // animation can run.
        reward.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        int coins = new SharedPrefUtil(app).getCoin();
        assertEquals(String.valueOf(coins), ((TextView) reward.findViewById(R.id.total_coin)).getText().toString());
        reward.findViewById(R.id.claim).performClick();
        // Claiming adds 10 to the stored coins.
        assertEquals(coins + 10, new SharedPrefUtil(app).getCoin());
        idleUntil(((LottieAnimationView) reward.findViewById(R.id.celebration_lottie))::isAnimating);
        // After the celebration starts, MyConstant.duration ms of idling leads to
        // CongratulationActivity and finishes the workout.
        ShadowLooper.idleMainLooper(MyConstant.duration, TimeUnit.MILLISECONDS);
        assertEquals(CongratulationActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertTrue(all.isFinishing());
    }

    @Test
    public void poseStartedAgainAfterPauseKeepsItsNumber() {
        ActivityController<AllActivity> c = shown(Robolectric.buildActivity(AllActivity.class, tile(1)).setup());
        TextView count = c.get().findViewById(R.id.count);
        startPose(c.get());
        // After a pause and resume, Start must carry on with pose 1 and then reach 2, so no pose
        // is skipped or counted twice.
        c.pause().resume();
        View skip = c.get().findViewById(R.id.skip);
        c.get().findViewById(R.id.start).performClick();
        idleUntil(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
        idleUntil(() -> skip.getVisibility() == View.VISIBLE && !"1".contentEquals(count.getText()));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void pausedChallengePoseStopsAndStartsAgainInPlace() {
        String[] names = app.getResources().getStringArray(R.array.all_name);
        // Challenge day at pos 0; the test expects names[62] and then names[63].
        Intent day1 = new Intent(app, AllActivity.class).putExtra("ACTIVITY_VALUE", "CHALLENGE").putExtra("pos", 0);
        ActivityController<AllActivity> c = shown(Robolectric.buildActivity(AllActivity.class, day1).setup());
        TextView name = c.get().findViewById(R.id.name), count = c.get().findViewById(R.id.count);
        View skip = c.get().findViewById(R.id.skip);
        startPose(c.get());
        c.pause();
        // Three seconds is longer than the 2 s pose, so without the pause a rest dialog would be
        // due.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog()); // no rest dialog behind the paused screen
        c.resume();
        c.get().findViewById(R.id.start).performClick();
        idleUntil(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals(names[62], name.getText().toString());
        skip.performClick();
        idleUntil(() -> "2".contentEquals(count.getText()));
        assertEquals(names[63], name.getText().toString());
    }

    @Test
    public void countdownCutShortByPauseStartsAgainFromReady() {
        ActivityController<AllActivity> c = shown(Robolectric.buildActivity(AllActivity.class, tile(1)).setup());
        TextView ready = c.get().findViewById(R.id.tv_ready);
        c.get().findViewById(R.id.start).performClick();
        // Pausing on "go" cuts the countdown short, and the next Start must run the full ready,
        // set, go again.
        idleUntil(() -> c.get().getString(R.string.go).contentEquals(ready.getText()));
        c.pause();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        c.resume();
        ready.setText(""); // drop the word left by the cut countdown
        startPose(c.get());
    }

    @Test
    public void congratulationButtonsStartTheirScreens() {
        CongratulationActivity c = open(CongratulationActivity.class, new Intent(app, CongratulationActivity.class));
        // Opening the screen is expected to log nothing under IN-APP-REVIEW.
        assertTrue(ShadowLog.getLogsForTag("IN-APP-REVIEW").isEmpty());
        c.findViewById(R.id.health_tips).performClick();
        assertEquals(NutritionActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // Health tips sets showNutrition, and immunity tips clears it, before NutritionActivity
        // starts.
        assertTrue(MyConstant.showNutrition);
        c.findViewById(R.id.immunity_tips).performClick();
        assertEquals(NutritionActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyConstant.showNutrition);
        c.findViewById(R.id.shop).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        c.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(c).getNextStartedActivity().getDataString());
        c.findViewById(R.id.share).performClick();
        // Sharing starts a chooser, whose EXTRA_INTENT holds the ACTION_SEND Intent.
        Intent share = shadowOf(c).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        c.findViewById(R.id.moreapp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(c).getNextStartedActivity().getAction());
    }
}
