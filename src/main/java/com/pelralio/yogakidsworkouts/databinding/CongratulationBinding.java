/*
 * Collects the congratulation layout's twelve child views into one object under a LinearLayout
 * root. They include a Google Mobile Ads AdView, three FrameLayout tiles with their label texts,
 * and image views for more apps, rating and sharing. Callers create it with inflate, which builds
 * the tree and hands it to bind, or call bind on a tree they already have. bind resolves the ids
 * in the same order the fields are declared. It either returns a complete binding or throws
 * NullPointerException for the first id it cannot find, so a caller never receives a binding with
 * null fields.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;
import com.google.android.gms.ads.AdView;

public final class CongratulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ad view is found by id like any other child. Loading an ad into it happens outside this
   * class.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout healthTips;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout immunityTips;

  @NonNull
  public final ImageView moreapp;

  @NonNull
  public final ImageView rateus;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout shop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtHealth;

  @NonNull
  public final TextView txtImmunity;

  @NonNull
  public final TextView txtShop;

  /**
   * Private constructor: arguments arrive only from bind, after every lookup has returned
   * non-null.
   */
  private CongratulationBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout healthTips, @NonNull ImageView image,
      @NonNull FrameLayout immunityTips, @NonNull ImageView moreapp, @NonNull ImageView rateus,
      @NonNull ImageView share, @NonNull FrameLayout shop, @NonNull TextView textView,
      @NonNull TextView txtHealth, @NonNull TextView txtImmunity, @NonNull TextView txtShop) {
    this.rootView = rootView;
    this.adView = adView;
    this.healthTips = healthTips;
    this.image = image;
    this.immunityTips = immunityTips;
    this.moreapp = moreapp;
    this.rateus = rateus;
    this.share = share;
    this.shop = shop;
    this.textView = textView;
    this.txtHealth = txtHealth;
    this.txtImmunity = txtImmunity;
    this.txtShop = txtShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so bind receives the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratulationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The ad view is the first id checked. A layout lacking it fails immediately, without
      // searching the other eleven.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.health_tips;
      FrameLayout healthTips = ViewBindings.findChildViewById(rootView, id);
      if (healthTips == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.immunity_tips;
      FrameLayout immunityTips = ViewBindings.findChildViewById(rootView, id);
      if (immunityTips == null) {
        break missingId;
      }

      id = R.id.moreapp;
      ImageView moreapp = ViewBindings.findChildViewById(rootView, id);
      if (moreapp == null) {
        break missingId;
      }

      id = R.id.rateus;
      ImageView rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shop;
      FrameLayout shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Label text views are resolved after all three FrameLayout tiles. If txt_health and
      // txt_shop are both absent, the exception reports txt_health.
      id = R.id.txt_health;
      TextView txtHealth = ViewBindings.findChildViewById(rootView, id);
      if (txtHealth == null) {
        break missingId;
      }

      id = R.id.txt_immunity;
      TextView txtImmunity = ViewBindings.findChildViewById(rootView, id);
      if (txtImmunity == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextView txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which follows field order.
      // Swapping two views of the same type, such as two FrameLayouts, would still compile.
      return new CongratulationBinding((LinearLayout) rootView, adView, healthTips, image,
          immunityTips, moreapp, rateus, share, shop, textView, txtHealth, txtImmunity, txtShop);
    }
    // id holds the lookup that failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
