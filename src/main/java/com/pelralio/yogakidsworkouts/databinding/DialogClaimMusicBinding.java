/*
 * Inflates or binds the dialog_claim_music layout into typed references to twelve child views
 * under a ConstraintLayout root: image views, buttons, text views and nested layouts. bind looks
 * up each ID in declaration order and stops at the first one that is missing, and the labelled
 * block sends that ID to a single throw site. Field names are camel-cased forms of the layout IDs,
 * so btn_coin becomes btnCoin and get_this becomes getThis. The private constructor only stores
 * references, so bind alone decides whether a binding can exist.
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

public final class DialogClaimMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_coin and typed ImageView, so a layout that declares this ID with another
   * view class fails when bind assigns it.
   */
  @NonNull
  public final ImageView btnCoin;

  @NonNull
  public final Button buy;

  @NonNull
  public final Button close;

  @NonNull
  public final ConstraintLayout coinItem;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView cross;

  /**
   * Bound from R.id.get_this.
   */
  @NonNull
  public final TextView getThis;

  @NonNull
  public final ImageView giftBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Bound from R.id.txt_coin.
   */
  @NonNull
  public final TextView txtCoin;

  private DialogClaimMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCoin,
      @NonNull Button buy, @NonNull Button close, @NonNull ConstraintLayout coinItem,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView cross,
      @NonNull TextView getThis, @NonNull ImageView giftBox, @NonNull ImageView imageView,
      @NonNull TextView itemPrice, @NonNull LinearLayout linearLayout2, @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.btnCoin = btnCoin;
    this.buy = buy;
    this.close = close;
    this.coinItem = coinItem;
    this.constraintLayout = constraintLayout;
    this.cross = cross;
    this.getThis = getThis;
    this.giftBox = giftBox;
    this.imageView = imageView;
    this.itemPrice = itemPrice;
    this.linearLayout2 = linearLayout2;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled separately, so the inflater returns this layout's root rather
    // than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.dialog_claim_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimMusicBinding bind(@NonNull View rootView) {
    // Records the first missing view's ID and falls through to the error below.
    int id;
    missingId: {
      // Each of the twelve lookups below follows the same pattern: a null result records that ID
      // and leaves the block, so later IDs are never checked.
      ImageView btnCoin = ViewBindings.findChildViewById(rootView, R.id.btn_coin);
      if (btnCoin == null) {
        id = R.id.btn_coin;
        break missingId;
      }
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
      ImageView cross = ViewBindings.findChildViewById(rootView, R.id.cross);
      if (cross == null) {
        id = R.id.cross;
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
      TextView txtCoin = ViewBindings.findChildViewById(rootView, R.id.txt_coin);
      if (txtCoin == null) {
        id = R.id.txt_coin;
        break missingId;
      }
      // Reached only when all twelve lookups returned non-null; the root cast needs the layout's
      // top view to be a ConstraintLayout.
      return new DialogClaimMusicBinding((ConstraintLayout) rootView, btnCoin, buy, close, coinItem,
          constraintLayout, cross, getThis, giftBox, imageView, itemPrice, linearLayout2, txtCoin);
    }
    // getResourceName turns the recorded integer into its package:type/entry name, so a missing
    // itemPrice is reported with its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
