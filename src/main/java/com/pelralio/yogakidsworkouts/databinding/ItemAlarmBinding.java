/*
 * Binds the item_alarm layout: a ConstraintLayout root, ten views found by id, and mainLay.
 * inflate creates the tree and passes it to bind, which fetches the children one after another and
 * builds the holder only when none is missing. mainLay is not looked up but is the root cast
 * again, so it and getRoot return the same object.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView clockImage;
  
  @NonNull
  public final ConstraintLayout constraintLayout3;
  
  @NonNull
  public final Button itemAlarmEdit;
  
  @NonNull
  public final ImageView itemAlarmRecurring;
  
  @NonNull
  public final TextView itemAlarmRecurringDays;
  
  @NonNull
  public final SwitchCompat itemAlarmStarted;
  
  @NonNull
  public final TextView itemAlarmTime;
  
  @NonNull
  public final TextView itemAlarmTitle;
  
  @NonNull
  public final ImageButton itemDelete;
  
  /**
   * Same object as rootView; bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainLay;
  
  /**
   * Declared as plain View, so whatever widget carries R.id.view is accepted without a type check.
   */
  @NonNull
  public final View view;
  
  /**
   * Twelve parameters in field order. bind is the only caller, and only after every lookup has
   * succeeded.
   */
  private ItemAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clockImage,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Button itemAlarmEdit,
      @NonNull ImageView itemAlarmRecurring, @NonNull TextView itemAlarmRecurringDays,
      @NonNull SwitchCompat itemAlarmStarted, @NonNull TextView itemAlarmTime,
      @NonNull TextView itemAlarmTitle, @NonNull ImageButton itemDelete,
      @NonNull ConstraintLayout mainLay, @NonNull View view) {
    this.rootView = rootView;
    this.clockImage = clockImage;
    this.constraintLayout3 = constraintLayout3;
    this.itemAlarmEdit = itemAlarmEdit;
    this.itemAlarmRecurring = itemAlarmRecurring;
    this.itemAlarmRecurringDays = itemAlarmRecurringDays;
    this.itemAlarmStarted = itemAlarmStarted;
    this.itemAlarmTime = itemAlarmTime;
    this.itemAlarmTitle = itemAlarmTitle;
    this.itemDelete = itemDelete;
    this.mainLay = mainLay;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in this order and stop at the first null. If clockImage and
    // constraintLayout3 are found but item_alarm_edit is not, the break leaves id =
    // R.id.item_alarm_edit and the remaining seven lookups never run.
    missingId: {
      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.item_alarm_edit;
      Button itemAlarmEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmEdit == null) {
        break missingId;
      }

      id = R.id.item_alarm_recurring;
      ImageView itemAlarmRecurring = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecurring == null) {
        break missingId;
      }

      id = R.id.item_alarm_recurringDays;
      TextView itemAlarmRecurringDays = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecurringDays == null) {
        break missingId;
      }

      id = R.id.item_alarm_started;
      // The result is assigned straight to SwitchCompat, so a different widget type under this id
      // fails with ClassCastException here rather than with the missing-view message.
      SwitchCompat itemAlarmStarted = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_delete;
      ImageButton itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // Taken from the root between two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemAlarmBinding((ConstraintLayout) rootView, clockImage, constraintLayout3,
          itemAlarmEdit, itemAlarmRecurring, itemAlarmRecurringDays, itemAlarmStarted, itemAlarmTime,
          itemAlarmTitle, itemDelete, mainLay, view);
    }
    // Reached only through a break, so getResourceName always receives one of the ids assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
