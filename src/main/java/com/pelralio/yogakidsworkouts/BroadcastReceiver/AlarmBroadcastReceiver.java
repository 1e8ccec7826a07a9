/*
 * Reacts to alarm broadcasts. Each call reads the saved alarm list from shared preferences. On
 * boot or reboot it schedules every saved alarm again. On the app's own alarm action it looks up
 * the alarm whose id is in the "currentAlarmId" extra and schedules it again. If today is one of
 * that alarm's days, it also starts ReminderService with START_ALARM, the id and the title, then
 * takes a wake lock. Any exception in that path is logged and shown as a toast. The three send
 * methods log Firebase events from the alarm and action fields, so they depend on onReceive having
 * loaded an alarm first.
 */
package com.pelralio.yogakidsworkouts.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.pelralio.yogakidsworkouts.alarm.util.AlarmSchedulingUtil;
import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.reminder.service.ReminderService;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set only by the alarm-action branch of onReceive; the boot loop declares its own alarm
     * variable that hides this field, so after a boot broadcast this stays unset.
     */
    Alarm alarm;
    SharedPrefUtil sharedPrefUtil;
    AlarmSchedulingUtil alarmSchedulingUtil;
    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    ArrayList<Alarm> alarms;
    String action;
    Context context;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts at 0 and is replaced by the intent extra, which falls back to -1 when absent; the
     * catch block prints it to identify the failed lookup.
     */
    int alarmId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        alarmSchedulingUtil = AlarmSchedulingUtil.getInstance(context.getApplicationContext());
        sharedPrefUtil = new SharedPrefUtil(context.getApplicationContext());
        alarms = sharedPrefUtil.getAlarmArrayList();
        Toast.makeText(context.getApplicationContext(), "Broadcast called " + intent.getAction(), Toast.LENGTH_LONG).show();
        Log.d("jordan", "Broadcast called " + intent.getAction());
        action = intent.getAction();
        this.context = context;
        // Comparing from the constant side means a null action simply fails these two tests.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()) ||
                "android.intent.action.REBOOT".equals(intent.getAction())) {

            // A null list means nothing has been saved, so no alarm is scheduled.
            if (alarms != null) for (Alarm alarm : alarms) {
                alarmSchedulingUtil.scheduleAlarm(alarm);

            }

        } else if (intent.getAction().equals("com.example.officealarmclock.jordanbroadcast_new")) {
            try {

                alarmId = intent.getIntExtra("currentAlarmId", -1);

                alarm = sharedPrefUtil.getAlarm(alarmId);
                // Scheduling happens before the day check, so the alarm is set up again even on
                // days when it does not ring today.
                alarmSchedulingUtil.scheduleAlarm(alarm);
                // The alarm fires only when its saved days include the current weekday; otherwise
                // the branch just logs the mismatch.
                if (alarm.getDays().contains(CommonUtils.getCureentDayOfWeek())) {

                    Intent serviceIntent = new Intent(context, ReminderService.class);
                    serviceIntent.setAction(ReminderService.START_ALARM);
                    serviceIntent.putExtra("currentAlarmId", alarm.getId());
                    serviceIntent.putExtra("currentAlarmTitle", alarm.getTitle());
                    Log.d("jordan", "starting alarm" + alarm.getId());

                    // From API 26 a service started from the background must be started as a
                    // foreground service, so the call depends on the platform level.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                    powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);

                    // A partial wake lock keeps the CPU running while the service starts. Nothing
                    // here releases it, so it lapses after ten minutes.
                    wakeLock =
                            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                                            PowerManager.ON_AFTER_RELEASE,
                                    "SchedulerService:" + "androidWake");
                    // With reference counting on, each acquire needs its own release; the
                    // ten-minute timeout in the acquire below lets the hold end without one.
                    wakeLock.setReferenceCounted(true);
                    wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
                } else {
                    Log.d("jordan", "day not matched" + CommonUtils.getCureentDayOfWeek());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("jordan", alarmId + ": alarm id not found" + e.getMessage() + " " + e.toString());
                Toast.makeText(context.getApplicationContext(), "alarm id not found", Toast.LENGTH_LONG).show();
            }

        }


    }
    /**
     * Logs "alarm_event" with the broadcast action and the alarm's hour and minute; it reads the
     * alarm field, so it needs the alarm-action branch to have loaded an alarm.
     */
    public void sendEvent()
    {
        int hour = alarm.getHour();
        int minute = alarm.getMinute();
        Bundle params = new Bundle();
        params.putString("get_broadcast", action);
        params.putInt("get_hour", hour);
        params.putInt("get_minute", minute);
        firebaseAnalytics.logEvent("alarm_event", params);
    }
    /**
     * Same data as sendEvent, logged as "alarm_event_check" under keys ending in "_check".
     */
    public void sendEventCheck()
    {
        int hour = alarm.getHour();
        int minute = alarm.getMinute();
        Bundle params = new Bundle();
        params.putString("get_broadcast_check", action);
        params.putInt("get_hour_check", hour);
        params.putInt("get_minute_check", minute);
        firebaseAnalytics.logEvent("alarm_event_check", params);
    }
    /**
     * Same data as sendEvent, logged as "alarm_event_catch" under keys ending in "_catch".
     */
    public void sendEventForCatch()
    {
        int hour = alarm.getHour();
        int minute = alarm.getMinute();
        Bundle params = new Bundle();
        params.putString("get_broadcast_catch", action);
        params.putInt("get_hour_catch", hour);
        params.putInt("get_minute_catch", minute);
        firebaseAnalytics.logEvent("alarm_event_catch", params);
    }
}
