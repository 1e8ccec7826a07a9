/*
 * Holds direct references to the views of the settings layout so callers can reach them without
 * repeated lookups. Both inflate methods build the layout from R.layout.setting and hand its root
 * to bind. bind looks up each required child by id in a fixed order and stops with a
 * NullPointerException naming the first one it cannot find. On success it passes every view it
 * found to the private constructor, which stores them in final fields, so a SettingBinding exists
 * only with all of them present.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class SettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it is given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgPlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emailTextViewLoggedIn;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView moreapp;

  @NonNull
  public final ImageView rateus;

  @NonNull
  public final LinearLayout restTimeLay;

  @NonNull
  public final TextView restTimeText;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView signInOrSignOut;

  @NonNull
  public final LinearLayout signInRepeat;

  @NonNull
  public final SwitchCompat switchAutoplay;

  @NonNull
  public final SwitchCompat switchMusic;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvAutoplay;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvYogaDuration;

  /**
   * Typed only as View, so code that needs a more specific widget must cast it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout yogaDurationLay;

  @NonNull
  public final TextView yogaDurationTimeText;

  private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgPlay,
      @NonNull ImageView close, @NonNull TextView emailTextViewLoggedIn,
      @NonNull ImageView facebook, @NonNull ImageView instagram, @NonNull ImageView moreapp,
      @NonNull ImageView rateus, @NonNull LinearLayout restTimeLay,
      @NonNull TextView restTimeText, @NonNull ImageView share, @NonNull TextView signInOrSignOut,
      @NonNull LinearLayout signInRepeat, @NonNull SwitchCompat switchAutoplay,
      @NonNull SwitchCompat switchMusic, @NonNull SwitchCompat switchSound,
      @NonNull TextView title, @NonNull LinearLayout topLay, @NonNull TextView tvAutoplay,
      @NonNull TextView tvMusic, @NonNull TextView tvRestTime, @NonNull TextView tvSound,
      @NonNull TextView tvYogaDuration, @NonNull View view,
      @NonNull LinearLayout yogaDurationLay, @NonNull TextView yogaDurationTimeText) {
    this.rootView = rootView;
    this.bgPlay = bgPlay;
    this.close = close;
    this.emailTextViewLoggedIn = emailTextViewLoggedIn;
    this.facebook = facebook;
    this.instagram = instagram;
    this.moreapp = moreapp;
    this.rateus = rateus;
    this.restTimeLay = restTimeLay;
    this.restTimeText = restTimeText;
    this.share = share;
    this.signInOrSignOut = signInOrSignOut;
    this.signInRepeat = signInRepeat;
    this.switchAutoplay = switchAutoplay;
    this.switchMusic = switchMusic;
    this.switchSound = switchSound;
    this.title = title;
    this.topLay = topLay;
    this.tvAutoplay = tvAutoplay;
    this.tvMusic = tvMusic;
    this.tvRestTime = tvRestTime;
    this.tvSound = tvSound;
    this.tvYogaDuration = tvYogaDuration;
    this.view = view;
    this.yogaDurationLay = yogaDurationLay;
    this.yogaDurationTimeText = yogaDurationTimeText;
  }

  /**
   * Narrows ViewBinding's getRoot return type to ConstraintLayout, so callers get the layout's own
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_* attributes have no
   * container to produce layout parameters; the caller must add it somewhere itself.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root that match the
   * parent's type, while attaching is handled separately.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.setting, parent, false);
    // With attachToParent true and parent null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, as long as it contains every id looked up
   * below; rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id, which is then reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // failed; for example, if bg_play is found but close is not, id is R.id.close when the block
    // is left and no later id is searched.
    missingId: {
      id = R.id.bg_play;
      // Each lookup searches the views beneath rootView and yields null when none has the id; the
      // result is assigned to the declared type, so a view of another class under that id fails
      // with ClassCastException instead.
      ImageView bgPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgPlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emailTextViewLoggedIn;
      TextView emailTextViewLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (emailTextViewLoggedIn == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.moreapp;
      ImageView moreapp = ViewBindings.findChildViewById(rootView, id);
      if (moreapp == null) {
        break missingId;
      }

      id = R.id.rateus;
      ImageView rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.restTime_lay;
      LinearLayout restTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (restTimeLay == null) {
        break missingId;
      }

      id = R.id.rest_TimeText;
      TextView restTimeText = ViewBindings.findChildViewById(rootView, id);
      if (restTimeText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.signInOrSignOut;
      TextView signInOrSignOut = ViewBindings.findChildViewById(rootView, id);
      if (signInOrSignOut == null) {
        break missingId;
      }

      id = R.id.signInRepeat;
      LinearLayout signInRepeat = ViewBindings.findChildViewById(rootView, id);
      if (signInRepeat == null) {
        break missingId;
      }

      id = R.id.switch_autoplay;
      // Each of the three switches must be a SwitchCompat, otherwise the assignment throws
      // ClassCastException.
      SwitchCompat switchAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoplay == null) {
        break missingId;
      }

      id = R.id.switch_music;
      SwitchCompat switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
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

      id = R.id.tv_autoplay;
      TextView tvAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoplay == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_restTime;
      TextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_yogaDuration;
      TextView tvYogaDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvYogaDuration == null) {
        break missingId;
      }

      // Every lookup in this method is required: no view is optional, so any absent id aborts the
      // whole bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yogaDuration_lay;
      LinearLayout yogaDurationLay = ViewBindings.findChildViewById(rootView, id);
      if (yogaDurationLay == null) {
        break missingId;
      }

      id = R.id.yogaDuration_TimeText;
      TextView yogaDurationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (yogaDurationTimeText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view.
      return new SettingBinding((ConstraintLayout) rootView, bgPlay, close, emailTextViewLoggedIn,
          facebook, instagram, moreapp, rateus, restTimeLay, restTimeText, share, signInOrSignOut,
          signInRepeat, switchAutoplay, switchMusic, switchSound, title, topLay, tvAutoplay,
          tvMusic, tvRestTime, tvSound, tvYogaDuration, view, yogaDurationLay,
          yogaDurationTimeText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result; a caller that must survive
    // a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
