package com.pelralio.yogakidsworkouts.reminder.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.reminder.activities.ReminderActivity;

/**
 * Started, never bound, service that keeps an alarm sound and vibration running under an ongoing
 * notification until the service is destroyed.
 */
public class ReminderService extends Service {

    public static final String START_ALARM = "START_ALARM";

    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance. Looping keeps the sound playing until onDestroy stops
        // it.
        mediaPlayer = MediaPlayer.create(this, R.raw.alarm);
        mediaPlayer.setLooping(true);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
        vibrator.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {




        Intent nextActivityIntent = new Intent(this, ReminderActivity.class);
        // The ringing screen gets the alarm's id for Snooze; a null redelivery gives it none.
        if (intent != null) nextActivityIntent.putExtras(intent);
        PendingIntent nextActivityPending;
        // Builds the [PendingIntent] for the next intent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, hence the version split.
            nextActivityPending = PendingIntent.getActivity(this, 0, nextActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            nextActivityPending = PendingIntent.getActivity(this, 0, nextActivityIntent, 0);
        }

        nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Creates the notification.
        Notification alarmNotification = new NotificationCompat.Builder(this, "ALARM_SERVICE_CHANNEL")
                .setSmallIcon(R.drawable.yoga_noti)
                .setContentTitle("Reminder")
                .setContentText("Time for some workout")
                .setContentIntent(nextActivityPending)
                .setOngoing(true)
                .build();


        mediaPlayer.start();

        // Starts vibration. The "0" value indicates to repeat at index 0,
        // i.e. continuously.
        long[] VIBRATION = {0, 100, 1000};
        // The pattern is no delay, 100 ms on and 1000 ms off, so the device buzzes once every 1100
        // ms.
        vibrator.vibrate(VIBRATION, 0);

        // Runs the service in the foreground with the notification.
        startForeground(1, alarmNotification);

        // The system may recreate the service after killing it, with a null intent.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
