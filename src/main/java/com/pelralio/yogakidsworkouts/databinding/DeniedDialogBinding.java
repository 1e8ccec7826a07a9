/*
 * Inflates or binds the denied_dialog layout into typed references to a ConstraintLayout root, the
 * retry Button and the TextView t1. bind checks retry and then t1, stops at the first one missing
 * and turns its ID into a readable resource name for the exception. Instances come only from bind,
 * so every field is non-null once a binding exists.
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

public final class DeniedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView t1;

  private DeniedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button retry,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.retry = retry;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeniedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeniedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.denied_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeniedDialogBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      // The checks run in declaration order, so if retry and t1 are both absent, the exception
      // names retry.
      Button retry = ViewBindings.findChildViewById(rootView, R.id.retry);
      if (retry == null) {
        id = R.id.retry;
        break missingId;
      }
      TextView t1 = ViewBindings.findChildViewById(rootView, R.id.t1);
      if (t1 == null) {
        id = R.id.t1;
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed; the two lookups before it
      // search only inside that root.
      return new DeniedDialogBinding((ConstraintLayout) rootView, retry, t1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
