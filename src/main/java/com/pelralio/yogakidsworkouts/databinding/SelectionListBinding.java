/*
 * Gives typed access to the selection_list layout: a Button, a RecyclerView and a TextView under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing view to bind. Both paths end in bind, which requires all three children to be
 * present.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

/**
 * @noinspection ALL
 */
public final class SelectionListBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final RecyclerView slRecyclerView;

  @NonNull
  public final TextView textView;

  private SelectionListBinding(@NonNull LinearLayout rootView, @NonNull Button done,
      @NonNull RecyclerView slRecyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.done = done;
    this.slRecyclerView = slRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attach, so the returned root is not yet in
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // container. addView then attaches the view only on request, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each missing child exits this block with its id kept. For example, an absent sl_recyclerView
    // leaves id at R.id.sl_recyclerView, and textView is never looked up.
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.sl_recyclerView;
      RecyclerView slRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SelectionListBinding((LinearLayout) rootView, done, slRecyclerView, textView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
