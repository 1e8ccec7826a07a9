/*
 * A broadcast receiver that, on each broadcast it gets, plays the alarm sound and posts a reminder
 * notification whose tap opens MainActivity.
 */
package com.pelralio.yogakidsworkouts;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.core.app.NotificationCompat;

public class MyAlarm extends BroadcastReceiver {

    private final String CHANNEL_ID = "REMINDER";

    @Override
    public void onReceive(Context context, Intent intent) {

        showNotification(context);
    }

    private void showNotification(Context context) {
        //So that when the user taps on the notification, he/she can switch to the main activity
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_IMMUTABLE stops the holder from filling in or changing the wrapped Intent; request
        // code 0 makes every alarm match the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        MediaPlayer alarmSound = MediaPlayer.create(context, R.raw.alarm);
        // The player releases itself when playback completes, because no reference to it is kept
        // after this method returns.
        alarmSound.setOnCompletionListener(MediaPlayer::release);
        alarmSound.start();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.yoga_noti);
        builder.setContentTitle("Reminder");
        builder.setContentText("Time for some workout");
        builder.setContentIntent(pendingIntent);
        // With auto-cancel off, tapping the notification opens the app but leaves the notification
        // in place.
        builder.setAutoCancel(false);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // The fixed id 1 makes a later reminder replace the earlier one instead of stacking.
        notificationManager.notify(1, notification);


    }
}
