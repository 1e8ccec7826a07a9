/*
 * Binds the fragment_createreminder layout to typed fields: seven CheckBoxes, a TimePicker, an
 * EditText, two Buttons and the layouts around them. inflate builds the tree from the layout and
 * hands its root to bind. bind searches for each of the sixteen required views by id in a fixed
 * order. It either throws naming the first missing id or builds the object through the private
 * constructor. The root LinearLayout is reachable only through getRoot, not through any public
 * field.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class FragmentCreatereminderBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree. bind casts the passed view to this type only after
   * all lookups succeed, so a missing id is reported before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven Check fields is bound to its own id. They are declared in alphabetical order
   * of their suffixes, and bind looks them up in that same order.
   */
  @NonNull
  public final CheckBox fragmentCreatealarmCheckFri;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckMon;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckSat;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckSun;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckThu;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckTue;

  @NonNull
  public final CheckBox fragmentCreatealarmCheckWed;

  @NonNull
  public final Button fragmentCreatealarmDeleteAlarm;

  @NonNull
  public final ConstraintLayout fragmentCreatealarmDeleteAlarmL;

  @NonNull
  public final LinearLayout fragmentCreatealarmRecurringOptions;

  @NonNull
  public final Button fragmentCreatealarmScheduleAlarm;

  @NonNull
  public final ConstraintLayout fragmentCreatealarmScheduleAlarmL;

  @NonNull
  public final TimePicker fragmentCreatealarmTimePicker;

  @NonNull
  public final LinearLayout fragmentCreatealarmTimePickerLayout;

  @NonNull
  public final EditText fragmentCreatealarmTitle;

  @NonNull
  public final ConstraintLayout layParent;

  /**
   * Assigns each argument to the field of the same name with no checks; bind is the only caller
   * and passes them in declaration order. A new view must be added to the field list, this
   * parameter list and the call in bind together.
   */
  private FragmentCreatereminderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox fragmentCreatealarmCheckFri, @NonNull CheckBox fragmentCreatealarmCheckMon,
      @NonNull CheckBox fragmentCreatealarmCheckSat, @NonNull CheckBox fragmentCreatealarmCheckSun,
      @NonNull CheckBox fragmentCreatealarmCheckThu, @NonNull CheckBox fragmentCreatealarmCheckTue,
      @NonNull CheckBox fragmentCreatealarmCheckWed,
      @NonNull Button fragmentCreatealarmDeleteAlarm,
      @NonNull ConstraintLayout fragmentCreatealarmDeleteAlarmL,
      @NonNull LinearLayout fragmentCreatealarmRecurringOptions,
      @NonNull Button fragmentCreatealarmScheduleAlarm,
      @NonNull ConstraintLayout fragmentCreatealarmScheduleAlarmL,
      @NonNull TimePicker fragmentCreatealarmTimePicker,
      @NonNull LinearLayout fragmentCreatealarmTimePickerLayout,
      @NonNull EditText fragmentCreatealarmTitle, @NonNull ConstraintLayout layParent) {
    this.rootView = rootView;
    this.fragmentCreatealarmCheckFri = fragmentCreatealarmCheckFri;
    this.fragmentCreatealarmCheckMon = fragmentCreatealarmCheckMon;
    this.fragmentCreatealarmCheckSat = fragmentCreatealarmCheckSat;
    this.fragmentCreatealarmCheckSun = fragmentCreatealarmCheckSun;
    this.fragmentCreatealarmCheckThu = fragmentCreatealarmCheckThu;
    this.fragmentCreatealarmCheckTue = fragmentCreatealarmCheckTue;
    this.fragmentCreatealarmCheckWed = fragmentCreatealarmCheckWed;
    this.fragmentCreatealarmDeleteAlarm = fragmentCreatealarmDeleteAlarm;
    this.fragmentCreatealarmDeleteAlarmL = fragmentCreatealarmDeleteAlarmL;
    this.fragmentCreatealarmRecurringOptions = fragmentCreatealarmRecurringOptions;
    this.fragmentCreatealarmScheduleAlarm = fragmentCreatealarmScheduleAlarm;
    this.fragmentCreatealarmScheduleAlarmL = fragmentCreatealarmScheduleAlarmL;
    this.fragmentCreatealarmTimePicker = fragmentCreatealarmTimePicker;
    this.fragmentCreatealarmTimePickerLayout = fragmentCreatealarmTimePickerLayout;
    this.fragmentCreatealarmTitle = fragmentCreatealarmTitle;
    this.layParent = layParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatereminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatereminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching, if asked for, is done by addView below, which then needs a non-null
    // parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_createreminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatereminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Walks the ids from the Fri check box through lay_parent, and the first null result jumps
    // past the return with id still set. For example, if fragment_createalarm_timePicker is
    // absent, every lookup before it has succeeded. id stays R.id.fragment_createalarm_timePicker,
    // and the exception names it even if later views are missing too.
    missingId: {
      id = R.id.fragment_createalarm_checkFri;
      // The generic result is cast to CheckBox by this assignment, so a view found under this id
      // but of another class throws ClassCastException rather than being reported as missing.
      CheckBox fragmentCreatealarmCheckFri = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckFri == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkMon;
      CheckBox fragmentCreatealarmCheckMon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckMon == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkSat;
      CheckBox fragmentCreatealarmCheckSat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckSat == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkSun;
      CheckBox fragmentCreatealarmCheckSun = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckSun == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkThu;
      CheckBox fragmentCreatealarmCheckThu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckThu == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkTue;
      CheckBox fragmentCreatealarmCheckTue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckTue == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_checkWed;
      CheckBox fragmentCreatealarmCheckWed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmCheckWed == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_deleteAlarm;
      Button fragmentCreatealarmDeleteAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmDeleteAlarm == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_deleteAlarm_l;
      ConstraintLayout fragmentCreatealarmDeleteAlarmL = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmDeleteAlarmL == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_recurring_options;
      LinearLayout fragmentCreatealarmRecurringOptions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmRecurringOptions == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_scheduleAlarm;
      Button fragmentCreatealarmScheduleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmScheduleAlarm == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_scheduleAlarm_l;
      ConstraintLayout fragmentCreatealarmScheduleAlarmL = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmScheduleAlarmL == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_timePicker;
      TimePicker fragmentCreatealarmTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmTimePicker == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_timePickerLayout;
      LinearLayout fragmentCreatealarmTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmTimePickerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_createalarm_title;
      EditText fragmentCreatealarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreatealarmTitle == null) {
        break missingId;
      }

      id = R.id.lay_parent;
      ConstraintLayout layParent = ViewBindings.findChildViewById(rootView, id);
      if (layParent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The LinearLayout cast fails here with
      // ClassCastException if the layout's root has another type.
      return new FragmentCreatereminderBinding((LinearLayout) rootView, fragmentCreatealarmCheckFri,
          fragmentCreatealarmCheckMon, fragmentCreatealarmCheckSat, fragmentCreatealarmCheckSun,
          fragmentCreatealarmCheckThu, fragmentCreatealarmCheckTue, fragmentCreatealarmCheckWed,
          fragmentCreatealarmDeleteAlarm, fragmentCreatealarmDeleteAlarmL,
          fragmentCreatealarmRecurringOptions, fragmentCreatealarmScheduleAlarm,
          fragmentCreatealarmScheduleAlarmL, fragmentCreatealarmTimePicker,
          fragmentCreatealarmTimePickerLayout, fragmentCreatealarmTitle, layParent);
    }
    // Converts the failed id into its resource name for the message. The exception type is
    // NullPointerException even though nothing was dereferenced, so callers catching it see the
    // missing view's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
