/*
 * Wraps one row of the selection_list_item layout: a LinearLayout root containing a list_item
 * LinearLayout, a CheckBox, an ImageView and a TextView. inflate builds the row from the layout
 * resource, and bind resolves its four children by id. A caller binds a row once and then reads or
 * updates those widgets through the final fields.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

/**
 * @noinspection ALL
 */
public final class SelectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, unlike rootView, which is the passed view itself; bind
   * requires it like the other children.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final CheckBox slCheckbox;

  @NonNull
  public final ImageView slImage;

  @NonNull
  public final TextView slName;

  private SelectionListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listItem,
      @NonNull CheckBox slCheckbox, @NonNull ImageView slImage, @NonNull TextView slName) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.slCheckbox = slCheckbox;
    this.slImage = slImage;
    this.slName = slName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given and nothing is attached, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled outside the inflater. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The four ids are checked in declaration order and the first null stops the rest, so id names
    // exactly one missing view.
    missingId: {
      id = R.id.list_item;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.sl_checkbox;
      CheckBox slCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (slCheckbox == null) {
        break missingId;
      }

      id = R.id.sl_image;
      ImageView slImage = ViewBindings.findChildViewById(rootView, id);
      if (slImage == null) {
        break missingId;
      }

      id = R.id.sl_name;
      TextView slName = ViewBindings.findChildViewById(rootView, id);
      if (slName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type fails here with ClassCastException,
      // after all the children have been found.
      return new SelectionListItemBinding((LinearLayout) rootView, listItem, slCheckbox, slImage,
          slName);
    }
    // Reached only through a break; rootView's resources turn the failing id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException signals the layout mismatch, so bind never returns a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
