/*
 * Opens outside screens and answers time-of-day questions. Store, share and social links go
 * through one ACTION_VIEW helper, day names come back in English, and times are compared as
 * minutes since midnight.
 */
package com.pelralio.yogakidsworkouts.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CommonUtils {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * The context is not kept; each method takes its own.
     */
    public CommonUtils(Context context) {
    }

    public void rateUs(Context context) {
        try {
            // Tries the store app first; if nothing handles market links, the web page opens
            // instead.
            view(context, "market://details?id=" + context.getPackageName());
        } catch (ActivityNotFoundException e) {
            view(context, STORE_URL + context.getPackageName());
        }
    }

    public void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, STORE_URL + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, null));
    }

    public void openFacebookURl(Context context) {
        view(context, "https://www.facebook.com/");
    }

    public void openInstagramURl(Context context) {
        view(context, "https://www.instagram.com/");
    }

    public static void moreApps(Context context) {
        view(context, "https://play.google.com/store/apps");
    }

    private static void view(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getCureentDayOfWeek() {
        return dayName(Calendar.getInstance());
    }

    public static String getNextDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return dayName(calendar);
    }

    private static String dayName(Calendar calendar) {
        // The English locale keeps names such as Monday independent of the device language.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime());
    }

    public static int getMinute(int hour, int minute) {
        // Minutes since midnight, so 7:30 gives 450.
        return hour * 60 + minute;
    }

    public static boolean isTimeInFuture(int minuteOfDay) {
        Calendar now = Calendar.getInstance();
        // True once the given minute has arrived today: at 09:00 (540), 450 gives true and 600
        // gives false.
        return getMinute(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)) >= minuteOfDay;
    }
}
