/*
 * Holds typed references to the views of the fragment_coin layout, so callers can reach them
 * without repeated id lookups. The static inflate methods build the view tree from the layout and
 * pass its root to bind. bind looks up each required descendant by id and throws an exception
 * naming the first one it cannot find. Otherwise bind hands every view to the private constructor.
 * The resulting object only stores these references, and getRoot returns the top ScrollView, which
 * is also exposed as coinFrag.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class FragmentCoinBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; in any bound instance it is the same
   * object as coinFrag.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ads;

  @NonNull
  public final ConstraintLayout adsDisable;

  @NonNull
  public final ImageView adsRi;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final ScrollView coinFrag;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout layCoin2;

  @NonNull
  public final ImageView layCoin2Ri;

  @NonNull
  public final ConstraintLayout layCoin3;

  @NonNull
  public final ImageView layCoin3Ri;

  @NonNull
  public final ConstraintLayout layCoin4;

  @NonNull
  public final ImageView layCoin4Ri;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ConstraintLayout special;

  @NonNull
  public final ConstraintLayout specialDisable;

  @NonNull
  public final ImageView specialRi;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final Button txtPrice100;

  @NonNull
  public final Button txtPrice250;

  @NonNull
  public final Button txtPrice500;

  @NonNull
  public final Button txtPriceAdfree;

  @NonNull
  public final Button txtPriceMega;

  /**
   * Assigns each argument to the field of the same name without checking anything; bind is the
   * only caller and has already rejected nulls. Adding a view means changing the field list, this
   * parameter list and the call in bind together, keeping the same order.
   */
  private FragmentCoinBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout ads,
      @NonNull ConstraintLayout adsDisable, @NonNull ImageView adsRi, @NonNull ScrollView coinFrag,
      @NonNull ImageView i1, @NonNull ImageView imageView5, @NonNull ConstraintLayout layCoin2,
      @NonNull ImageView layCoin2Ri, @NonNull ConstraintLayout layCoin3,
      @NonNull ImageView layCoin3Ri, @NonNull ConstraintLayout layCoin4,
      @NonNull ImageView layCoin4Ri, @NonNull ConstraintLayout mainLay,
      @NonNull ConstraintLayout special, @NonNull ConstraintLayout specialDisable,
      @NonNull ImageView specialRi, @NonNull TextView t1, @NonNull TextView t3, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull Button txtPrice100, @NonNull Button txtPrice250,
      @NonNull Button txtPrice500, @NonNull Button txtPriceAdfree, @NonNull Button txtPriceMega) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsDisable = adsDisable;
    this.adsRi = adsRi;
    this.coinFrag = coinFrag;
    this.i1 = i1;
    this.imageView5 = imageView5;
    this.layCoin2 = layCoin2;
    this.layCoin2Ri = layCoin2Ri;
    this.layCoin3 = layCoin3;
    this.layCoin3Ri = layCoin3Ri;
    this.layCoin4 = layCoin4;
    this.layCoin4Ri = layCoin4Ri;
    this.mainLay = mainLay;
    this.special = special;
    this.specialDisable = specialDisable;
    this.specialRi = specialRi;
    this.t1 = t1;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.txtPrice100 = txtPrice100;
    this.txtPrice250 = txtPrice250;
    this.txtPrice500 = txtPrice500;
    this.txtPriceAdfree = txtPriceAdfree;
    this.txtPriceMega = txtPriceMega;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // No lookup happens here; the view was fixed when bind built this object.
    return rootView;
  }

  @NonNull
  public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the inflater returns the layout's own
    // root rather than the parent. The parent is still passed so that the root's layout parameters
    // can be generated from it.
    View root = inflater.inflate(R.layout.fragment_coin, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id and breaks out on null, so after the block id holds
    // the one that failed. Lookup order decides which id is reported when several are missing. For
    // example, if both ads_disable and t5 are absent, the lookup of ads succeeds, ads_disable
    // breaks out, and the message names ads_disable.
    missingId: {
      id = R.id.ads;
      // findChildViewById returns null when no matching view is found below the root. Its generic
      // result is cast by the assignment, so a view with this id but another class throws
      // ClassCastException instead of counting as missing.
      ConstraintLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.ads_disable;
      ConstraintLayout adsDisable = ViewBindings.findChildViewById(rootView, id);
      if (adsDisable == null) {
        break missingId;
      }

      id = R.id.ads_ri;
      ImageView adsRi = ViewBindings.findChildViewById(rootView, id);
      if (adsRi == null) {
        break missingId;
      }

      // The root itself is this view, taken by a cast rather than a search. A root that is not a
      // ScrollView throws ClassCastException here, after three lookups have succeeded and before
      // i1 is checked.
      ScrollView coinFrag = (ScrollView) rootView;

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lay_coin2;
      ConstraintLayout layCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (layCoin2 == null) {
        break missingId;
      }

      id = R.id.lay_coin2_ri;
      ImageView layCoin2Ri = ViewBindings.findChildViewById(rootView, id);
      if (layCoin2Ri == null) {
        break missingId;
      }

      id = R.id.lay_coin3;
      ConstraintLayout layCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (layCoin3 == null) {
        break missingId;
      }

      id = R.id.lay_coin3_ri;
      ImageView layCoin3Ri = ViewBindings.findChildViewById(rootView, id);
      if (layCoin3Ri == null) {
        break missingId;
      }

      id = R.id.lay_coin4;
      ConstraintLayout layCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (layCoin4 == null) {
        break missingId;
      }

      id = R.id.lay_coin4_ri;
      ImageView layCoin4Ri = ViewBindings.findChildViewById(rootView, id);
      if (layCoin4Ri == null) {
        break missingId;
      }

      id = R.id.main_lay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.special;
      ConstraintLayout special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      id = R.id.special_disable;
      ConstraintLayout specialDisable = ViewBindings.findChildViewById(rootView, id);
      if (specialDisable == null) {
        break missingId;
      }

      id = R.id.special_ri;
      ImageView specialRi = ViewBindings.findChildViewById(rootView, id);
      if (specialRi == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.txt_price_100;
      Button txtPrice100 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice100 == null) {
        break missingId;
      }

      id = R.id.txt_price_250;
      Button txtPrice250 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice250 == null) {
        break missingId;
      }

      id = R.id.txt_price_500;
      Button txtPrice500 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice500 == null) {
        break missingId;
      }

      id = R.id.txt_price_adfree;
      Button txtPriceAdfree = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAdfree == null) {
        break missingId;
      }

      id = R.id.txt_price_mega;
      Button txtPriceMega = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMega == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView repeats the one above and
      // cannot fail at this point.
      return new FragmentCoinBinding((ScrollView) rootView, ads, adsDisable, adsRi, coinFrag, i1,
          imageView5, layCoin2, layCoin2Ri, layCoin3, layCoin3Ri, layCoin4, layCoin4Ri, mainLay,
          special, specialDisable, specialRi, t1, t3, t4, t5, txtPrice100, txtPrice250, txtPrice500,
          txtPriceAdfree, txtPriceMega);
    }
    // id here is the one whose lookup returned null. getResourceName turns it into its full
    // package:type/entry name so the message identifies the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
