/*
 * Builds and holds the views of the dialog_save_image layout. inflate creates the tree from the
 * layout resource and passes its root to bind. bind gathers five children found by id plus the
 * root, which also fills the constraintLayout field. It returns them in final, non-null fields or
 * throws on the first missing id.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class DialogSaveImageBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; constraintLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ImageView poseCam;

  @NonNull
  public final EditText poseTitle;

  @NonNull
  public final Button save;

  /**
   * Private; only bind constructs instances, passing the same root object for rootView and
   * constraintLayout.
   */
  private DialogSaveImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView msg,
      @NonNull ImageView poseCam, @NonNull EditText poseTitle, @NonNull Button save) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.msg = msg;
    this.poseCam = poseCam;
    this.poseTitle = poseTitle;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. It is attached by hand below, so a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id in id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, because findChildViewById does not match
      // rootView itself. If the root is not a ConstraintLayout, this throws ClassCastException
      // after close has been found but before msg is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pose_cam;
      ImageView poseCam = ViewBindings.findChildViewById(rootView, id);
      if (poseCam == null) {
        break missingId;
      }

      id = R.id.pose_title;
      EditText poseTitle = ViewBindings.findChildViewById(rootView, id);
      if (poseTitle == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new DialogSaveImageBinding((ConstraintLayout) rootView, close, constraintLayout, msg,
          poseCam, poseTitle, save);
    }
    // Example: if close is present but pose_title is missing, msg and pose_cam are found first and
    // the message names pose_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
