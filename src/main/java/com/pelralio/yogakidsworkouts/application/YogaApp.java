/*
 * Sets up process-wide state before any activity runs. It opens the pose database into the static
 * poseDb and, on newer devices, registers the REMINDER and ALARM_SERVICE_CHANNEL notification
 * channels that notifications must name.
 */
package com.pelralio.yogakidsworkouts.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.pelralio.yogakidsworkouts.database.roomdb.CDatabase;

public class YogaApp extends Application {
    public static CDatabase poseDb;

    @Override
    public void onCreate() {
        super.onCreate();
        poseDb = CDatabase.getInstance(this);
        // Channels exist only from API 26. Creating an existing id again on a later launch leaves
        // it in place rather than duplicating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("REMINDER", "Reminder", NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel("ALARM_SERVICE_CHANNEL", "Alarm", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
