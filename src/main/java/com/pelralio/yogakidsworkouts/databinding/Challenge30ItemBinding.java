/*
 * Binds the challenge30_item layout to typed final fields. The layout is a LinearLayout root
 * holding a ConstraintLayout item, a nested LinearLayout, and image, text, lock and ripple views.
 * Both inflate overloads create the view tree and pass its root to bind; bind can also be called
 * on a view inflated elsewhere. bind checks the six child ids in order and throws
 * NullPointerException with the resource name of the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class Challenge30ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView listImage;

  /**
   * A child layout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView listName;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView ripple;

  private Challenge30ItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout item,
      @NonNull ImageView listImage, @NonNull LinearLayout listLayout, @NonNull TextView listName,
      @NonNull ImageView lock, @NonNull ImageView ripple) {
    this.rootView = rootView;
    this.item = item;
    this.listImage = listImage;
    this.listLayout = listLayout;
    this.listName = listName;
    this.lock = lock;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Challenge30ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Challenge30ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the returned view is the layout root. parent is
    // required when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.challenge30_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Challenge30ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // If item is missing, no further lookups run, and the message names item even when later
      // views are also absent.
      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs only after all six lookups
      // succeed.
      return new Challenge30ItemBinding((LinearLayout) rootView, item, listImage, listLayout,
          listName, lock, ripple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
