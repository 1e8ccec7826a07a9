/*
 * Removes every notification this app currently shows, whichever class posted it.
 */
package com.pelralio.yogakidsworkouts.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {
    public static void clearNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
