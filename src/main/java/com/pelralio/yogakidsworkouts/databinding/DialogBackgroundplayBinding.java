/*
 * Inflates or binds the dialog_backgroundplay layout into a binding for a message TextView and two
 * Buttons, no and yes, under a ConstraintLayout root. bind looks up msg, no and yes in that order
 * and throws, naming the first ID it cannot find. bgDialog is not looked up: it is the root
 * itself, so it and getRoot() return the same view object.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class DialogBackgroundplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as rootView; changes made through either field affect the dialog's
   * root view.
   */
  @NonNull
  public final ConstraintLayout bgDialog;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  private DialogBackgroundplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialog, @NonNull TextView msg, @NonNull Button no,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.msg = msg;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_backgroundplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundplayBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root is taken directly;
      // this cast runs before any lookup, so a root that is not a ConstraintLayout fails before
      // any ID check.
      ConstraintLayout bgDialog = (ConstraintLayout) rootView;

      TextView msg = ViewBindings.findChildViewById(rootView, R.id.msg);
      if (msg == null) {
        id = R.id.msg;
        break missingId;
      }
      Button no = ViewBindings.findChildViewById(rootView, R.id.no);
      if (no == null) {
        id = R.id.no;
        break missingId;
      }
      Button yes = ViewBindings.findChildViewById(rootView, R.id.yes);
      if (yes == null) {
        id = R.id.yes;
        break missingId;
      }
      return new DialogBackgroundplayBinding((ConstraintLayout) rootView, bgDialog, msg, no, yes);
    }
    // For example, if msg exists but no is absent, id holds R.id.no and the message ends with the
    // resource name for no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
