/*
 * Gives typed access to the challenge_item_layout views: an image, a name text and a ripple image
 * inside a LinearLayout root. inflate creates the tree and calls bind. bind looks up the three
 * child ids in order and throws NullPointerException naming the first absent one.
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

public final class ChallengeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Refers to the root view itself, so itemLay and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ripple;

  private ChallengeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemLay, @NonNull TextView itemName, @NonNull ImageView ripple) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLay = itemLay;
    this.itemName = itemName;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so bind gets the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.challenge_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Taken from the root by cast between lookups. A root that is not a LinearLayout passes the
      // item_image check and then fails here with ClassCastException, not the missing-view
      // exception.
      LinearLayout itemLay = (LinearLayout) rootView;

      // If item_image exists but item_name does not, id now holds item_name, and the exception
      // names it.
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      return new ChallengeItemLayoutBinding((LinearLayout) rootView, itemImage, itemLay, itemName,
          ripple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
