/*
 * Holds typed references to the views of the reminder layout: an EditText, a TimePicker, a Button,
 * a recurring CheckBox, one CheckBox per weekday name, and several layouts. Both inflate methods
 * inflate R.layout.reminder and pass the result to bind. bind can also be called directly on a
 * view that is already inflated. It looks up every required child by id and hands the results to
 * the private constructor. Once built, the binding never changes which views it refers to.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

/**
 * @noinspection ALL
 */
public final class ReminderBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is kept private and handed out only through getRoot,
   * already typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox alarmRecurring;

  @NonNull
  public final EditText alarmTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgPlay;

  @NonNull
  public final CheckBox checkFri;

  @NonNull
  public final CheckBox checkMon;

  @NonNull
  public final CheckBox checkSat;

  @NonNull
  public final CheckBox checkSun;

  @NonNull
  public final CheckBox checkThu;

  @NonNull
  public final CheckBox checkTue;

  @NonNull
  public final CheckBox checkWed;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not found by id: bind fills it with the root view itself, so parent and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout recurringOptions;

  @NonNull
  public final Button setAlarm;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final View view;

  private ReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox alarmRecurring, @NonNull EditText alarmTitle, @NonNull ImageView back,
      @NonNull ImageView bgPlay, @NonNull CheckBox checkFri, @NonNull CheckBox checkMon,
      @NonNull CheckBox checkSat, @NonNull CheckBox checkSun, @NonNull CheckBox checkThu,
      @NonNull CheckBox checkTue, @NonNull CheckBox checkWed, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout recurringOptions,
      @NonNull Button setAlarm, @NonNull TimePicker timePicker, @NonNull TextView title,
      @NonNull LinearLayout topLay, @NonNull View view) {
    this.rootView = rootView;
    this.alarmRecurring = alarmRecurring;
    this.alarmTitle = alarmTitle;
    this.back = back;
    this.bgPlay = bgPlay;
    this.checkFri = checkFri;
    this.checkMon = checkMon;
    this.checkSat = checkSat;
    this.checkSun = checkSun;
    this.checkThu = checkThu;
    this.checkTue = checkTue;
    this.checkWed = checkWed;
    this.linearLayout = linearLayout;
    this.parent = parent;
    this.recurringOptions = recurringOptions;
    this.setAlarm = setAlarm;
    this.timePicker = timePicker;
    this.title = title;
    this.topLay = topLay;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the view unattached; the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the view is added below
    // instead, so parent is still used to build layout params. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so the error names only the
    // earliest missing id even if several are absent.
    missingId: {
      id = R.id.alarmRecurring;
      CheckBox alarmRecurring = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecurring == null) {
        break missingId;
      }

      id = R.id.alarmTitle;
      EditText alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_play;
      ImageView bgPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgPlay == null) {
        break missingId;
      }

      id = R.id.checkFri;
      CheckBox checkFri = ViewBindings.findChildViewById(rootView, id);
      if (checkFri == null) {
        break missingId;
      }

      id = R.id.checkMon;
      CheckBox checkMon = ViewBindings.findChildViewById(rootView, id);
      if (checkMon == null) {
        break missingId;
      }

      id = R.id.checkSat;
      CheckBox checkSat = ViewBindings.findChildViewById(rootView, id);
      if (checkSat == null) {
        break missingId;
      }

      id = R.id.checkSun;
      CheckBox checkSun = ViewBindings.findChildViewById(rootView, id);
      if (checkSun == null) {
        break missingId;
      }

      id = R.id.checkThu;
      CheckBox checkThu = ViewBindings.findChildViewById(rootView, id);
      if (checkThu == null) {
        break missingId;
      }

      id = R.id.checkTue;
      CheckBox checkTue = ViewBindings.findChildViewById(rootView, id);
      if (checkTue == null) {
        break missingId;
      }

      id = R.id.checkWed;
      CheckBox checkWed = ViewBindings.findChildViewById(rootView, id);
      if (checkWed == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only after the first twelve ids are found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.recurringOptions;
      ConstraintLayout recurringOptions = ViewBindings.findChildViewById(rootView, id);
      if (recurringOptions == null) {
        break missingId;
      }

      id = R.id.setAlarm;
      Button setAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setAlarm == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. rootView is cast again for the root field,
      // giving the same object as parent.
      return new ReminderBinding((ConstraintLayout) rootView, alarmRecurring, alarmTitle, back,
          bgPlay, checkFri, checkMon, checkSat, checkSun, checkThu, checkTue, checkWed, linearLayout,
          parent, recurringOptions, setAlarm, timePicker, title, topLay, view);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // it into the full package:type/entry name, such as one ending in id/timePicker when the time
    // picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked exception, so callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
