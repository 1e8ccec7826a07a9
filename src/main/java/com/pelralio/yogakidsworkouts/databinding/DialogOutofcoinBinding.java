/*
 * Builds and holds the views of the dialog_outofcoin layout. inflate creates the tree from the
 * layout resource and passes its root to bind. bind finds five required children by id and stores
 * them with the root in final fields, or throws naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class DialogOutofcoinBinding implements ViewBinding {
  /**
   * Root of the tree: returned by getRoot and searched beneath by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView t1;

  /**
   * Private: instances come only from bind, which has already checked every argument is non-null.
   */
  private DialogOutofcoinBinding(@NonNull ConstraintLayout rootView, @NonNull Button buy,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView t1) {
    this.rootView = rootView;
    this.buy = buy;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutofcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutofcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. It is attached by hand below, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_outofcoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutofcoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break out at the first null, leaving that id in id for the error
    // message.
    missingId: {
      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogOutofcoinBinding((ConstraintLayout) rootView, buy, close, constraintLayout,
          linearLayout2, t1);
    }
    // Example: if both buy and t1 are missing, buy is searched first, so only buy's resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
