/*
 * Holds one process-wide flag, isGranted, which stays false until code assigns it.
 */
package com.pelralio.yogakidsworkouts.constants;

public class DayConstant {
    public static boolean isGranted;
}
