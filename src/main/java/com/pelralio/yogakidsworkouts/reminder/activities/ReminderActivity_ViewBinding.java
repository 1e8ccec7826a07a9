/*
 * Finds the ring screen's dismiss, snooze and clock views and assigns them to a ReminderActivity's
 * fields, then clears them again on unbind. Each lookup needs the view to exist and have the
 * expected type.
 */
package com.pelralio.yogakidsworkouts.reminder.activities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity target;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has another type; the quoted field name
    // appears in the error.
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.activity_ring_dismiss, "field 'dismiss'", Button.class);
    target.snooze = Utils.findRequiredViewAsType(source, R.id.activity_ring_snooze, "field 'snooze'", Button.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.activity_ring_clock, "field 'clock'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderActivity target = this.target;
    // A second unbind is rejected, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismiss = null;
    target.snooze = null;
    target.clock = null;
  }
}
