/*
 * Converts an English weekday name into the matching java.util.Calendar day constant, so "Monday"
 * gives Calendar.MONDAY (2); the match is exact and case-sensitive.
 */
package com.pelralio.yogakidsworkouts.util;

import java.util.Calendar;

public class Days {

    public static int toDay(String day) {
        // A null name throws NullPointerException, because a switch on a String dereferences it.
        switch (day) {
            case "Sunday":
                return Calendar.SUNDAY;
            case "Monday":
                return Calendar.MONDAY;
            case "Tuesday":
                return Calendar.TUESDAY;
            case "Wednesday":
                return Calendar.WEDNESDAY;
            case "Thursday":
                return Calendar.THURSDAY;
            case "Friday":
                return Calendar.FRIDAY;
            case "Saturday":
                return Calendar.SATURDAY;
            default:
                // Any other text, such as "monday" or "Mon", yields 0, which is outside Calendar's
                // day range of 1 to 7.
                return 0;
        }
    }

}
