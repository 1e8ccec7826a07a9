package com.pelralio.yogakidsworkouts.alarm.listeners;

/**
 * Reports one day checkbox changing, by alarm id and day name.
 */
public interface OnUpdate {
    void onCheckboxClick(int alarmId, String day, boolean isChecked);
}
