/*
 * Builds and holds the views of the dialog_coin_reward layout. inflate creates the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * packs them, together with the root, into one immutable holder. bind can also be called on a tree
 * inflated elsewhere. Callers then reach the views through the public final fields instead of
 * repeated findViewById calls, and getRoot gives the view to place in a dialog or parent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;

public final class DialogCoinRewardBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object that bind searched and that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor. bind refuses to build an instance when
   * any id is missing, so none of these fields is ever null.
   */
  @NonNull
  public final ImageView btnCoin;

  @NonNull
  public final LottieAnimationView celebrationLottie;

  @NonNull
  public final Button claim;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView rewardCoin;

  @NonNull
  public final TextView totalCoin;

  /**
   * Private, so bind is the only way to get an instance. The constructor only stores references
   * and performs no lookups or checks of its own.
   */
  private DialogCoinRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCoin,
      @NonNull LottieAnimationView celebrationLottie, @NonNull Button claim,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView rewardCoin, @NonNull TextView totalCoin) {
    this.rootView = rootView;
    this.btnCoin = btnCoin;
    this.celebrationLottie = celebrationLottie;
    this.claim = claim;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.rewardCoin = rewardCoin;
    this.totalCoin = totalCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a standalone tree that takes no layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is
    // always left false here and done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_coin_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so on a break id names the view that was
    // not found. Lookups run in this fixed order and stop at the first failure, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.btn_coin;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.celebration_lottie;
      LottieAnimationView celebrationLottie = ViewBindings.findChildViewById(rootView, id);
      if (celebrationLottie == null) {
        break missingId;
      }

      id = R.id.claim;
      Button claim = ViewBindings.findChildViewById(rootView, id);
      if (claim == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.reward_coin;
      TextView rewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (rewardCoin == null) {
        break missingId;
      }

      id = R.id.total_coin;
      TextView totalCoin = ViewBindings.findChildViewById(rootView, id);
      if (totalCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree passed to bind is not a
      // ConstraintLayout.
      return new DialogCoinRewardBinding((ConstraintLayout) rootView, btnCoin, celebrationLottie,
          claim, constraintLayout, imageView, imageView3, linearLayout2, rewardCoin, totalCoin);
    }
    // Reached only through a break. Example: if btn_coin is found but celebration_lottie is not,
    // id still holds R.id.celebration_lottie. The message then ends with that id's full resource
    // name, in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
