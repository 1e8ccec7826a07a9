/*
 * Starts the app through its launch Intent and waits for SplashActivity to start MainActivity. It
 * then builds the home screen and prints a text sketch of its grid tiles and stored coin count.
 * Only two things are checked: that the splash leads to MainActivity, and that the grid holds 14
 * tiles. The printout is for reading.
 */
package com.pelralio.yogakidsworkouts.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as its launcher does and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensHomeScreen() throws InterruptedException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        new SharedPreference("pref_name", "pref_key").saveSettingFirstTime(app, false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The window manager tells the app that its window shows; Robolectric on SDK 35 does not.
        splash.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        Intent next = null;
        // Tries up to 100 times: 20 ms of real time, then 100 ms of looper time, then a check for
        // a started activity. If nothing starts, next stays null and the assertion below fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20); // Lottie reads the animation on its own thread
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs; the layout then places the children that
        // describe walks.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 6000);
        StringBuilder tiles = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.append(' ').append(describe(home, grid.getChildAt(i)));
        }
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ")\nTiles:" + tiles
                + "\nCoins: " + new com.pelralio.yogakidsworkouts.util.SharedPrefUtil(home).getCoin());
        assertEquals(14, grid.getAdapter().getItemCount());
    }

    /**
     * Renders a view tree as text. An image gives its drawable's resource entry name, and a text
     * view gives its text in brackets. Any other view gives its background's resource name,
     * followed by its children depth-first, e.g. a tile with background b, an image i and text
     * "Easy" gives "bi[Easy]".
     */
    private static String describe(Activity a, View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            int id = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
            // A drawable not created from a resource reports id 0, which getResourceEntryName
            // cannot resolve, so it is shown as empty.
            return id == 0 ? "" : a.getResources().getResourceEntryName(id);
        }
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + "]";
        StringBuilder s = new StringBuilder();
        if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() > 0)
            s.append(a.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(describe(a, ((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
