/*
 * Inflates or binds the custom_toast layout and keeps typed references to its LinearLayout root
 * and its one TextView. Both inflate overloads end in bind, which looks up the text view and
 * either builds the binding or throws, naming the missing ID.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customToastText;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customToastText) {
    this.rootView = rootView;
    this.customToastText = customToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here, but attach is false, so the parent can supply layout params while
    // the inflater still returns the new root; attaching here would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      TextView customToastText = ViewBindings.findChildViewById(rootView, R.id.customToastText);
      if (customToastText == null) {
        id = R.id.customToastText;
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CustomToastBinding((LinearLayout) rootView, customToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
