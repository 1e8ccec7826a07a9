/*
 * Declares an empty class with no fields or behaviour.
 */
package com.pelralio.yogakidsworkouts.reminder.data;

public class Reminder {
}
