/*
 * Binds the selected_item layout to typed fields: a LinearLayout root holding two ImageViews, an
 * inner LinearLayout and a TextView. The inflate overloads inflate the layout and delegate to
 * bind. bind finds the four children by id in order and builds the binding, or throws an exception
 * naming the first child it cannot find.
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

/**
 * @noinspection ALL
 */
public final class SelectedItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the passed view to LinearLayout, so binding
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView siDelete;

  @NonNull
  public final ImageView siImage;

  @NonNull
  public final LinearLayout siLinearlayout;

  @NonNull
  public final TextView siName;

  private SelectedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView siDelete,
      @NonNull ImageView siImage, @NonNull LinearLayout siLinearlayout, @NonNull TextView siName) {
    this.rootView = rootView;
    this.siDelete = siDelete;
    this.siImage = siImage;
    this.siLinearlayout = siLinearlayout;
    this.siName = siName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. With attachToParent true, a null parent
    // causes a NullPointerException.
    View root = inflater.inflate(R.layout.selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // si_delete is checked first, then si_image, si_linearlayout and si_name. If both si_image and
    // si_name are absent, the error names si_image.
    missingId: {
      id = R.id.si_delete;
      ImageView siDelete = ViewBindings.findChildViewById(rootView, id);
      if (siDelete == null) {
        break missingId;
      }

      id = R.id.si_image;
      ImageView siImage = ViewBindings.findChildViewById(rootView, id);
      if (siImage == null) {
        break missingId;
      }

      id = R.id.si_linearlayout;
      LinearLayout siLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (siLinearlayout == null) {
        break missingId;
      }

      id = R.id.si_name;
      TextView siName = ViewBindings.findChildViewById(rootView, id);
      if (siName == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a missing child is reported
      // before a wrong root type.
      return new SelectedItemBinding((LinearLayout) rootView, siDelete, siImage, siLinearlayout,
          siName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
