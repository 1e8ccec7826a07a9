/*
 * Gives typed references to the four required child views of the sign_out_lay layout under its
 * ConstraintLayout root. Both inflate paths end in bind. bind finds the views by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent; otherwise it wraps
 * them in a new binding.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class SignOutLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, as is btnDelete, unlike btnSignOut, which is a Button; Button methods need
   * a cast here.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final LinearLayoutCompat dialogLay;

  private SignOutLayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDelete, @NonNull Button btnSignOut,
      @NonNull LinearLayoutCompat dialogLay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSignOut = btnSignOut;
    this.dialogLay = dialogLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignOutLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignOutLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned and bound; a parent is only
    // joined through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sign_out_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignOutLayBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id, which is then reported.
    int id;
    // If btn_cancel and btn_delete are found but btn_sign_out is not, id is R.id.btn_sign_out when
    // the block is left, and dialog_lay is never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.dialog_lay;
      LinearLayoutCompat dialogLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogLay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new SignOutLayBinding((ConstraintLayout) rootView, btnCancel, btnDelete, btnSignOut,
          dialogLay);
    }
    // The resource name of the failing id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
