/*
 * Checks that SharedPrefUtil's day edits on alarms act only on the alarm with the given id. Adding
 * a day that is already there and removing one that is absent both change nothing, and the alarm's
 * icon follows the number of days it repeats on.
 */
package com.pelralio.yogakidsworkouts.util;

import static org.junit.Assert.assertEquals;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.model.Alarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void dayEditsChangeOnlyTheirAlarmSkipRepeatsAndSetTheIcon() {
        SharedPrefUtil prefs = new SharedPrefUtil(RuntimeEnvironment.getApplication());
        ArrayList<Alarm> alarms = new ArrayList<>();
        // Two alarms with ids 1 and 2 both start on Monday, so an edit that leaks from one to the
        // other would show.
        for (int id = 1; id <= 2; id++) {
            alarms.add(new Alarm(id));
            alarms.get(id - 1).getDays().add("Monday");
        }
        prefs.saveAlarmArrayList(alarms);
        // Monday is already present, so only Friday is appended, which gives two days and the
        // repeat icon.
        prefs.addDay("Monday", 2);
        prefs.addDay("Friday", 2);
        assertEquals(Arrays.asList("Monday", "Friday"), prefs.getAlarm(2).getDays());
        assertEquals(R.drawable.ic_repeat_black_24dp, prefs.getAlarm(2).getImage());
        assertEquals(Arrays.asList("Monday"), prefs.getAlarm(1).getDays());
        prefs.removeDay("Monday", 2);
        // Removing the absent Sunday is a no-op, so one day remains and the icon switches to
        // looks_one.
        prefs.removeDay("Sunday", 2);
        assertEquals(Arrays.asList("Friday"), prefs.getAlarm(2).getDays());
        assertEquals(R.drawable.ic_looks_one_black_24dp, prefs.getAlarm(2).getImage());
        assertEquals(Arrays.asList("Monday"), prefs.getAlarm(1).getDays());
    }
}
