/*
 * Binds the custom_dialog_for_sign_in layout: a LinearLayout root with a close image and a
 * sign-in-again button. Both inflate overloads end in bind. bind finds the two ids in order and
 * throws NullPointerException with the resource name of the first missing one.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class CustomDialogForSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButtonSignIn;

  @NonNull
  public final Button signInAgain;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private CustomDialogForSignInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButtonSignIn, @NonNull Button signInAgain) {
    this.rootView = rootView;
    this.closeButtonSignIn = closeButtonSignIn;
    this.signInAgain = signInAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogForSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogForSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so bind gets the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_for_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogForSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.closeButtonSignIn;
      ImageView closeButtonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonSignIn == null) {
        break missingId;
      }

      // Checked only after closeButtonSignIn is found, so a layout missing both views reports
      // closeButtonSignIn.
      id = R.id.signInAgain;
      Button signInAgain = ViewBindings.findChildViewById(rootView, id);
      if (signInAgain == null) {
        break missingId;
      }

      return new CustomDialogForSignInBinding((LinearLayout) rootView, closeButtonSignIn,
          signInAgain);
    }
    // id still holds the failed lookup here, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
