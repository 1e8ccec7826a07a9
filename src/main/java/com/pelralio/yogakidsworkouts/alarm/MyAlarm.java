/*
 * Plays the bundled alarm sound and posts a "Reminder" notification each time the broadcast
 * arrives; tapping the notification opens MainActivity.
 */
package com.pelralio.yogakidsworkouts.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.core.app.NotificationCompat;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.MainActivity;

public class MyAlarm extends BroadcastReceiver {
    /**
     * On Android 8.0 and later the notification appears only if a channel with this id has already
     * been created.
     */
    private final String CHANNEL_ID = "REMINDER";
    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    private void showNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0; immutable, as Android 12 and later require. Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        MediaPlayer mp = MediaPlayer.create(context, R.raw.alarm);
        // The receiver keeps no reference to the player, so the player is released from its own
        // completion callback once the sound ends.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.yoga_noti);

        builder.setContentTitle("Reminder");
        builder.setContentText("Time for some workout");
        builder.setContentIntent(pendingIntent);
        // Tapping the notification leaves it in place; it stays until the user dismisses it.
        builder.setAutoCancel(false);

        NotificationManager alarmNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 1, each new reminder replaces the one still shown instead of adding
        // another.
        alarmNotificationManager.notify(1, builder.build());
    }
}
