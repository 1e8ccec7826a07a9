/*
 * Follows reminders from creation to ringing: the home screen, list and editor store an alarm
 * through SharedPrefUtil, AlerSchedulerService puts it into AlarmManager, and a fired alarm starts
 * ReminderService, whose notification opens the ring screen for dismiss or snooze. Services do not
 * run by themselves here, so runScheduler and fire take the next started service intent and run
 * it; a test must call them after every action that starts one, in that order, or later
 * AlarmManager checks see stale entries. The field time is the expected trigger, now plus two
 * minutes at a whole minute, and every scheduling check compares against it.
 */
package com.pelralio.yogakidsworkouts.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.alarm.ui.AlarmActivity;
import com.pelralio.yogakidsworkouts.alarm.ui.AlarmListActivity;
import com.pelralio.yogakidsworkouts.alarm.util.AlarmSchedulingUtil;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.reminder.activities.ReminderActivity;
import com.pelralio.yogakidsworkouts.reminder.service.ReminderService;
import com.pelralio.yogakidsworkouts.service.AlerSchedulerService;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * The application and AlarmManager shadow are taken once per test instance, and each test runs
     * in a fresh one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final Calendar time = Calendar.getInstance();
    /**
     * A one-element array lets the create listener lambda in setUp record the most recently
     * created MediaPlayer.
     */
    private final MediaPlayer[] lastPlayer = new MediaPlayer[1];
    /**
     * Set by createAlarm or by a test directly; row and laidOut read rows from this controller.
     */
    private ActivityController<AlarmListActivity> list;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(AlarmSchedulingUtil.class, "instance", null); // it keeps the first test's context
        // Every media source reports a 1000 ms duration and no preparation delay, so the ring
        // sound can start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer[0] = player);
        // Notification permission is granted up front, so the ring service may post its
        // notification and the editor needs no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The picker holds only hour and minute, so seconds and millis are cleared; for example
        // 10:31:47 becomes 10:33:00.
        time.add(Calendar.MINUTE, 2);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Home screen reminder icon -> alarm list -> add -> picker at now + 2 min -> set, then back to the list.
     * everyDay ticks all seven days, so that the alarm rings now even when now + 2 min is tomorrow.
     */
    private void createAlarm(boolean everyDay) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.reminder).performClick();
        // The list is built from the intent the home screen started, and the controller is kept
        // for the pause and resume below.
        list = Robolectric.buildActivity(AlarmListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        list.get().findViewById(R.id.addAlarm).performClick();
        AlarmActivity editor = Robolectric.buildActivity(AlarmActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        TimePicker picker = editor.findViewById(R.id.timePicker);
        picker.setHour(time.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(time.get(Calendar.MINUTE));
        // Recurring plus all seven days, so the alarm's next trigger is time even when now plus
        // two minutes falls on the next day.
        if (everyDay) for (int id : new int[]{R.id.alarmRecurring, R.id.checkMon, R.id.checkTue, R.id.checkWed, R.id.checkThu, R.id.checkFri, R.id.checkSat, R.id.checkSun})
            ((CheckBox) editor.findViewById(id)).setChecked(true);
        editor.findViewById(R.id.setAlarm).performClick();
        // A successful set closes the editor.
        assertTrue(editor.isFinishing());
        runScheduler();
        // A pause and resume cycle before idling, after which row() is expected to show the new
        // alarm.
        list.pause().resume();
        idle();
    }

    /** Runs the next service the app started, which must be the scheduler, as the system would. */
    private void runScheduler() {
        // Takes and removes the next started-service intent; it must name the scheduler, and a
        // null here means nothing was started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlerSchedulerService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as the system would pass for a first start.
        Robolectric.buildService(AlerSchedulerService.class, started).create().startCommand(0, 1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Alarm> stored() {
        // Returns null when nothing was ever saved, which
        // anInterruptedPermissionRequestSetsNothing depends on.
        return new SharedPrefUtil(app).getAlarmArrayList();
    }

    private View row() {
        // No layout pass here, so it sees only rows bound by the last layout; use laidOut after
        // the list changes.
        return ((RecyclerView) list.get().findViewById(R.id.alarmRecyclerView)).getChildAt(0);
    }

    /** The first row after a layout pass, which binds rows of a new or changed list. */
    private View laidOut() {
        RecyclerView rv = list.get().findViewById(R.id.alarmRecyclerView);
        // A forced 1080x3000 layout binds the rows of a new or changed list before the first row
        // is read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        return rv.getChildAt(0);
    }

    @Test
    public void createsListsAndSchedulesAnAlarmForToday() {
        createAlarm(false);
        Alarm alarm = stored().get(0);
        assertEquals(1, stored().size());
        assertTrue(alarm.isStarted());
        // A one-off alarm stores exactly one day, the English full weekday name of its trigger.
        assertEquals(Arrays.asList(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(time.getTime())), alarm.getDays());
        assertEquals(String.format("%02d:%02d", alarm.getHour(), alarm.getMinute()),
                ((TextView) row().findViewById(R.id.item_alarm_time)).getText().toString());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
        // The scheduled entry fires exactly at time, and its pending intent carries the alarm's id
        // as currentAlarmId.
        assertEquals(time.getTimeInMillis(), scheduled.triggerAtTime);
        assertEquals(alarm.getId(), shadowOf(scheduled.operation).getSavedIntent().getIntExtra("currentAlarmId", -1));
    }

    @Test
    public void switchesAnAlarmOffAndOn() {
        createAlarm(false);
        View started = row().findViewById(R.id.item_alarm_started);
        // Switching off updates storage and removes the scheduled entry at once, with no scheduler
        // run; switching on starts the scheduler, so runScheduler must come before the check.
        started.performClick();
        assertFalse(stored().get(0).isStarted());
        assertNull(alarms.peekNextScheduledAlarm());
        started.performClick();
        runScheduler();
        assertTrue(stored().get(0).isStarted());
        assertEquals(time.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void editsTheDaysOfAnAlarm() {
        createAlarm(false);
        row().findViewById(R.id.item_alarm_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // First ticks every unticked box, whatever the alarm started with, then unticks Monday,
        // leaving exactly the six days asserted below.
        for (int id : new int[]{R.id.checkMon, R.id.checkTue, R.id.checkWed, R.id.checkThu, R.id.checkFri, R.id.checkSat, R.id.checkSun}) {
            if (!((CheckBox) dialog.findViewById(id)).isChecked()) dialog.findViewById(id).performClick();
        }
        dialog.findViewById(R.id.checkMon).performClick();
        dialog.findViewById(R.id.submit).performClick();
        runScheduler();
        assertEquals(new HashSet<>(Arrays.asList("Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")),
                new HashSet<>(stored().get(0).getDays()));
        assertEquals(time.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    /** Days ticked in the dialog, closed without Submit, stay when the alarm is then switched off. */
    @Test
    public void dayTicksOutliveAToggleWithoutSubmit() {
        createAlarm(false);
        String today = stored().get(0).getDays().get(0);
        row().findViewById(R.id.item_alarm_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ticks a day other than today, Monday when today is Sunday and Sunday otherwise, so the
        // alarm then has two days.
        dialog.findViewById(today.equals("Sunday") ? R.id.checkMon : R.id.checkSun).performClick();
        // Cancel closes the dialog without Submit.
        dialog.cancel();
        // A fresh layout rebinds the row before its switch is clicked, so the click reaches the
        // current binding.
        laidOut().findViewById(R.id.item_alarm_started).performClick();
        assertFalse(stored().get(0).isStarted());
        // Two days remain, today plus the ticked one, even though Submit was never pressed.
        assertEquals(2, stored().get(0).getDays().size());
    }

    /** Deleting the first of three alarms rebinds the rows; the switches of the others keep their own alarms. */
    @Test
    public void deletingAnAlarmTogglesNoOther() {
        // Three alarms with ids 1 to 3, all on Monday at the same time, with only id 2 switched
        // off.
        ArrayList<Alarm> three = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            Alarm a = new Alarm(time.getTimeInMillis(), 7, id);
            a.setId(id);
            a.setStarted(id != 2);
            a.getDays().add("Monday");
            three.add(a);
        }
        // Stored directly, with no UI and no scheduler run, then the list is opened on them.
        new SharedPrefUtil(app).saveAlarmArrayList(three);
        list = Robolectric.buildActivity(AlarmListActivity.class).setup();
        // Deletes the row of alarm 1; the second layout rebinds the remaining rows, and alarm 2
        // must stay off and alarm 3 on, so rebinding fired no switch.
        laidOut().findViewById(R.id.item_delete).performClick();
        laidOut();
        assertEquals(Arrays.asList(2, 3), Arrays.asList(stored().get(0).getId(), stored().get(1).getId()));
        assertFalse(stored().get(0).isStarted());
        assertTrue(stored().get(1).isStarted());
    }

    /** An interrupted permission request comes back with empty arrays: nothing is set, the editor stays. */
    @Test
    public void anInterruptedPermissionRequestSetsNothing() {
        AlarmActivity editor = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        // With nothing granted the editor neither stores anything, so stored() is still null, nor
        // finishes.
        editor.onRequestPermissionsResult(1111, new String[0], new int[0]);
        assertNull(stored());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void deletesAnAlarm() {
        createAlarm(false);
        // One delete clears storage, cancels the scheduled entry and empties the adapter, with no
        // scheduler run needed.
        row().findViewById(R.id.item_delete).performClick();
        assertTrue(stored().isEmpty());
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.alarmRecyclerView)).getAdapter().getItemCount());
    }

    /** The scheduled broadcast comes; the ring service it starts runs as the system would. */
    private ServiceController<ReminderService> fire(ShadowAlarmManager.ScheduledAlarm due) {
        // Firing sends the pending broadcast and idling runs its receiver, which must start the
        // scheduler first and then the ring service, in that order.
        alarms.fireAlarm(due);
        idle();
        runScheduler();
        Intent ring = shadowOf(app).getNextStartedService();
        assertEquals(ReminderService.class.getName(), ring.getComponent().getClassName());
        // The controller is returned so tests can read the foreground notification and destroy the
        // service.
        return Robolectric.buildService(ReminderService.class, ring).create().startCommand(0, 1);
    }

    private ReminderActivity screen(ServiceController<ReminderService> service) {
        // The ring screen is built from the notification's content intent, as if the user tapped
        // the notification.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        return Robolectric.buildActivity(ReminderActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
    }

    @Test
    public void aDueAlarmRingsUntilDismissed() {
        // Every day is ticked so the alarm fires whatever weekday the test runs on.
        createAlarm(true);
        ServiceController<ReminderService> service = fire(alarms.peekNextScheduledAlarm());
        // The player, wake lock and notification are captured while ringing, so they can be
        // checked again after dismiss.
        MediaPlayer player = lastPlayer[0];
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // While ringing: the sound plays, the wake lock is held, the device vibrates, and the
        // notification's channel exists.
        assertTrue(player.isPlaying());
        assertTrue(lock.isHeld());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));

        screen(service).findViewById(R.id.activity_ring_dismiss).performClick();
        // Dismiss asks to stop ReminderService; the service is not destroyed here automatically,
        // so the test destroys it before checking the player.
        assertEquals(ReminderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(player.isPlaying());
        // After eleven more minutes of clock time the wake lock must no longer be held.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertFalse(lock.isHeld());
    }

    @Test
    public void snoozeStopsTheRingAndRingsAgainInFiveMinutes() {
        createAlarm(true);
        int id = stored().get(0).getId();
        ServiceController<ReminderService> service = fire(alarms.peekNextScheduledAlarm());
        ReminderActivity screen = screen(service);
        screen.findViewById(R.id.activity_ring_snooze).performClick();
        assertEquals(ReminderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Two entries are expected: the regular one at time, whose request code is the alarm id,
        // and the snooze.
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(2, set.size());
        assertTrue(set.stream().anyMatch(a -> a.triggerAtTime == time.getTimeInMillis() && shadowOf(a.operation).getRequestCode() == id));
        // The snooze is whichever of the two is not at time.
        ShadowAlarmManager.ScheduledAlarm snoozed = set.get(set.get(0).triggerAtTime == time.getTimeInMillis() ? 1 : 0);
        long delay = snoozed.triggerAtTime - System.currentTimeMillis();
        // The snooze fires at most five minutes after now and more than four, for example 299000
        // ms when it was set one second earlier.
        assertTrue(delay > 4 * 60 * 1000 && delay <= 5 * 60 * 1000);
        // Firing the snooze opens the ring screen for the same alarm id.
        assertEquals(id, screen(fire(snoozed)).getIntent().getIntExtra("currentAlarmId", -1));
    }

    @Test
    public void bootReschedulesTheStoredAlarms() {
        // With no stored alarms, boot starts no service at all.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
        createAlarm(false);
        // Removes the alarm from the shadow's list, so the later peek can only see an entry set
        // again by the boot path.
        alarms.getNextScheduledAlarm();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // Boot starts the scheduler, which restores the stored alarm at time.
        runScheduler();
        assertEquals(time.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }
}
