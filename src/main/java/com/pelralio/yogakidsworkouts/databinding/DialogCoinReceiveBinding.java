/*
 * Inflates or binds the dialog_coin_receive layout into typed references to a claim Button, two
 * ImageViews, two nested ConstraintLayouts and a totalCoin TextView under a ConstraintLayout root.
 * bind finds each child in declaration order, and the first ID it cannot find is sent by a
 * labelled break to one throw that reports its resource name. The types in bind must match the
 * view classes the layout declares, because the generic lookup casts each result to the variable's
 * type. The private constructor only stores the six references and the root.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class DialogCoinReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button claim;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Despite its ID, this field is typed as ConstraintLayout, so the layout must declare a
   * ConstraintLayout under R.id.linearLayout3.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  /**
   * Bound from R.id.total_coin.
   */
  @NonNull
  public final TextView totalCoin;

  private DialogCoinReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button claim,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout linearLayout3,
      @NonNull TextView totalCoin) {
    this.rootView = rootView;
    this.claim = claim;
    this.constraintLayout = constraintLayout;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout3 = linearLayout3;
    this.totalCoin = totalCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout params; a
    // caller that needs them uses the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_receive, parent, false);
    // The root is added here and not by the inflater, so the value passed to bind is always this
    // layout's own root, even when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinReceiveBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      Button claim = ViewBindings.findChildViewById(rootView, R.id.claim);
      if (claim == null) {
        id = R.id.claim;
        break missingId;
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        id = R.id.imageView3;
        break missingId;
      }
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        id = R.id.imageView4;
        break missingId;
      }
      // A view found under this ID that is not a ConstraintLayout throws a ClassCastException at
      // this assignment instead of reaching the missing-ID path.
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      if (linearLayout3 == null) {
        id = R.id.linearLayout3;
        break missingId;
      }
      TextView totalCoin = ViewBindings.findChildViewById(rootView, R.id.total_coin);
      if (totalCoin == null) {
        id = R.id.total_coin;
        break missingId;
      }
      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws here.
      return new DialogCoinReceiveBinding((ConstraintLayout) rootView, claim, constraintLayout,
          imageView3, imageView4, linearLayout3, totalCoin);
    }
    // For example, if claim exists but imageView3 is absent, id holds R.id.imageView3, and the
    // exception text ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
