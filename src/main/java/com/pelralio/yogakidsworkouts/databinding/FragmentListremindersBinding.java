/*
 * Holds typed references to the views of the fragment_listreminders layout: a LinearLayout root, a
 * FrameLayout, a FloatingActionButton, a TextView and a RecyclerView. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * builds the holder only once all four are found; otherwise it throws, naming the first id that
 * was missing. The fields are final, so one instance stays tied to one inflated tree.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListremindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final FrameLayout adViewTop;
  
  @NonNull
  public final FloatingActionButton fragmentListalarmsAddAlarm;
  
  @NonNull
  public final TextView fragmentListalarmsMyAlarms;
  
  @NonNull
  public final RecyclerView fragmentListalarmsRecylerView;
  
  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentListremindersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull FloatingActionButton fragmentListalarmsAddAlarm,
      @NonNull TextView fragmentListalarmsMyAlarms,
      @NonNull RecyclerView fragmentListalarmsRecylerView) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.fragmentListalarmsAddAlarm = fragmentListalarmsAddAlarm;
    this.fragmentListalarmsMyAlarms = fragmentListalarmsMyAlarms;
    this.fragmentListalarmsRecylerView = fragmentListalarmsRecylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListremindersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListremindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listreminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListremindersBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById searches the children of rootView, so an id set on the root itself would
      // not match here.
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.fragment_listalarms_addAlarm;
      FloatingActionButton fragmentListalarmsAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListalarmsAddAlarm == null) {
        break missingId;
      }

      id = R.id.fragment_listalarms_myAlarms;
      TextView fragmentListalarmsMyAlarms = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListalarmsMyAlarms == null) {
        break missingId;
      }

      id = R.id.fragment_listalarms_recylerView;
      RecyclerView fragmentListalarmsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListalarmsRecylerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentListremindersBinding((LinearLayout) rootView, adViewTop,
          fragmentListalarmsAddAlarm, fragmentListalarmsMyAlarms, fragmentListalarmsRecylerView);
    }
    // For example, if the add button is absent, id still holds R.id.fragment_listalarms_addAlarm,
    // and getResourceName gives that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
