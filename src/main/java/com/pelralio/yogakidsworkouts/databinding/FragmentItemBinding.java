/*
 * Binds the fragment_item layout, a NestedScrollView holding four RecyclerViews, to typed fields.
 * inflate builds the tree, and bind finds the four lists by id. bind then either throws with the
 * first missing id's name or constructs the object. The root is taken by cast and stored both as
 * rootView and as nestedScroll.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView accessoriesRecyclerView;

  @NonNull
  public final RecyclerView bgRecyclerView;

  @NonNull
  public final RecyclerView matsRecyclerView;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than looking it up.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView petsRecyclerView;

  private FragmentItemBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView accessoriesRecyclerView, @NonNull RecyclerView bgRecyclerView,
      @NonNull RecyclerView matsRecyclerView, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView petsRecyclerView) {
    this.rootView = rootView;
    this.accessoriesRecyclerView = accessoriesRecyclerView;
    this.bgRecyclerView = bgRecyclerView;
    this.matsRecyclerView = matsRecyclerView;
    this.nestedScroll = nestedScroll;
    this.petsRecyclerView = petsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated from it.
    // Attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is accessories, bg, mats, then pets, with the root cast in between. For
    // example, with mats and pets both missing, id is left at R.id.mats_recyclerView and the
    // message names it.
    missingId: {
      id = R.id.accessories_recyclerView;
      RecyclerView accessoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accessoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.bg_recyclerView;
      RecyclerView bgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgRecyclerView == null) {
        break missingId;
      }

      id = R.id.mats_recyclerView;
      RecyclerView matsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after three lookups
      // have succeeded and before pets_recyclerView is checked.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.pets_recyclerView;
      RecyclerView petsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (petsRecyclerView == null) {
        break missingId;
      }

      return new FragmentItemBinding((NestedScrollView) rootView, accessoriesRecyclerView,
          bgRecyclerView, matsRecyclerView, nestedScroll, petsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
