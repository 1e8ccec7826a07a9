/*
 * Holds the child views of one item_alarm row, found once when the holder is created so
 * AlarmRecyclerViewAdapter can fill them on each bind; the fields are package-private so that
 * adapter can read them directly.
 */
package com.pelralio.yogakidsworkouts.alarm.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;

public class AlarmViewHolder extends RecyclerView.ViewHolder {
   TextView timeText;
    TextView titleText;
    TextView daysText;
    SwitchCompat startedSwitch;
    ImageView recurringIcon;
    ImageButton deleteButton;
    Button editButton;

    public AlarmViewHolder(@NonNull View itemView) {
        super(itemView);
        bindView();
    }

    /**
     * Each id must exist in the inflated row layout; a missing one leaves its field null, and the
     * adapter's first use of it throws.
     */
    private void bindView(){
        timeText = itemView.findViewById(R.id.item_alarm_time);
        startedSwitch = itemView.findViewById(R.id.item_alarm_started);
        recurringIcon = itemView.findViewById(R.id.item_alarm_recurring);
        daysText = itemView.findViewById(R.id.item_alarm_recurringDays);
        titleText = itemView.findViewById(R.id.item_alarm_title);
        deleteButton = itemView.findViewById(R.id.item_delete);
        editButton = itemView.findViewById(R.id.item_alarm_edit);
    }
}
