/*
 * Binds the list_item layout: a LinearLayout root with a nested LinearLayout, an ImageView and a
 * TextView, each looked up by id in bind. inflate builds the tree and delegates to bind. bind
 * throws, naming the first of pl_linearlayout, pose_image and pose_name that is absent.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Found among the root's children, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout plLinearlayout;
  
  @NonNull
  public final ImageView poseImage;
  
  @NonNull
  public final TextView poseName;
  
  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout plLinearlayout,
      @NonNull ImageView poseImage, @NonNull TextView poseName) {
    this.rootView = rootView;
    this.plLinearlayout = plLinearlayout;
    this.poseImage = poseImage;
    this.poseName = poseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks here with id still set, skipping the return and reaching the throw.
    missingId: {
      id = R.id.pl_linearlayout;
      LinearLayout plLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (plLinearlayout == null) {
        break missingId;
      }

      id = R.id.pose_image;
      ImageView poseImage = ViewBindings.findChildViewById(rootView, id);
      if (poseImage == null) {
        break missingId;
      }

      id = R.id.pose_name;
      TextView poseName = ViewBindings.findChildViewById(rootView, id);
      if (poseName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemBinding((LinearLayout) rootView, plLinearlayout, poseImage, poseName);
    }
    // For example, if pose_image is missing, pl_linearlayout is found first, then id =
    // R.id.pose_image is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
