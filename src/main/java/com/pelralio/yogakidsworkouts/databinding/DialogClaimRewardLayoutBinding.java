/*
 * Inflates or binds the dialog_claim_reward_layout resource into a binding of fourteen child views
 * under a ConstraintLayout root, including several buttons and a Lottie animation view. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, then
 * hand it to bind. bind checks every required ID in declaration order, and the labelled block
 * routes the first missing one to one throw site that reports its resource name. Once constructed,
 * every public field holds a non-null view found inside the root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;

public final class DialogClaimRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final Button close;

  @NonNull
  public final ConstraintLayout coinItem;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button facebook;

  @NonNull
  public final TextView getThis;

  @NonNull
  public final ImageView giftBox;

  /**
   * Typed as the Lottie library's LottieAnimationView, unlike giftBox, which is a plain ImageView;
   * the layout must declare that class for this ID.
   */
  @NonNull
  public final LottieAnimationView giftBox1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Bound from R.id.rate_us.
   */
  @NonNull
  public final Button rateUs;

  /**
   * Bound from R.id.share1.
   */
  @NonNull
  public final Button share1;

  private DialogClaimRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buy,
      @NonNull Button close, @NonNull ConstraintLayout coinItem,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button facebook,
      @NonNull TextView getThis, @NonNull ImageView giftBox, @NonNull LottieAnimationView giftBox1,
      @NonNull ImageView imageView, @NonNull TextView itemPrice, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull Button rateUs, @NonNull Button share1) {
    this.rootView = rootView;
    this.buy = buy;
    this.close = close;
    this.coinItem = coinItem;
    this.constraintLayout = constraintLayout;
    this.facebook = facebook;
    this.getThis = getThis;
    this.giftBox = giftBox;
    this.giftBox1 = giftBox1;
    this.imageView = imageView;
    this.itemPrice = itemPrice;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.rateUs = rateUs;
    this.share1 = share1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still gives the root layout params from the parent, if
    // there is one.
    View root = inflater.inflate(R.layout.dialog_claim_reward_layout, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimRewardLayoutBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      // The lookups run in field order, from buy through share1; if, say, close and share1 are
      // both missing, only close is reported.
      Button buy = ViewBindings.findChildViewById(rootView, R.id.buy);
      if (buy == null) {
        id = R.id.buy;
        break missingId;
      }
      Button close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      ConstraintLayout coinItem = ViewBindings.findChildViewById(rootView, R.id.coinItem);
      if (coinItem == null) {
        id = R.id.coinItem;
        break missingId;
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }
      Button facebook = ViewBindings.findChildViewById(rootView, R.id.facebook);
      if (facebook == null) {
        id = R.id.facebook;
        break missingId;
      }
      TextView getThis = ViewBindings.findChildViewById(rootView, R.id.get_this);
      if (getThis == null) {
        id = R.id.get_this;
        break missingId;
      }
      ImageView giftBox = ViewBindings.findChildViewById(rootView, R.id.giftBox);
      if (giftBox == null) {
        id = R.id.giftBox;
        break missingId;
      }
      // The generic lookup returns whatever view holds this ID; if it is not a
      // LottieAnimationView, this assignment throws a ClassCastException rather than a
      // NullPointerException.
      LottieAnimationView giftBox1 = ViewBindings.findChildViewById(rootView, R.id.giftBox1);
      if (giftBox1 == null) {
        id = R.id.giftBox1;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      TextView itemPrice = ViewBindings.findChildViewById(rootView, R.id.itemPrice);
      if (itemPrice == null) {
        id = R.id.itemPrice;
        break missingId;
      }
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      if (linearLayout2 == null) {
        id = R.id.linearLayout2;
        break missingId;
      }
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      if (linearLayout3 == null) {
        id = R.id.linearLayout3;
        break missingId;
      }
      Button rateUs = ViewBindings.findChildViewById(rootView, R.id.rate_us);
      if (rateUs == null) {
        id = R.id.rate_us;
        break missingId;
      }
      // Last of the fourteen checks; passing it means every required child was found.
      Button share1 = ViewBindings.findChildViewById(rootView, R.id.share1);
      if (share1 == null) {
        id = R.id.share1;
        break missingId;
      }
      // The root is cast only here, after all lookups, so a root of the wrong type surfaces only
      // when every child ID is present.
      return new DialogClaimRewardLayoutBinding((ConstraintLayout) rootView, buy, close, coinItem,
          constraintLayout, facebook, getThis, giftBox, giftBox1, imageView, itemPrice, linearLayout2,
          linearLayout3, rateUs, share1);
    }
    // The message carries the package:type/entry resource name, for example the id entry for
    // facebook when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
