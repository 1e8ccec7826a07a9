/*
 * Binds the item_reminder layout: a LinearLayout root holding six views found by id, namely four
 * TextViews, an android.widget.Switch and a ConstraintLayout. inflate creates the tree and calls
 * bind. bind returns the holder only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. The ids item_alarm_recurringDays, item_alarm_started, item_alarm_time and
 * item_alarm_title are the same R.id constants that ItemAlarmBinding uses. bind searches only this
 * tree, so sharing them causes no clash.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView itemAlarmApm;
  
  @NonNull
  public final TextView itemAlarmRecurringDays;
  
  /**
   * Typed as the framework Switch, while ItemAlarmBinding types the same id as SwitchCompat, so
   * each layout must declare a widget assignable to its own binding's type.
   */
  @NonNull
  public final Switch itemAlarmStarted;
  
  @NonNull
  public final TextView itemAlarmTime;
  
  @NonNull
  public final TextView itemAlarmTitle;
  
  @NonNull
  public final ConstraintLayout itemBg;
  
  /**
   * Private; bind calls it only after all six lookups have returned non-null.
   */
  private ItemReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAlarmApm,
      @NonNull TextView itemAlarmRecurringDays, @NonNull Switch itemAlarmStarted,
      @NonNull TextView itemAlarmTime, @NonNull TextView itemAlarmTitle,
      @NonNull ConstraintLayout itemBg) {
    this.rootView = rootView;
    this.itemAlarmApm = itemAlarmApm;
    this.itemAlarmRecurringDays = itemAlarmRecurringDays;
    this.itemAlarmStarted = itemAlarmStarted;
    this.itemAlarmTime = itemAlarmTime;
    this.itemAlarmTitle = itemAlarmTitle;
    this.itemBg = itemBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id for
    // the throw below.
    missingId: {
      id = R.id.item_alarm_apm;
      TextView itemAlarmApm = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmApm == null) {
        break missingId;
      }

      id = R.id.item_alarm_recurringDays;
      TextView itemAlarmRecurringDays = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecurringDays == null) {
        break missingId;
      }

      id = R.id.item_alarm_started;
      // A widget under this id that is not a Switch throws ClassCastException at this assignment,
      // not the missing-view exception.
      Switch itemAlarmStarted = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmStarted == null) {
        break missingId;
      }

      id = R.id.item_alarm_time;
      TextView itemAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmTime == null) {
        break missingId;
      }

      id = R.id.item_alarm_title;
      TextView itemAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmTitle == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemReminderBinding((LinearLayout) rootView, itemAlarmApm, itemAlarmRecurringDays,
          itemAlarmStarted, itemAlarmTime, itemAlarmTitle, itemBg);
    }
    // For example, if item_bg is the only missing view, the first five lookups pass and id is
    // R.id.item_bg when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
