/*
 * Exercises MainActivity started straight from an Intent. The screen's state is read through the
 * same SharedPreference and SharedPrefUtil stores that the tests write. Each test first stores the
 * first-run flag, the last open date, the day and the coins. It then starts the screen and checks
 * which dialog appears, what gets stored and which screen each control starts.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The home screen as SplashActivity opens it: first run, daily coins, rate prompt, tiles, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Application app;
    SharedPreference pref = new SharedPreference("pref_name", "pref_key");
    SharedPrefUtil prefUtil;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        prefUtil = new SharedPrefUtil(app);
        // MyConstant fields are static and keep their values between tests in one process, so they
        // are cleared before each test.
        MyConstant.updateChecked = false;
        MyConstant.val_age = 0;
    }

    /**
     * Gives the calendar day daysAgo days before now as dd/MM/yyyy text, the form passed to
     * saveAppOpenDate; Calendar.add carries across month and year ends.
     */
    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /** A later start: the age was chosen before and today's coins are paid. */
    void returning() {
        pref.saveSettingFirstTime(app, false);
        // The open date is set to today, so start() pays no coins again.
        prefUtil.saveAppOpenDate(day(0));
    }

    /**
     * setup() runs create, start and resume, so any dialog the screen opens on start is already
     * showing when this returns.
     */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /**
     * An exact 1080 by 8000 layout gives every grid position a bound holder, so
     * findViewHolderForAdapterPosition is not null. For a ViewPager2, its first child is the
     * RecyclerView that holds the pages.
     */
    static RecyclerView laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
        return v instanceof RecyclerView ? (RecyclerView) v : (RecyclerView) ((ViewPager2) v).getChildAt(0);
    }

    /**
     * Takes the next started Intent and renders it as the simple class name, plus ":" and
     * ACTIVITY_VALUE when present, plus a space, e.g. "AllActivity:EASY ". Each call uses up one
     * Intent, so every click must be paired with exactly one call.
     */
    static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        String c = i.getComponent().getShortClassName();
        return c.substring(c.lastIndexOf('.') + 1) + (i.hasExtra("ACTIVITY_VALUE") ? ":" + i.getStringExtra("ACTIVITY_VALUE") : "") + " ";
    }

    /**
     * Picks out a dialog by a view only it has, and only while it shows; otherwise it returns
     * null, which the rate test records as '-'.
     */
    static Dialog shownDialog(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
    }

    /** Waits for the coin dialog's highlight, claims, and returns the coin tile's text. */
    static String claim(MainActivity home, Dialog coins) {
        // One second of looper time lets the highlight run before close is tapped. The tile at
        // adapter position 8 carries the coin count.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        coins.findViewById(R.id.close).performClick();
        assertFalse(coins.isShowing());
        return ((TextView) laidOut(home.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.coin_count)).getText().toString();
    }

    @Test
    public void firstRunAsksAgeThenPaysDayOne() {
        MainActivity home = start();
        Dialog age = shownDialog(R.id.toddler);
        View yes = age.findViewById(R.id.dialogbtn_yes);
        // Yes stays hidden until an age is chosen; picking kid is expected to store age 2 and
        // clear the first-run flag.
        assertEquals(View.INVISIBLE, yes.getVisibility());
        age.findViewById(R.id.kid).performClick();
        yes.performClick();
        assertFalse(age.isShowing());
        assertEquals(2, pref.getSettingAge(app));
        assertFalse(pref.getSettingFirstTime(app));
        assertEquals(1, prefUtil.getDay());
        assertEquals("10", claim(home, shownDialog(R.id.tv_day1)));
        assertEquals(10, prefUtil.getCoin());
    }

    @Test
    public void nextDayPaysDayTwoOnce() {
        returning();
        // A previous open one day back, on day 1 with 10 coins: start is expected to move to day 2
        // and claiming raises the total to 25.
        prefUtil.saveAppOpenDate(day(1));
        prefUtil.saveDay(1);
        prefUtil.saveCoin(10);
        MainActivity home = start();
        assertEquals(2, prefUtil.getDay());
        assertEquals("25", claim(home, shownDialog(R.id.tv_day2)));
        // A second start on the same day must show no further dialog and leave the coins at 25.
        int dialogs = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(25, prefUtil.getCoin());
    }

    @Test
    public void ratePromptOnEvenOpenCountsUntilNever() {
        returning();
        StringBuilder seen = new StringBuilder();
        // Five starts with "never" tapped whenever the rate dialog shows: it is expected only on
        // the third, giving "--R--". The stored open count then reads 5.
        for (int open = 0; open < 5; open++) {
            start();
            Dialog rate = shownDialog(R.id.never);
            seen.append(rate == null ? '-' : 'R');
            if (rate != null) rate.findViewById(R.id.never).performClick();
        }
        assertEquals("--R--", seen.toString());
        assertEquals(5, pref.getValue(app));
    }

    @Test
    public void tilesTopBarAndBannersOpenTheirScreens() {
        returning();
        MainActivity home = start();
        RecyclerView grid = laidOut(home.findViewById(R.id.recyclerView));
        StringBuilder got = new StringBuilder();
        // All 14 tiles are tapped in adapter order; positions 0 to 5 start AllActivity with their
        // level as ACTIVITY_VALUE.
        for (int i = 0; i < 14; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            got.append(opened(home));
        }
        assertEquals("AllActivity:ALL AllActivity:EASY AllActivity:HARD AllActivity:MEDIUM AllActivity:ANIMAL AllActivity:DUAL "
                + "User_listActivity CustomPoseListActivity PurchaseActivity MusicPlayerActivity NutritionActivity "
                + "GraphActivity AlarmListActivity Challenge30DaysActivity ", got.toString());

        got.setLength(0);
        for (int id : new int[]{R.id.challenge, R.id.music, R.id.reminder, R.id.calender, R.id.weight_checker, R.id.settings, R.id.shop}) {
            home.findViewById(id).performClick();
            got.append(opened(home));
        }
        assertEquals("Challenge30ListActivity MusicPlayerActivity AlarmListActivity NutritionActivity GraphActivity "
                + "SettingActivity PurchaseActivity ", got.toString());

        got.setLength(0);
        ViewPager2 banners = home.findViewById(R.id.viewPager);
        for (int page = 0; page < 4; page++) {
            // Jumping without a smooth scroll and laying out again makes the page's holder exist
            // at that position before it is clicked.
            banners.setCurrentItem(page, false);
            laidOut(banners).findViewHolderForAdapterPosition(page).itemView.performClick();
            got.append(opened(home));
        }
        assertEquals("Challenge30DaysActivity MusicPlayerActivity AlarmListActivity PurchaseActivity ", got.toString());
    }

    @Test
    public void recycledBannerHolderShowsOnlyItsBannersViews() {
        returning();
        ViewPager2 pager = start().findViewById(R.id.viewPager);
        RecyclerView.Adapter adapter = pager.getAdapter();
        // One holder is rebound in turn to positions 0, 1, 3 and 2. Any view left VISIBLE by an
        // earlier bind would show in the pattern, so each bind must set every one of the five
        // views. Page 0 is expected to show image, text and progress, page 2 the coin button and
        // text, and pages 1 and 3 none of them.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) pager.getChildAt(0), 0);
        StringBuilder seen = new StringBuilder();
        for (int position : new int[]{0, 1, 3, 2}) {
            adapter.bindViewHolder(holder, position);
            for (int id : new int[]{R.id.imageView, R.id.textView, R.id.progressBar, R.id.btn_coin, R.id.txt_coin})
                seen.append(holder.itemView.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
            seen.append(' ');
        }
        assertEquals("VVV-- ----- ---VV ----- ", seen.toString());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsWork() {
        returning();
        MainActivity home = start();
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitDialog.class.getName(), exit.getComponent().getClassName());
        Intent[] after = new Intent[3];
        int[] buttons = {R.id.btn_yes, R.id.btn_no, R.id.btn_more};
        for (int b = 0; b < 3; b++) {
            // Each click finishes the dialog, so a fresh one is built from the same Intent for
            // each button.
            ExitDialog d = Robolectric.buildActivity(ExitDialog.class, exit).setup().get();
            d.findViewById(buttons[b]).performClick();
            assertTrue(d.isFinishing());
            after[b] = shadowOf(d).getNextStartedActivity();
        }
        // Yes goes to the home screen, No starts nothing, and More opens a market link.
        assertTrue(after[0].hasCategory(Intent.CATEGORY_HOME));
        assertNull(after[1]);
        assertEquals(Intent.ACTION_VIEW, after[2].getAction());
        assertEquals("market", after[2].getData().getScheme());
    }
}
