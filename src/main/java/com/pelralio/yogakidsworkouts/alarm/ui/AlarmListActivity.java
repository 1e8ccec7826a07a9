/*
 * Lists the alarms saved in shared prefs and lets the user delete an alarm, switch it on or off,
 * edit its recurring days in a dialog, or open AlarmActivity to add one. onCreate finds the views
 * and builds both listener objects, and onResume loads the saved list into a new adapter that
 * reports row actions through onClickListener. Deletes and toggles change the in-memory alarms
 * list and save all of it, while day edits write to shared prefs at once and then reload the list.
 * All scheduling and cancelling goes through the shared AlarmSchedulingUtil instance.
 */
package com.pelralio.yogakidsworkouts.alarm.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.alarm.adapter.AlarmRecyclerViewAdapter;
import com.pelralio.yogakidsworkouts.alarm.listeners.OnClick;
import com.pelralio.yogakidsworkouts.alarm.listeners.OnUpdate;
import com.pelralio.yogakidsworkouts.alarm.util.AlarmSchedulingUtil;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AlarmListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    AlarmRecyclerViewAdapter adapter;
    List<Alarm> alarms = new ArrayList<>();
    OnClick onClickListener;
    OnUpdate onUpdateListener;
    SharedPrefUtil sharedPrefUtil;
    Button addAlarmButton;
    AlarmSchedulingUtil alarmSchedulingUtil;
    MyMediaPlayer mediaPlayer;
    ImageView backButton;

    /**
     * Sets up the views and sharedPrefUtil, so it must run before onResume, which reads both.
     */
    void init() {
        backButton =  findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playsound();
                // MainActivity is started on purpose and this screen is finished, so it leaves the
                // back stack instead of staying under the main screen.
                startActivity(new Intent(AlarmListActivity.this, MainActivity.class));
                finish();
            }
        });
        sharedPrefUtil = new SharedPrefUtil(this);
        recyclerView = findViewById(R.id.alarmRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addAlarmButton = findViewById(R.id.addAlarm);
        // The singleton keeps whichever context first reaches getInstance, so passing the
        // application context keeps this activity from being held by it.
        alarmSchedulingUtil = AlarmSchedulingUtil.getInstance(getApplicationContext());// for scheduling and canceling alarms
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);
        Utils.hideStatusBar(this);
        mediaPlayer = new MyMediaPlayer(getApplicationContext());
        // init must come first because initListeners attaches a listener to addAlarmButton, which
        // init looks up.
        init();
        initListeners();
        initOnEdit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so an alarm saved in AlarmActivity shows up on
        // return; a null from prefs becomes an empty list.
        alarms = sharedPrefUtil.getAlarmArrayList() == null ? new ArrayList<>() : sharedPrefUtil.getAlarmArrayList();//get alarms from alarm arraylist in shared prefs
        // A new adapter is built because alarms now points to a different list object.
        adapter = new AlarmRecyclerViewAdapter(this, alarms, onClickListener);
        recyclerView.setAdapter(adapter);
        Log.d("TAG1", String.valueOf(alarms.size()));

        Utils.hideNavigation(this);
    }

    void initListeners() {
        onClickListener = new OnClick() {
            @Override
            public void OnItemRemoveListener(int pos) {
                // The alarm is cancelled before it is removed, since pos indexes alarms and points
                // to a different entry once the removal is done.
                alarmSchedulingUtil.handelAlarmCancel(alarms.get(pos).getId(),alarms.get(pos));//cancel alarm
                alarms.remove(pos);//remove from arraylist
                sharedPrefUtil.saveAlarmArrayList((ArrayList)alarms);//save to shared prefs
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEdit(int pos, Alarm alarm) {//add or remove recurring days

                mediaPlayer.playSound(R.raw.button_click);
                setUpDialog(alarm, pos);

            }

            @Override
            public void onToggle(int pos, boolean isChecked, Alarm alarm) {
                mediaPlayer.playSound(R.raw.button_click);
                // The util also sets the started flag, so it is set here only to keep both paths
                // alike; the save below is what persists it.
                if (!isChecked) {// cancel alarm
                    alarm.setStarted(false);
                    alarmSchedulingUtil.handelAlarmCancel(alarm.getId(),alarm);
                } else {//schedule alarm
                    alarm.setStarted(true);
                    alarmSchedulingUtil.scheduleAlarm(alarm);
                }
                // The whole list is saved, so the toggle only persists if alarm is the same
                // object held in alarms.
                sharedPrefUtil.saveAlarmArrayList((ArrayList)alarms);

            }
        };
        // AlarmActivity opens on top of this screen, so onResume reloads the list when the user
        // returns.
        addAlarmButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            Toast.makeText(getApplicationContext(), CommonUtils.getCureentDayOfWeek(), Toast.LENGTH_LONG).show();
            startActivity(new Intent(AlarmListActivity.this, AlarmActivity.class));

        });
    }

    /**
     * Builds onUpdateListener, which the dialog's day checkboxes call; it must exist before
     * setUpDialog attaches those checkboxes.
     */
    private void initOnEdit() {// called from checkbox
        onUpdateListener = new OnUpdate() {
            @Override
            public void onCheckboxClick( int alarmId, String day, boolean isChecked) {
                checkBoxSound();
                // The dialog passes alarm.getId(), not a list position. Day edits go straight to
                // shared prefs, and the list is reloaded so that a later toggle or delete does not
                // save the old days over them.
                int indexOfAlarm =sharedPrefUtil.getAlarmArrayList().indexOf(new Alarm(alarmId));
                // If the alarm is not in prefs (index -1), for example because it was deleted, the
                // checkbox change is ignored and nothing is saved.
                if (indexOfAlarm >=0) {//check if alarm is in shared prefs
                    if (isChecked)
                        sharedPrefUtil.addDay(day, alarmId);//add day to alarm
                    else
                        sharedPrefUtil.removeDay(day, alarmId);//remove day
                    // The list and adapter are rebuilt from prefs so the rows and the in-memory
                    // alarms show the new days.
                    setAdapter();
                }

            }
        };
    }

    /**
     * Plays SoundManager sound 2 only when the global sound setting is on.
     */
    private void checkBoxSound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(2, 1.0F);

        }
    }

    /**
     * Same check as checkBoxSound, but plays sound 1; used only by the back button.
     */
    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1.0F);

        }
    }

    /**
     * Opens a modal day picker for one alarm: each checkbox change is saved at once through
     * onUpdateListener, and submit reschedules the alarm from the saved copy.
     */
    private void setUpDialog(Alarm alarm, int pos) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_dialog);
        Utils.hideNavigationDialog(dialog);

        CheckBox monday = dialog.findViewById(R.id.checkMon);
        CheckBox tuesday = dialog.findViewById(R.id.checkTue);
        CheckBox wednesday = dialog.findViewById(R.id.checkWed);
        CheckBox thursday = dialog.findViewById(R.id.checkThu);
        CheckBox friday = dialog.findViewById(R.id.checkFri);
        CheckBox saturday = dialog.findViewById(R.id.checkSat);
        CheckBox sunday = dialog.findViewById(R.id.checkSun);
        Button submit = dialog.findViewById(R.id.submit);

        // Boxes are pre-checked before any listener is attached, so these setChecked calls do not
        // fire onCheckboxClick and add the days again. Only the seven exact English names match a
        // case, and any other string is skipped.
        for (String day : alarm.getDays()) {
            switch (day) {
                case "Monday":
                    monday.setChecked(true);
                    break;
                case "Tuesday":
                    tuesday.setChecked(true);
                    break;
                case "Wednesday":
                    wednesday.setChecked(true);
                    break;
                case "Thursday":
                    thursday.setChecked(true);
                    break;
                case "Friday":
                    friday.setChecked(true);
                    break;
                case "Saturday":
                    saturday.setChecked(true);
                    break;
                case "Sunday":
                    sunday.setChecked(true);
                    break;

            }
        }

        // Each box sends the alarm id with the same day name the switch above matches, so the
        // saved days use those strings.
        monday.setOnCheckedChangeListener((compoundButton, b) -> onUpdateListener.onCheckboxClick(alarm.getId(), "Monday", b));
        tuesday.setOnCheckedChangeListener((compoundButton, b) -> onUpdateListener.onCheckboxClick(alarm.getId(), "Tuesday", b));

        wednesday.setOnCheckedChangeListener((compoundButton, b) -> onUpdateListener.onCheckboxClick(alarm.getId(), "Wednesday", b));
        thursday.setOnCheckedChangeListener((compoundButton, b) -> onUpdateListener.onCheckboxClick(alarm.getId(), "Thursday", b));
        friday.setOnCheckedChangeListener((compoundButton, b) -> {
            onUpdateListener.onCheckboxClick(alarm.getId(), "Friday", b);
        });
        saturday.setOnCheckedChangeListener((compoundButton, b) -> onUpdateListener.onCheckboxClick(alarm.getId(), "Saturday", b));
        sunday.setOnCheckedChangeListener((compoundButton, b) -> onUpdateListener.onCheckboxClick(alarm.getId(),"Sunday", b));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.playSound(R.raw.button_click);
                // alarm still has the days it had when the dialog opened, so the alarm is
                // rescheduled from the copy re-read from shared prefs.
                alarmSchedulingUtil.handelAlarmCancel(alarm.getId(),alarm);
                alarmSchedulingUtil.scheduleAlarm(sharedPrefUtil.getAlarm(alarm.getId()));//get updated alarm
                dialog.dismiss();
                // The list is rebuilt after the dialog closes, so the rows show the days and
                // started flag saved during the edit.
                setAdapter();

            }
        });

        dialog.show();

    }

    /**
     * Loads the same way as onResume, but without the log or hiding the navigation bar; it is used
     * after edits made while the screen stays open.
     */
    private void setAdapter() {
        alarms = sharedPrefUtil.getAlarmArrayList() == null ? new ArrayList<>() : sharedPrefUtil.getAlarmArrayList();
        adapter = new AlarmRecyclerViewAdapter(this, alarms, onClickListener);
        recyclerView.setAdapter(adapter);
    }


}
