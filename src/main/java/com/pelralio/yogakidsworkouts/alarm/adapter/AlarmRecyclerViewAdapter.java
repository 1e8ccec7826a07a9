/*
 * Shows saved Alarm objects as item_alarm rows: time as HH:mm, title, the alarm's icon, and its
 * days as two-letter codes, or "Daily" when seven codes result. The row actions (delete, edit and
 * the on/off switch) only call the OnClick listener with the row position and the alarm. The
 * adapter never changes the list itself, so whoever owns the list must update it and notify the
 * adapter.
 */
package com.pelralio.yogakidsworkouts.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.alarm.listeners.OnClick;
import com.pelralio.yogakidsworkouts.model.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmRecyclerViewAdapter extends RecyclerView.Adapter<AlarmViewHolder> {
    /**
     * The list passed in is stored, not copied, so changes the owner makes show up once it
     * notifies the adapter.
     */
    private List<Alarm> alarms;
     Context context;
     OnClick listener;
    public AlarmRecyclerViewAdapter(Context context, List<Alarm> alarms, OnClick listener) {
        this.context = context;
        this.alarms = alarms;
        this.listener = listener;
    }

    /**
     * Maps each stored English day name to a two-letter code, keeping the stored order; a name
     * with no matching case is skipped. For example, ["Monday", "Friday"] gives [MO, FR].
     */
    private ArrayList<String> getDays(Alarm alarm) {
        ArrayList<String> days = new ArrayList<>();
        for (String s:alarm.getDays()){
            switch (s){
                case "Monday":
                    days.add("MO");
                    break;
                case "Tuesday":
                    days.add("TU");
                    break;
                case "Wednesday":
                    days.add("WE");
                    break;
                case "Thursday":
                    days.add("TH");
                    break;
                case "Friday":
                    days.add("FR");
                    break;
                case "Saturday":
                    days.add("SA");
                    break;
                case "Sunday":
                    days.add("SU");
                    break;
            }
        }
        return days;
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder alarmViewHolder, int i) {
        // Held in a one-element array so the anonymous listeners below can read it; the value is
        // fixed when the row is bound, and that is what each callback reports.
        final int[] position = new int[1];
        position[0] = alarmViewHolder.getAdapterPosition();
        Alarm alarm = alarms.get(position[0]);
        // Hour 7 and minute 5 give "07:05".
        String time = String.format("%02d", alarm.getHour()) + ":" + String.format("%02d", alarm.getMinute());
        alarmViewHolder.timeText.setText(time);
        alarmViewHolder.titleText.setText(alarm.getTitle()+"");
        // A recycled row still carries the listener of the alarm it showed before; it is dropped
        // so that setting this alarm's state does not toggle that one.
        alarmViewHolder.startedSwitch.setOnCheckedChangeListener(null);
        alarmViewHolder.startedSwitch.setChecked(alarm.isStarted());
        alarmViewHolder.recurringIcon.setImageResource(alarm.getImage());
        // The list's toString gives text such as "[MO, FR]"; when seven codes result, that text is
        // replaced by "Daily".
        alarmViewHolder.daysText.setText(getDays(alarm)+"");
        if (getDays(alarm).size()==7){
            alarmViewHolder.daysText.setText("Daily");
        }

        alarmViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemRemoveListener(position[0]);
            }
        });

        // Attached after setChecked so that binding the row does not report a toggle.
        alarmViewHolder.startedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onToggle(position[0], isChecked, alarm);
                // The edit button accepts taps only while the switch is on; its clickability
                // changes only when the user toggles, not while binding.
                if (!isChecked) {
                    alarmViewHolder.editButton.setClickable(false);
                } else {
                    alarmViewHolder.editButton.setClickable(true);
                }
            }
        });

        alarmViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position[0], alarm);
            }
        });

    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alarm, viewGroup, false);
        return new AlarmViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

}
