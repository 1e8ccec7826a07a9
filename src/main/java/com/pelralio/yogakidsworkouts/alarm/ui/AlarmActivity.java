/*
 * Full-screen screen where the user picks a time, a title and optional weekdays for a workout
 * reminder. onCreate launches the battery-optimization exemption prompt (API 23+), binds views,
 * loads the saved alarm list and hooks the time picker so the day the alarm falls on gets ticked.
 * Pressing Set turns the picker and checkboxes into an Alarm, appends it to the saved list and
 * hands it to AlarmSchedulingUtil. On API 33+ this waits for the POST_NOTIFICATIONS grant, and a
 * refusal leads to a dialog pointing to system settings. Every exit goes through finishActivity,
 * which sets MyConstant.showNewApp.
 */
package com.pelralio.yogakidsworkouts.alarm.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.alarm.util.AlarmSchedulingUtil;
import com.pelralio.yogakidsworkouts.constants.DayConstant;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.TimePickerUtils;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class AlarmActivity extends AppCompatActivity {

    TimePicker timePicker;
    EditText titleEditText;
    Button setAlarmButton;
    ConstraintLayout recurringOptions;

    CheckBox recurringCheckBox;
    CheckBox mondayCheckBox;
    CheckBox tuesdayCheckBox;
    CheckBox wednesdayCheckBox;
    CheckBox thursdayCheckBox;
    CheckBox fridayCheckBox;
    CheckBox saturdayCheckBox;
    CheckBox sundayCheckBox;
    MyAdView adView;
    /**
     * Day name last computed by the time picker listener; it decides which checkbox gets ticked.
     */
    String currentDay;

    /**
     * Replaced in init by the saved list; a new alarm is appended and the whole list is saved
     * again.
     */
    ArrayList<Alarm> alarms = new ArrayList<Alarm>();
    SharedPrefUtil sharedPrefUtil;
    AlarmSchedulingUtil alarmSchedulingUtil;

    /**
     * Day names gathered by setAlarm or scheduleDate and passed to the new alarm; callers finish
     * the activity right after setAlarm, so this list serves a single alarm.
     */
    ArrayList<String> recurringDays = new ArrayList<String>();

    /**
     * Updated by the picker listener and overwritten from the picker in setAlarm, which uses them
     * for the toast, the calendar and scheduleDate.
     */
    int selectedHour;
    int selectedMinute;
    Alarm alarm;
    MyMediaPlayer mediaPlayer;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.reminder);
        Utils.hideStatusBar(this);
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        mediaPlayer = new MyMediaPlayer(getApplicationContext());

        // The exemption prompt is launched before the views are bound; its result callback needs
        // no view of this screen.
        permissionBatteryOptimization();
        // init binds the views and loads the alarms, so it has to run before initOnclickListners,
        // which attaches listeners to those views.
        init();
        grantPermissions();
        initOnclickListners();
        adView = new MyAdView(this);
    }

    private void init() {
        sharedPrefUtil = new SharedPrefUtil(getApplicationContext());
        bindView();
        marktodayChecked();

        // A null list means nothing has been saved yet, so the screen starts with an empty one.
        alarms = (sharedPrefUtil.getAlarmArrayList() == null) ? new ArrayList<Alarm>() : sharedPrefUtil.getAlarmArrayList();
    }

    private void initOnclickListners() {

        // Ticking "recurring" shows the weekday checkboxes; unticking hides them but keeps their
        // checked state, which setAlarm ignores while the box is off.
        recurringCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) recurringOptions.setVisibility(View.VISIBLE);
            else recurringOptions.setVisibility(View.GONE);
        });

        setAlarmButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            // From API 33, posting notifications needs a runtime grant, so saving waits on
            // requestNotificationPermissions; older versions save at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermissions();
            } else {
                setAlarm();
                // onBackPressed is overridden to finish the activity, so the screen closes right
                // after saving.
                onBackPressed();
            }
        });

    }

    private void bindView() {
        timePicker = findViewById(R.id.timePicker);
        titleEditText = findViewById(R.id.alarmTitle);
        setAlarmButton = findViewById(R.id.setAlarm);
        recurringOptions = findViewById(R.id.recurringOptions);
        recurringCheckBox = findViewById(R.id.alarmRecurring);
        mondayCheckBox = findViewById(R.id.checkMon);
        tuesdayCheckBox = findViewById(R.id.checkTue);
        wednesdayCheckBox = findViewById(R.id.checkWed);
        thursdayCheckBox = findViewById(R.id.checkThu);
        fridayCheckBox = findViewById(R.id.checkFri);
        saturdayCheckBox = findViewById(R.id.checkSat);
        sundayCheckBox = findViewById(R.id.checkSun);
        alarmSchedulingUtil = AlarmSchedulingUtil.getInstance(getApplicationContext());
    }

    /**
     * Appends the alarm, saves the full list through SharedPrefUtil, then schedules only this
     * alarm; earlier alarms are not rescheduled here.
     */
    private void processAlarm(Alarm alarm) {
        alarms.add(alarm);
        sharedPrefUtil.saveAlarmArrayList(alarms);
        alarmSchedulingUtil.scheduleAlarm(alarm);
    }

    /**
     * Plays only when the global sound setting is on.
     */
    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON)
            SoundManager.playSound(1, 1);
    }

    public void back(View v) {
        animateClick(v);
        playsound();
        finishActivity();
    }

    /**
     * Request code for the POST_NOTIFICATIONS request, matched in onRequestPermissionsResult.
     */
    final int permissionRequestCode = 1111;
    /**
     * Stays false until a denial after which shouldShowRequestPermissionRationale returns true;
     * from then on, Set opens the explanation dialog instead of asking again.
     */
    boolean rationaleShown = false;

    /**
     * Adds one day name for a one-time alarm: the day from getNextDayOfWeek when
     * CommonUtils.isTimeInFuture is true for the picked time, otherwise the day from
     * getCureentDayOfWeek. This is the same test the listener in marktodayChecked uses, so the
     * stored day matches the checkbox that listener ticks.
     */
    private void scheduleDate(Calendar calendar) {
        if (CommonUtils.isTimeInFuture(CommonUtils.getMinute(selectedHour, selectedMinute))) {
            String day = CommonUtils.getNextDayOfWeek();
            recurringDays.add(day);
        } else {
            String day = CommonUtils.getCureentDayOfWeek();
            recurringDays.add(day);
        }
    }

    /**
     * Builds and stores one alarm from the screen. Worked case: picker at 18:30, recurring on,
     * Monday and Friday ticked gives days [Monday, Friday], recurring true, the repeat icon and a
     * time of today at 18:30:00.000. With recurring off, it gives a single day from scheduleDate,
     * recurring false and the one-time icon.
     */
    private void setAlarm() {
        timePicker.setIs24HourView(true);
        selectedHour = TimePickerUtils.getTimePickerHour(timePicker);
        selectedMinute = TimePickerUtils.getTimePickerMinute(timePicker);
        String message = "Alarm set at : " + selectedHour + " : " + selectedMinute;
        boolean recurring = false;

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Today's date at the chosen time with seconds and milliseconds cleared; the date is not
        // moved forward when the time has already passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        calendar.set(Calendar.MINUTE, selectedMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        alarm = new Alarm(calendar.getTimeInMillis(), selectedHour, selectedMinute);
        // Days are added in Monday-to-Sunday order, whatever order they were ticked in.
        if (recurringCheckBox.isChecked()) {
            // recurring if at least one day is checked
            if (mondayCheckBox.isChecked()) {
                recurringDays.add("Monday");
                recurring = true;
            }
            if (tuesdayCheckBox.isChecked()) {
                recurringDays.add("Tuesday");
                recurring = true;
            }
            if (wednesdayCheckBox.isChecked()) {
                recurringDays.add("Wednesday");
                recurring = true;
            }
            if (thursdayCheckBox.isChecked()) {
                recurringDays.add("Thursday");
                recurring = true;
            }
            if (fridayCheckBox.isChecked()) {
                recurringDays.add("Friday");
                recurring = true;
            }
            if (saturdayCheckBox.isChecked()) {
                recurringDays.add("Saturday");
                recurring = true;
            }
            if (sundayCheckBox.isChecked()) {
                recurringDays.add("Sunday");
                recurring = true;
            }
            // Recurring was ticked with no day checked: the box is unticked and the alarm is
            // treated as one-time.
            if (!recurring) {
                recurringCheckBox.setChecked(false);
                scheduleDate(calendar);
            }
        } else {
            scheduleDate(calendar);
        }
        alarm.setDays(recurringDays);
        // A blank or whitespace-only title becomes "Alarm name"; otherwise the trimmed text is
        // kept.
        if (titleEditText.getText().toString().trim().length() > 0) {
            alarm.setTitle(titleEditText.getText().toString().trim() + "");
        } else {
            alarm.setTitle("Alarm name");
        }
        // The cast keeps only the low 32 bits of the current millisecond count, so the id can be
        // negative.
        alarm.setId((int) System.currentTimeMillis());
        alarm.setAlarmReceived(true);
        alarm.setStarted(true);

        alarm.setRecurring(recurring);
        // The icon follows the day count, not the recurring flag: a recurring alarm with one day
        // gets the same icon as a one-time alarm.
        if (alarm.getDays().size() > 1) {
            alarm.setImage(R.drawable.ic_repeat_black_24dp);
        } else {
            alarm.setImage(R.drawable.ic_looks_one_black_24dp);
        }

        processAlarm(alarm);
    }

    /**
     * This method ticks no box itself; the listener ticks one only when the picked time changes,
     * and it never unticks, so every day reached while adjusting the time stays ticked.
     */
    private void marktodayChecked() {
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                selectedHour = hourOfDay;
                selectedMinute = minute;
                if (CommonUtils.isTimeInFuture(CommonUtils.getMinute(hourOfDay, minute))) {
                    currentDay = CommonUtils.getNextDayOfWeek();
                } else {
                    currentDay = CommonUtils.getCureentDayOfWeek();
                }
                // Each possible day name has one case; the boxes ticked here feed setAlarm only
                // while recurring is on.
                switch (currentDay) {
                    case "Sunday":
                        sundayCheckBox.setChecked(true);
                        break;
                    case "Monday":
                        mondayCheckBox.setChecked(true);
                        break;
                    case "Tuesday":
                        tuesdayCheckBox.setChecked(true);
                        break;
                    case "Wednesday":
                        wednesdayCheckBox.setChecked(true);
                        break;
                    case "Thursday":
                        thursdayCheckBox.setChecked(true);
                        break;
                    case "Friday":
                        fridayCheckBox.setChecked(true);
                        break;
                    case "Saturday":
                        saturdayCheckBox.setChecked(true);
                        break;
                }
            }
        });
    }

    private void grantPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this);
        }
    }

    /**
     * Opens the overlay permission screen for this package with request code 1010;
     * onActivityResult reopens it for as long as the permission is still missing. A device without
     * that screen only gets a log entry.
     */
    private void openOverlaySettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, 1010);
        } catch (ActivityNotFoundException ex) {
            Log.e("Exception", ex.getMessage());
        }
    }

    /**
     * Routing back to finishActivity makes the back key, the back button and a completed save all
     * leave the same way.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Set on every exit from this screen.
        MyConstant.showNewApp = true;
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps reopening the overlay screen while the permission is still missing; other request
        // codes are passed over.
        if (requestCode == 1010 && !Settings.canDrawOverlays(this)) {
            openOverlaySettings();
        }

    }

    /**
     * Registered in a field initializer, before the activity starts, as registerForActivityResult
     * requires. RESULT_OK sets DayConstant.isGranted; any other result checks the real exemption
     * state and shows the denied dialog only if the package is still optimized.
     */
    ActivityResultLauncher<Intent> batteryOptimizationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("TAG", "onActivityResult: " + result.getResultCode());
                    if (result.getResultCode() == RESULT_OK) {
                        result.getData();
                        DayConstant.isGranted = true;
                    } else {
                        Log.d("TAG", "onActivityResult: " + DayConstant.isGranted);
                        PowerManager powerManager = (PowerManager) AlarmActivity.this.getSystemService(Context.POWER_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(AlarmActivity.this.getPackageName())) {
                                setDeniedDialog();
                            }
                        }
                    }
                }
            });
    private static final int IGNORE_BATTERY_OPTIMIZATION_REQUEST = 1003;

    private void permissionBatteryOptimization() {
                askIgnoreOptimization();
    }


    /**
     * Three outcomes: if already granted, the alarm is saved and the screen closes; after an
     * earlier refusal with rationale pending, showDialogPermission opens; otherwise the system
     * prompt is shown and the answer arrives in onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void requestNotificationPermissions() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            setAlarm();
            onBackPressed();
            Toast.makeText(this, "Granted -- " + rationaleShown, Toast.LENGTH_SHORT).show();
        } else {
            if (rationaleShown) {
                Toast.makeText(this, "Need Permission -- " + rationaleShown, Toast.LENGTH_SHORT).show();
                showDialogPermission(this);
            } else {
                Toast.makeText(this, "Requested -- " + rationaleShown, Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, permissionRequestCode);
            }
        }
    }

    /**
     * Reuses first_time_dialog with its welcome part and yes button hidden and the permission part
     * shown. Close dismisses the dialog 100 ms later; Retry acts only on a long press, and a short
     * press just shows a hint.
     */
    private void showDialogPermission(Activity activity) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/baloo_regular.ttf");
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);
        Utils.hideNavigationDialog(dialog);
        LinearLayout welcome_lay = (LinearLayout) dialog.findViewById(R.id.welcomeLay);
        LinearLayout lay_permissions = (LinearLayout) dialog.findViewById(R.id.lay_permissions);
        welcome_lay.setVisibility(View.GONE);
        lay_permissions.setVisibility(View.VISIBLE);
        Button btnyes = (Button) dialog.findViewById(R.id.dialogbtn_yes);
        btnyes.setVisibility(View.GONE);

        TextView msg = (TextView) dialog.findViewById(R.id.msg);
        msg.setTypeface(typeface);

        Button btncancel = (Button) dialog.findViewById(R.id.dialogbtn_close);
        btncancel.setTypeface(typeface);

        Button btnRetry = (Button) dialog.findViewById(R.id.dialogbtn_retry);
        btnRetry.setTypeface(typeface);

        // API 26 is also the point from which the code below can open the per-app notification
        // settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            msg.setText(activity.getString(R.string.msg_notification_O));
        else msg.setText(activity.getString(R.string.msg_notification));

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100L);
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, activity.getString(R.string.long_press), Toast.LENGTH_SHORT).show();
            }
        });
        btnRetry.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialog.dismiss();
                Toast.makeText(activity, "Retry -- " + rationaleShown, Toast.LENGTH_SHORT).show();

                // On API 26+ the app's notification settings open only if notifications are off.
                // Below API 26 the app details screen opens through appSettingsLauncher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager manager = getSystemService(NotificationManager.class);
                    // If notifications are already enabled, nothing opens; the dialog is dismissed
                    // either way.
                    if (!manager.areNotificationsEnabled()) {
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    ((AlarmActivity) activity).appSettingsLauncher.launch(intent);
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Granted: the alarm is saved and the screen closes. Denied: rationaleShown is refreshed and
     * the explanation dialog opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setAlarm();
                    onBackPressed();
                    Toast.makeText(this, "Granted in Request -- " + rationaleShown, Toast.LENGTH_SHORT).show();
                } else if (permissions.length > 0) {
                    // Only POST_NOTIFICATIONS is requested with this code, so index 0 holds it.
                    // An interrupted request gives empty arrays and counts as cancelled.
                    String permission = permissions[0];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // True means the user can still be asked, so the next Set tap opens the
                        // dialog; false otherwise, and the next tap sends a fresh request.
                        rationaleShown = shouldShowRequestPermissionRationale(permission);
                        Log.e("REQUEST", "showRationale if");
                    }

                    if (!rationaleShown) {
                        Log.e("REQUEST", "showRationale not");
                        Toast.makeText(this, "denied to never -- " + rationaleShown, Toast.LENGTH_SHORT).show();
                    }

                    showDialogPermission(this);
                    Toast.makeText(this, "Not Granted in Request -- " + rationaleShown, Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Plays pop_in_low on the tapped view, shortened to 200 ms.
     */
    private void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(AlarmActivity.this, R.anim.pop_in_low);
        animation.setDuration(200);
        v.startAnimation(animation);
    }

    /**
     * Opens the system prompt asking to exempt this package from battery optimization. The result
     * goes to batteryOptimizationLauncher.
     */
    private void askIgnoreOptimization() {
        // Below API 23 nothing is launched, so neither the exemption prompt nor its denied dialog
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent i = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            i.setData(Uri.parse("package:" + getPackageName()));
            batteryOptimizationLauncher.launch(i);
        }
    }

    /**
     * Receives the return from the app details screen opened below API 26; it is registered at
     * field initialization like the battery launcher.
     */
    ActivityResultLauncher<Intent> appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        result.getData();
                    }
                }
            });

    /**
     * Not cancelable, and its only button closes the whole screen through onBackPressed, so
     * refusing the exemption ends alarm setup without saving.
     */
    private void setDeniedDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.denied_dialog);
        TextView textView = dialog.findViewById(R.id.t1);
        Button btn = dialog.findViewById(R.id.retry);
        textView.setText("You need to allow to ignore the battery optimization else alarm will not work");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity's reference is cleared.
        alarmSchedulingUtil = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
