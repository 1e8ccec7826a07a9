/*
 * Wraps alarm scheduling in one shared instance that keeps the first context it gets and the
 * system AlarmManager. Scheduling marks the alarm as started, starts AlerSchedulerService and
 * shows a toast describing it, and cancelling clears the started flag and cancels the
 * PendingIntent built for the alarm's id. Neither method saves the changed flag, so callers must
 * persist it.
 */
package com.pelralio.yogakidsworkouts.alarm.util;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.service.AlerSchedulerService;
import com.pelralio.yogakidsworkouts.util.CommonUtils;

public class AlarmSchedulingUtil {

    AlarmManager alarmManager;
    Context context;

    private static final String Job_Tag = "alarm_schedule";

    /**
     * Private, so instances come only from getInstance.
     */
    private AlarmSchedulingUtil( Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    }
    static  AlarmSchedulingUtil instance;
    /**
     * Created on the first call; later calls ignore their context argument and return that same
     * instance.
     */
    public static AlarmSchedulingUtil getInstance(Context context){
        if(instance==null){
            instance=new AlarmSchedulingUtil(context);
        }
        return instance;
    }

    public void cancelAlarm( Alarm alarm) {
        // Saving the flag is left to the caller.
        alarm.setStarted(false);
        // AlarmManager.cancel removes any alarm set with a PendingIntent matching this one, which
        // is built from the alarm id alone.
        alarmManager.cancel(AlerSchedulerService.alarmIntent(context, alarm.getId(), alarm.getId()));

        Toast.makeText(context.getApplicationContext(), "cancelled and deleted status = true id: " + alarm.getId(), Toast.LENGTH_LONG).show();

    }
    public void handelAlarmCancel(int alarmId, Alarm alarm){
        // An id of -1 is logged with a Throwable so the stack trace shows the caller, and nothing
        // is cancelled.
        if (alarmId == -1) {
            Log.e("BroadcatAlarm", "wrong pos", new Throwable("wrong delete pos"));
        } else {
            cancelAlarm(alarm);
        }
    }

    public void scheduleAlarm(Alarm alarm) {
        alarm.setStarted(true);
        // AlarmManager is not called here; the service starts from a plain intent that carries no
        // alarm data.
        Intent intent = new Intent(context, AlerSchedulerService.class);
        // From API 26 on, startForegroundService is needed so the service may run while the app is
        // in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);

        }
        // More than one day (for example Monday and Friday) gives the recurring message. One day
        // or none gives the one-time message, which names today rather than the saved day.
        if (alarm.getDays().size() > 1) {
            Toast.makeText(context, String.format("Recurring Alarm %s scheduled for %s at %02d:%02d", alarm.getTitle(), alarm.getDays(), alarm.getHour(), alarm.getMinute(), alarm.getId()), Toast.LENGTH_LONG).show();
        } else {
            String message=null;
            try {
                message= String.format("One Time Alarm %s scheduled for %s at %02d:%02d", alarm.getTitle(), CommonUtils.getCureentDayOfWeek(), alarm.getHour(), alarm.getMinute(), alarm.getId());
            }catch(Exception e){
                e.printStackTrace();
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }


}
