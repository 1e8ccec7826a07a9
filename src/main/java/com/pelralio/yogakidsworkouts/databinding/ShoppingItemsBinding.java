/*
 * Gives typed, final references to the child views of one inflated shopping_items layout. inflate
 * builds the layout without attaching it during inflation, adds it to a parent if asked, then
 * calls bind. bind looks up all nine required children in a fixed order and either passes them to
 * the private constructor or throws a NullPointerException naming the first missing id. The root
 * must be a ConstraintLayout.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;

public final class ShoppingItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final ImageView item;

  /**
   * Typed as ConstraintLayout, as are lLay and purchase; if the view under that id is of another
   * class, the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout lLay;

  @NonNull
  public final LottieAnimationView lottieItem;

  @NonNull
  public final ConstraintLayout purchase;

  @NonNull
  public final TextView purchaseValue;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView tick;

  /**
   * Private, so bind is the only way to create an instance, and only once every view has been
   * found.
   */
  private ShoppingItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coin,
      @NonNull ImageView item, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout lLay, @NonNull LottieAnimationView lottieItem,
      @NonNull ConstraintLayout purchase, @NonNull TextView purchaseValue,
      @NonNull ImageView ripple, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.coin = coin;
    this.item = item;
    this.itemLayout = itemLayout;
    this.lLay = lLay;
    this.lottieItem = lottieItem;
    this.purchase = purchase;
    this.purchaseValue = purchaseValue;
    this.ripple = ripple;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so the returned view is
    // always the layout's root.
    View root = inflater.inflate(R.layout.shopping_items, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id, which is then reported.
    int id;
    // If coin, item and item_layout are found but l_lay is not, id is R.id.l_lay at the break and
    // the message names it; lottieItem and the later ids are never searched.
    missingId: {
      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.l_lay;
      ConstraintLayout lLay = ViewBindings.findChildViewById(rootView, id);
      if (lLay == null) {
        break missingId;
      }

      id = R.id.lottieItem;
      // Found like every other view; it must be a LottieAnimationView, or the assignment throws
      // ClassCastException.
      LottieAnimationView lottieItem = ViewBindings.findChildViewById(rootView, id);
      if (lottieItem == null) {
        break missingId;
      }

      id = R.id.purchase;
      ConstraintLayout purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.purchaseValue;
      TextView purchaseValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseValue == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast requires a ConstraintLayout
      // root.
      return new ShoppingItemsBinding((ConstraintLayout) rootView, coin, item, itemLayout, lLay,
          lottieItem, purchase, purchaseValue, ripple, tick);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
