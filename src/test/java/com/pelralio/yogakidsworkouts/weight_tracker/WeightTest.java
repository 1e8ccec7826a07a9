/*
 * Drives the weight tracker's graph screen and its list screen. Weights are added through a dialog
 * dated a number of days ago. shown() flattens the sorted rows, the first and latest weights, the
 * change and the arrow into one string such as "42 44 | 42.0>44.0 2.0 up", so each assertion
 * checks all of them at once. points() reads the plotted values after choosing the start and end
 * spinner positions, together with how many end choices remain.
 */
package com.pelralio.yogakidsworkouts.weight_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.WorkoutTest;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.WeightTrackerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WeightTest {
    private GraphActivity g;

    private RecyclerView rows() {
        // Pending work is run, then the list is laid out 3000 px tall so that every row exists.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = g.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    /** The list's weights, then first > latest, the change and its arrow (hidden, up or down). */
    private String shown() {
        RecyclerView rv = rows();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++)
            s.append(((TextView) rv.getChildAt(i).findViewById(R.id.weight)).getText().toString().replace(".0 kg", " "));
        View arrow = g.findViewById(R.id.checker);
        // An arrow at rotation 0 reads as "up", any other rotation as "down", and a hidden arrow
        // adds nothing.
        return s + "| " + ((TextView) g.findViewById(R.id.tv_weight1)).getText() + ">" + ((TextView) g.findViewById(R.id.tv_weight2)).getText()
                + " " + ((TextView) g.findViewById(R.id.tv_checker)).getText() + (arrow.getVisibility() != View.VISIBLE ? "" : arrow.getRotation() == 0 ? " up" : " down");
    }

    /** Fills the open weight dialog (date daysAgo, or untouched when negative) and taps its button. */
    private String dialog(int daysAgo, String kg) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A negative daysAgo leaves the dialog's date as it is, which edit dialogs rely on to keep
        // the entry's own date.
        if (daysAgo >= 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -daysAgo);
            ((DatePicker) d.findViewById(R.id.datePicker1)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        ((EditText) d.findViewById(R.id.et_list_name)).setText(kg);
        d.findViewById(R.id.ok).performClick();
        return shown();
    }

    private String add(int daysAgo, String kg) {
        g.findViewById(R.id.add).performClick();
        return dialog(daysAgo, kg);
    }

    private static String points(Activity w, int startPos, int endPos) {
        // A negative position leaves that spinner alone. One second of idling after each change
        // lets the selection handlers redraw the graph.
        if (startPos >= 0) ((Spinner) w.findViewById(R.id.spinner1)).setSelection(startPos);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (endPos >= 0) ((Spinner) w.findViewById(R.id.spinner2)).setSelection(endPos);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StringBuilder s = new StringBuilder();
        // Only the graph's second series is read, with its y values truncated to ints.
        Iterator<DataPointInterface> it = ((GraphView) w.findViewById(R.id.graphView)).getSeries().get(1).getValues(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
        while (it.hasNext()) s.append((int) it.next().getY()).append(' ');
        return s + "/ end choices " + ((Spinner) w.findViewById(R.id.spinner2)).getCount();
    }

    @After
    public void spinners() {
        // The property is cleared so that later tests get Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addEditDeleteAndGraphRange() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // selection events as on a device
        new SharedPreference("pref_name", "pref_key").saveSettingFirstTime(RuntimeEnvironment.getApplication(), false);
        // Home tile 11 opens the graph screen.
        Intent open = WorkoutTest.tile(11);
        assertEquals(GraphActivity.class.getName(), open.getComponent().getClassName());
        g = Robolectric.buildActivity(GraphActivity.class, open).setup().get();

        // Rows are sorted by date, whatever the entry order. The first and latest weights are the
        // oldest and newest by date, and the change is their absolute difference: adding 40 four
        // days ago gives 40.0>44.0, 4.0, up.
        assertEquals("42 | 42.0>42.0 0.0", add(2, "42"));
        assertEquals("42 44 | 42.0>44.0 2.0 up", add(0, "44"));
        assertEquals("40 42 44 | 40.0>44.0 4.0 up", add(4, "40"));
        add(1, "43");
        assertEquals("40 41 42 43 44 | 40.0>44.0 4.0 up", add(3, "41"));
        // A second weight for the date three days ago, which already holds 41, is refused with an
        // error dialog.
        g.findViewById(R.id.add).performClick();
        dialog(3, "50");
        assertEquals("Data Already Exists", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        // Editing row 4, the newest at 44, to 39 makes the latest weight 39, one below the first,
        // so the arrow points down.
        rows().getChildAt(4).findViewById(R.id.edit).performClick();
        assertEquals("40 41 42 43 39 | 40.0>39.0 1.0 down", dialog(-1, "39"));
        // Confirming deletion of the oldest row makes 41 the first weight, which gives a change of
        // 2.0.
        rows().getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("41 42 43 39 | 41.0>39.0 2.0 down", shown());

        g.findViewById(R.id.list).performClick();
        Intent list = shadowOf(g).getNextStartedActivity();
        assertEquals(WeightTrackerActivity.class.getName(), list.getComponent().getClassName());
        Activity w = Robolectric.buildActivity(WeightTrackerActivity.class, list).setup().get();
        int toasts = ShadowToast.shownToastCount();
        // The spinner positions keep their values between calls. Starting at index 1 plots from 42
        // on, and end position 0 then stops at 43. The end choices count only the points after the
        // start, so starting at the last point leaves 0 of them. None of these changes shows a
        // toast.
        assertEquals("41 42 43 39 / end choices 3", points(w, -1, -1));
        assertEquals("42 43 39 / end choices 2", points(w, 1, -1));
        assertEquals("42 43 / end choices 2", points(w, -1, 0));
        assertEquals("39 / end choices 0", points(w, 3, -1));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** A lone dot or sign is no weight: the edit dialogs stay open; an edit on a point keeps the list in date order. */
    @Test
    public void editsTakeOnlyNumbersAndKeepDateOrder() {
        new SharedPreference("pref_name", "pref_key").saveSettingFirstTime(RuntimeEnvironment.getApplication(), false);
        g = Robolectric.buildActivity(GraphActivity.class, WorkoutTest.tile(11)).setup().get();
        add(0, "44");
        assertEquals("42 44 | 42.0>44.0 2.0 up", add(2, "42"));
        rows().getChildAt(0).findViewById(R.id.edit).performClick();
        // "." is not a weight, so the edit is not applied and its dialog stays open.
        assertEquals("42 44 | 42.0>44.0 2.0 up", dialog(-1, "."));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        // Tapping today's 44 on the graph opens its edit dialog. "-" is refused, while 40 replaces
        // 44 in place, so the change becomes 2.0 down and the date order is kept.
        g.onTap(null, new DataPoint(Calendar.getInstance().getTime(), 44));
        assertEquals("42 44 | 42.0>44.0 2.0 up", dialog(-1, "-"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("42 40 | 42.0>40.0 2.0 down", dialog(-1, "40"));
    }
}
