package com.pelralio.yogakidsworkouts.alarm.listeners;

/**
 * Reports one day checkbox changing, by list position and day name.
 */
public interface OnUpdate {
    void onCheckboxClick(int position, String day, boolean isChecked);
}
