/*
 * Binds the twenty-four required views of the activity_all layout to typed public fields. inflate
 * builds the root from the layout and passes it to bind. bind resolves every field by id in
 * declaration order and either returns a complete binding or throws for the first id it could not
 * find. No field is ever null in a returned binding, because the constructor only runs after every
 * lookup has succeeded.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;

public final class ActivityAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final LinearLayout allBgs;

  @NonNull
  public final ImageView allImages;

  @NonNull
  public final ImageView allMat;

  /**
   * This field is typed as Lottie's LottieAnimationView, so the layout must use that class for
   * all_pet, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView allPet;

  @NonNull
  public final ImageView allPot;

  @NonNull
  public final ImageView allShadow;

  @NonNull
  public final ImageView back;

  /**
   * count, max and name are TextViews and progress is a ProgressBar; the binding only holds them,
   * and any values they show are set by the code that uses it.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView ivInfo;

  /**
   * layReady and layStart are FrameLayouts, separate from the ConstraintLayout start and the
   * TextView tvReady.
   */
  @NonNull
  public final FrameLayout layReady;

  @NonNull
  public final FrameLayout layStart;

  @NonNull
  public final ImageView list;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  /**
   * skip and start are ConstraintLayout containers, while skipRi and startRi are separate Button
   * fields; each is looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout skip;

  @NonNull
  public final Button skipRi;

  @NonNull
  public final ConstraintLayout start;

  @NonNull
  public final Button startRi;

  @NonNull
  public final TextView tvReady;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityAllBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull LinearLayout allBgs, @NonNull ImageView allImages, @NonNull ImageView allMat,
      @NonNull LottieAnimationView allPet, @NonNull ImageView allPot, @NonNull ImageView allShadow,
      @NonNull ImageView back, @NonNull TextView count, @NonNull TextView divider,
      @NonNull ImageView favourite, @NonNull ImageView home, @NonNull ImageView ivInfo,
      @NonNull FrameLayout layReady, @NonNull FrameLayout layStart, @NonNull ImageView list,
      @NonNull TextView max, @NonNull TextView name, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout skip, @NonNull Button skipRi, @NonNull ConstraintLayout start,
      @NonNull Button startRi, @NonNull TextView tvReady) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.allBgs = allBgs;
    this.allImages = allImages;
    this.allMat = allMat;
    this.allPet = allPet;
    this.allPot = allPot;
    this.allShadow = allShadow;
    this.back = back;
    this.count = count;
    this.divider = divider;
    this.favourite = favourite;
    this.home = home;
    this.ivInfo = ivInfo;
    this.layReady = layReady;
    this.layStart = layStart;
    this.list = list;
    this.max = max;
    this.name = name;
    this.progress = progress;
    this.skip = skip;
    this.skipRi = skipRi;
    this.start = start;
    this.startRi = startRi;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView so that bind always receives the
    // layout's own root rather than the parent; a null parent with attachToParent true throws at
    // that addView.
    View root = inflater.inflate(R.layout.activity_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // This labeled block serves as a jump target: any failed lookup breaks to the code after it
    // and skips the constructor call.
    missingId: {
      // Lookups run in field order. If the layout lacked lay_ready, the thirteen checks from
      // adViewTop to ivInfo would pass, the fourteenth would break, and id would be left as
      // R.id.lay_ready.
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.all_bgs;
      LinearLayout allBgs = ViewBindings.findChildViewById(rootView, id);
      if (allBgs == null) {
        break missingId;
      }

      id = R.id.all_images;
      ImageView allImages = ViewBindings.findChildViewById(rootView, id);
      if (allImages == null) {
        break missingId;
      }

      id = R.id.all_mat;
      ImageView allMat = ViewBindings.findChildViewById(rootView, id);
      if (allMat == null) {
        break missingId;
      }

      id = R.id.all_pet;
      LottieAnimationView allPet = ViewBindings.findChildViewById(rootView, id);
      if (allPet == null) {
        break missingId;
      }

      id = R.id.all_pot;
      ImageView allPot = ViewBindings.findChildViewById(rootView, id);
      if (allPot == null) {
        break missingId;
      }

      id = R.id.all_shadow;
      ImageView allShadow = ViewBindings.findChildViewById(rootView, id);
      if (allShadow == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.lay_ready;
      FrameLayout layReady = ViewBindings.findChildViewById(rootView, id);
      if (layReady == null) {
        break missingId;
      }

      id = R.id.lay_start;
      FrameLayout layStart = ViewBindings.findChildViewById(rootView, id);
      if (layStart == null) {
        break missingId;
      }

      id = R.id.list;
      ImageView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.skip;
      ConstraintLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_ri;
      Button skipRi = ViewBindings.findChildViewById(rootView, id);
      if (skipRi == null) {
        break missingId;
      }

      id = R.id.start;
      ConstraintLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_ri;
      Button startRi = ViewBindings.findChildViewById(rootView, id);
      if (startRi == null) {
        break missingId;
      }

      // tv_ready is the last check, so reaching the return means all twenty-four views were found.
      id = R.id.tv_ready;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      // The root cast requires the top element of activity_all to be a ConstraintLayout.
      return new ActivityAllBinding((ConstraintLayout) rootView, adViewTop, allBgs, allImages,
          allMat, allPet, allPot, allShadow, back, count, divider, favourite, home, ivInfo,
          layReady, layStart, list, max, name, progress, skip, skipRi, start, startRi, tvReady);
    }
    // id still holds the failed lookup, and getResourceName turns it into package:id/name text,
    // such as text ending in id/lay_ready for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind or inflate never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
