/*
 * Binds the views of the activity_alarm_list layout to typed fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each required child by id and builds
 * the binding only when all seven are found. If any is missing, it throws an exception that names
 * the first missing id.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class ActivityAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAlarm;

  @NonNull
  public final RecyclerView alarmRecyclerView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgPlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final View view;

  private ActivityAlarmListBinding(@NonNull ConstraintLayout rootView, @NonNull Button addAlarm,
      @NonNull RecyclerView alarmRecyclerView, @NonNull ImageView back, @NonNull ImageView bgPlay,
      @NonNull TextView title, @NonNull LinearLayout topLay, @NonNull View view) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.alarmRecyclerView = alarmRecyclerView;
    this.back = back;
    this.bgPlay = bgPlay;
    this.title = title;
    this.topLay = topLay;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by addView below instead. A true
    // attachToParent flag with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so after a break, id holds the first
    // required view that was absent and later views are not checked.
    missingId: {
      id = R.id.addAlarm;
      Button addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.alarmRecyclerView;
      RecyclerView alarmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecyclerView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_play;
      ImageView bgPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityAlarmListBinding((ConstraintLayout) rootView, addAlarm, alarmRecyclerView,
          back, bgPlay, title, topLay, view);
    }
    // getResourceName gives the full package:id/name form, so a missing back view is reported with
    // text ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
