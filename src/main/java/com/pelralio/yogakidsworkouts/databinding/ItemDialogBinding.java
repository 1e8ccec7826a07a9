/*
 * Binds the item_dialog layout: seven CheckBoxes, checkMon through checkSun, plus a nested
 * ConstraintLayout and a submit Button, all under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind resolves the children by id in field order, checkFri first and
 * submit last. It returns a holder only when all nine exist; otherwise it throws with the first
 * missing id.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class ItemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * The fields are ordered by name, not by weekday, and the constructor and bind use that same
   * order.
   */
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
  public final ConstraintLayout recurringOptionsItem;
  
  @NonNull
  public final Button submit;
  
  /**
   * All seven checkbox parameters share the CheckBox type, so swapping two arguments would still
   * compile but bind the wrong box to a field.
   */
  private ItemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkFri,
      @NonNull CheckBox checkMon, @NonNull CheckBox checkSat, @NonNull CheckBox checkSun,
      @NonNull CheckBox checkThu, @NonNull CheckBox checkTue, @NonNull CheckBox checkWed,
      @NonNull ConstraintLayout recurringOptionsItem, @NonNull Button submit) {
    this.rootView = rootView;
    this.checkFri = checkFri;
    this.checkMon = checkMon;
    this.checkSat = checkSat;
    this.checkSun = checkSun;
    this.checkThu = checkThu;
    this.checkTue = checkTue;
    this.checkWed = checkWed;
    this.recurringOptionsItem = recurringOptionsItem;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block with id still set, skipping the return below and
    // reaching the throw.
    missingId: {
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

      id = R.id.recurringOptionsItem;
      ConstraintLayout recurringOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (recurringOptionsItem == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDialogBinding((ConstraintLayout) rootView, checkFri, checkMon, checkSat,
          checkSun, checkThu, checkTue, checkWed, recurringOptionsItem, submit);
    }
    // For example, if only checkSat is absent, checkFri and checkMon are found first, then the
    // break leaves id = R.id.checkSat, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
