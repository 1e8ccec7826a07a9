/*
 * Holds typed references to the seventeen views inside an inflated first_time_dialog layout, whose
 * root is a LinearLayout. The inflate methods inflate R.layout.first_time_dialog, optionally
 * attach it to a parent, and always pass it to bind. bind checks each expected id in order and
 * returns an instance only when all of them resolve. When one does not, it throws and names that
 * id, so a layout that lacks a view fails as soon as it is bound. The checkbox, radio group,
 * button and text fields are plain final references that callers read and change directly.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

/**
 * Unlike the other bindings, the root here is a LinearLayout, so bind and getRoot both use that
 * type.
 */
public final class FirstTimeDialogBinding implements ViewBinding {
  /**
   * Holds the rootView argument of bind after the cast to LinearLayout; it is never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox adult;

  @NonNull
  public final RadioGroup age;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final Button btnYesRipple;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final Button dialogbtnClose;

  @NonNull
  public final Button dialogbtnRetry;

  /**
   * This field is a ConstraintLayout, not a Button, even though btnYesRipple and the other
   * dialogbtn fields are Buttons.
   */
  @NonNull
  public final ConstraintLayout dialogbtnYes;

  @NonNull
  public final CheckBox kid;

  @NonNull
  public final LinearLayout layPermissions;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView link1;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox toddler;

  @NonNull
  public final LinearLayout welcomeLay;

  /**
   * Assignments copy only references, so any change a caller makes through a field goes straight
   * to the live view in the tree.
   */
  private FirstTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox adult,
      @NonNull RadioGroup age, @NonNull TextView ageTitle, @NonNull Button btnYesRipple,
      @NonNull TextView desc, @NonNull TextView desc1, @NonNull Button dialogbtnClose,
      @NonNull Button dialogbtnRetry, @NonNull ConstraintLayout dialogbtnYes,
      @NonNull CheckBox kid, @NonNull LinearLayout layPermissions, @NonNull TextView link,
      @NonNull TextView link1, @NonNull TextView msg, @NonNull TextView title,
      @NonNull CheckBox toddler, @NonNull LinearLayout welcomeLay) {
    this.rootView = rootView;
    this.adult = adult;
    this.age = age;
    this.ageTitle = ageTitle;
    this.btnYesRipple = btnYesRipple;
    this.desc = desc;
    this.desc1 = desc1;
    this.dialogbtnClose = dialogbtnClose;
    this.dialogbtnRetry = dialogbtnRetry;
    this.dialogbtnYes = dialogbtnYes;
    this.kid = kid;
    this.layPermissions = layPermissions;
    this.link = link;
    this.link1 = link1;
    this.msg = msg;
    this.title = title;
    this.toddler = toddler;
    this.welcomeLay = welcomeLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the new tree has no parent and is only bound.
   */
  @NonNull
  public static FirstTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so inflate returns the layout root itself rather
    // than parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.first_time_dialog, parent, false);
    // Attaching after inflation uses addView's default placement at the end of parent's children;
    // when this is true, parent cannot be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the same root view, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FirstTimeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in the same order as the constructor parameters, which decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.adult;
      // findChildViewById returns null instead of throwing when the id is absent, and the null
      // check right after turns that into a jump out of the block.
      CheckBox adult = ViewBindings.findChildViewById(rootView, id);
      if (adult == null) {
        break missingId;
      }

      id = R.id.age;
      RadioGroup age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // Ids with underscores, such as age_title, btn_yes_ripple, dialogbtn_close, dialogbtn_retry,
      // dialogbtn_yes and lay_permissions, back the camel-case fields with the matching names.
      id = R.id.age_title;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.btn_yes_ripple;
      Button btnYesRipple = ViewBindings.findChildViewById(rootView, id);
      if (btnYesRipple == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.dialogbtn_close;
      Button dialogbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnClose == null) {
        break missingId;
      }

      id = R.id.dialogbtn_retry;
      Button dialogbtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnRetry == null) {
        break missingId;
      }

      id = R.id.dialogbtn_yes;
      ConstraintLayout dialogbtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnYes == null) {
        break missingId;
      }

      id = R.id.kid;
      CheckBox kid = ViewBindings.findChildViewById(rootView, id);
      if (kid == null) {
        break missingId;
      }

      id = R.id.lay_permissions;
      LinearLayout layPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layPermissions == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link1;
      TextView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toddler;
      CheckBox toddler = ViewBindings.findChildViewById(rootView, id);
      if (toddler == null) {
        break missingId;
      }

      id = R.id.welcomeLay;
      LinearLayout welcomeLay = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FirstTimeDialogBinding((LinearLayout) rootView, adult, age, ageTitle, btnYesRipple,
          desc, desc1, dialogbtnClose, dialogbtnRetry, dialogbtnYes, kid, layPermissions, link,
          link1, msg, title, toddler, welcomeLay);
    }
    // getResourceName gives the full name of the first missing id. For example, if toddler is
    // absent but every earlier view exists, the message ends with id/toddler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
