/*
 * Callbacks from an alarm row: delete, switch toggled, or edit, each with the row's adapter
 * position.
 */
package com.pelralio.yogakidsworkouts.alarm.listeners;

import com.pelralio.yogakidsworkouts.model.Alarm;

public interface OnClick {
    void OnItemRemoveListener(int position);
    void onToggle(int position, boolean isChecked, Alarm alarm);
    void onEdit(int position, Alarm alarm);
}
