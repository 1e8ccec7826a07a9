/*
 * Runs once per start: it posts a foreground notification, reads the stored alarms, schedules each
 * switched-on one through setAt with the broadcast from alarmIntent, and stops itself. Both
 * helpers are public and static, so they work without a running service.
 */
package com.pelralio.yogakidsworkouts.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.pelralio.yogakidsworkouts.BroadcastReceiver.AlarmBroadcastReceiver;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Sets an AlarmManager alarm for every stored, switched-on alarm at its next hour:minute, then stops.
 */
public class AlerSchedulerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Uses ALARM_SERVICE_CHANNEL, which YogaApp creates on API 26 and newer.
        startForeground(2, new NotificationCompat.Builder(this, "ALARM_SERVICE_CHANNEL")
                .setSmallIcon(R.drawable.yoga_noti).setContentTitle("Scheduling reminders").build());
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        ArrayList<Alarm> alarms = new SharedPrefUtil(this).getAlarmArrayList();
        // A null list schedules nothing; weekday lists are not consulted, only hour and minute.
        if (alarms != null) for (Alarm alarm : alarms) {
            if (!alarm.isStarted()) continue;
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, alarm.getHour());
            time.set(Calendar.MINUTE, alarm.getMinute());
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            // A time already reached moves to tomorrow. At 18:30, an alarm for 07:15 is set for
            // 07:15 tomorrow, and one for 18:30 also moves a day.
            if (time.getTimeInMillis() <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_MONTH, 1);
            // The request code equals the id, so rescheduling replaces that alarm's earlier entry.
            setAt(alarmManager, time.getTimeInMillis(), alarmIntent(this, alarm.getId(), alarm.getId()));
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    /** Exact where the app may set exact alarms, else as near as the system allows. */
    public static void setAt(AlarmManager alarmManager, long time, PendingIntent pendingIntent) {
        // Without exact-alarm permission on API 31 and newer, exact scheduling throws
        // SecurityException, so an inexact alarm that may fire late is used instead.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms())
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, time, pendingIntent);
        else
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    /**
     * The broadcast that AlarmBroadcastReceiver gets when alarm id is due; cancelling takes the same
     * one. The alarm's own ring has request code id; a snoozed ring takes another, so both stay set.
     */
    public static PendingIntent alarmIntent(Context context, int id, int requestCode) {
        Intent broadcast = new Intent(context, AlarmBroadcastReceiver.class)
                .setAction("com.example.officealarmclock.jordanbroadcast_new").putExtra("currentAlarmId", id);
        // Matching ignores extras, so FLAG_UPDATE_CURRENT puts the new id on an existing intent
        // with the same request code.
        return PendingIntent.getBroadcast(context, requestCode, broadcast, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
