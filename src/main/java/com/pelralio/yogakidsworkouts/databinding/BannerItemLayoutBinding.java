/*
 * Wraps the banner_item_layout view tree so callers read typed fields instead of searching by id.
 * The tree is a ConstraintLayout root with an image, a progress bar, a ripple image, a coin image
 * and two text views. inflate builds the tree and delegates to bind. bind resolves each child id
 * in turn and throws NullPointerException naming the first one missing. A successful bind yields a
 * binding whose fields all point into that one tree.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class BannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind takes it from rootView by cast rather than by lookup, so banner
   * and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final ImageView btnCoin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCoin;

  private BannerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull ImageView btnCoin, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ImageView ripple, @NonNull TextView textView,
      @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCoin = btnCoin;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.ripple = ripple;
    this.textView = textView;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater size the root for that parent, while
    // keeping the returned view the inflated root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even if every child exists.
      ConstraintLayout banner = (ConstraintLayout) rootView;

      // Each step records its id before searching, so after a break, id still holds the view that
      // was not found. For example, with btn_coin present but imageView absent, the message names
      // imageView.
      id = R.id.btn_coin;
      ImageView btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      return new BannerItemLayoutBinding((ConstraintLayout) rootView, banner, btnCoin, imageView,
          progressBar, ripple, textView, txtCoin);
    }
    // Reached only through a break; a full set of views returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
