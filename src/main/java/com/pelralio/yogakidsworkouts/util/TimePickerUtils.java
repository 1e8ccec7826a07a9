package com.pelralio.yogakidsworkouts.util;

import android.os.Build;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePickerUtils {

    // Returns the time picker hour based on api level
    public static int getTimePickerHour(TimePicker pTimePicker) {
        // getHour() exists only from API 23 (M). Older releases fall back to the deprecated
        // getCurrentHour().
        int currentHour = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            currentHour = pTimePicker.getHour();
        } else {
            currentHour = pTimePicker.getCurrentHour();
        }
        return currentHour;
    }

    // Returns the time picker minute based on api level
    public static int getTimePickerMinute(TimePicker pTimePicker) {
        // getMinute() and getCurrentMinute() follow the same API 23 split.
        int currentMinute = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            currentMinute = pTimePicker.getMinute();
        } else {
            currentMinute = pTimePicker.getCurrentMinute();
        }
        return currentMinute;
    }

    // This method is used to check current date is after the provided date or not.
    public static boolean isCurrentDateAfterProvidedDate(String providedDate) {
        // Both sides go through "dd/MM/yyyy", so only calendar days are compared. The same day
        // gives false. Null or unparseable input reaches the catch and also gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            if (sdf.parse(providedDate).before(sdf.parse(currentDate()))) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    // This method is used to get current date.
    public static String currentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        return formatter.format(new Date());
    }
}
