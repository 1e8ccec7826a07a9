/*
 * Inflates or binds the custom_toast_layout resource into a binding that holds its LinearLayout
 * root and a customToastText TextView. Inflation always goes through bind, which fails fast with
 * the resource name of the missing view instead of returning a binding with a null field.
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

public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customToastText;

  private CustomToastLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    // A true attachToParent needs a non-null parent, because the new root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      TextView customToastText = ViewBindings.findChildViewById(rootView, R.id.customToastText);
      if (customToastText == null) {
        id = R.id.customToastText;
        break missingId;
      }
      return new CustomToastLayoutBinding((LinearLayout) rootView, customToastText);
    }
    // getResourceName gives the package:type/entry form, so a missing text view is reported as
    // "Missing required view with ID: <package>:id/customToastText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
