/*
 * Wraps the view tree of the dialog_setting_layout resource in an object whose typed fields point
 * at the views the dialog code works with. Callers either inflate the layout through one of the
 * two inflate methods, which then delegate to bind, or call bind directly on a view tree they
 * already have. bind looks up ten child ids in a fixed order and builds the instance only when
 * every one is found. Otherwise it throws and names the first id it could not find.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

/**
 * Each instance is immutable after construction, and every public field is non-null because bind
 * reaches the constructor only after all ten lookups succeed.
 */
public final class DialogSettingLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which bind has cast to ConstraintLayout; getRoot returns it as
   * the view to hand to the dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatCheckBox durationC1;

  @NonNull
  public final AppCompatCheckBox durationC2;

  @NonNull
  public final AppCompatCheckBox durationC3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button ok;

  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that none of the
   * arguments is null.
   */
  private DialogSettingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatCheckBox durationC1,
      @NonNull AppCompatCheckBox durationC2, @NonNull AppCompatCheckBox durationC3,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout5,
      @NonNull TextView name, @NonNull Button ok, @NonNull View view2) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.durationC1 = durationC1;
    this.durationC2 = durationC2;
    this.durationC3 = durationC3;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.name = name;
    this.ok = ok;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one later.
   */
  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the view is added on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.dialog_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every successful lookup falls through to the return at the end of the block, and any failure
    // jumps past it to the throw below.
    missingId: {
      id = R.id.close;
      // Returns null when no view with this id lies beneath rootView, which makes the lookup below
      // break out of the block.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.durationC1;
      AppCompatCheckBox durationC1 = ViewBindings.findChildViewById(rootView, id);
      if (durationC1 == null) {
        break missingId;
      }

      id = R.id.durationC2;
      AppCompatCheckBox durationC2 = ViewBindings.findChildViewById(rootView, id);
      if (durationC2 == null) {
        break missingId;
      }

      id = R.id.durationC3;
      AppCompatCheckBox durationC3 = ViewBindings.findChildViewById(rootView, id);
      if (durationC3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new DialogSettingLayoutBinding((ConstraintLayout) rootView, close, constraintLayout,
          durationC1, durationC2, durationC3, linearLayout2, linearLayout5, name, ok, view2);
    }
    // Turns the numeric id into a readable name of the form package:id/entry. For example, if both
    // durationC1 and durationC3 are missing, id still holds R.id.durationC1, so the message names
    // only durationC1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
