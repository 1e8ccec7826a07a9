/*
 * Builds and holds the views of the dialog_pose_info layout. inflate creates the tree from the
 * layout resource and hands its root to bind. bind collects eight views: one is the root itself
 * and the others are children found by id. It returns them as final, non-null fields or throws on
 * the first missing id. getRoot supplies the view to attach to a dialog or parent.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class DialogPoseInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also stored in bgRate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child, so bgRate and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout bgRate;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout lInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView txtImage;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances are built only by bind. Both the first and second parameters receive the
   * same root object.
   */
  private DialogPoseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgRate, @NonNull Button buy, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout lInfo,
      @NonNull ScrollView scrollView, @NonNull ImageView txtImage, @NonNull TextView txtInfo,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.bgRate = bgRate;
    this.buy = buy;
    this.close = close;
    this.constraintLayout2 = constraintLayout2;
    this.lInfo = lInfo;
    this.scrollView = scrollView;
    this.txtImage = txtImage;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching is done separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pose_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every child lookup sets id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      // The root is taken by cast rather than looked up because findChildViewById searches only
      // the views beneath rootView. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout bgRate = (ConstraintLayout) rootView;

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

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.l_info;
      LinearLayout lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_image;
      ImageView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object as bgRate.
      return new DialogPoseInfoBinding((ConstraintLayout) rootView, bgRate, buy, close,
          constraintLayout2, lInfo, scrollView, txtImage, txtInfo, txtName);
    }
    // Example: if l_info is absent, buy, close and constraintLayout2 were already found, and the
    // message names l_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
