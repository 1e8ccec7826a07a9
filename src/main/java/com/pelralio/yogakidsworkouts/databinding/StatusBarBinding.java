/*
 * Gives typed references to the nine required child views of the status_bar layout, whose root is
 * a RelativeLayout rather than a ConstraintLayout. inflate builds the layout, attaches it to a
 * parent only if asked, and passes the root to bind. bind finds the children by id in a fixed
 * order. It either builds the binding from them or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class StatusBarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to RelativeLayout before storing
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView statusBarAlbumArt;

  @NonNull
  public final ImageView statusBarCollapse;

  /**
   * The only ImageButton here, while statusBarPrev and statusBarPlay are plain ImageViews; since
   * ImageButton extends ImageView, code that handles the three alike can treat them all as
   * ImageView.
   */
  @NonNull
  public final ImageButton statusBarNext;

  @NonNull
  public final ImageView statusBarPlay;

  @NonNull
  public final ImageView statusBarPrev;

  @NonNull
  public final TextView statusBarTrackName;

  @NonNull
  public final LinearLayout textarea;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private StatusBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout buttons, @NonNull ImageView statusBarAlbumArt,
      @NonNull ImageView statusBarCollapse, @NonNull ImageButton statusBarNext,
      @NonNull ImageView statusBarPlay, @NonNull ImageView statusBarPrev,
      @NonNull TextView statusBarTrackName, @NonNull LinearLayout textarea) {
    this.rootView = rootView;
    this.background = background;
    this.buttons = buttons;
    this.statusBarAlbumArt = statusBarAlbumArt;
    this.statusBarCollapse = statusBarCollapse;
    this.statusBarNext = statusBarNext;
    this.statusBarPlay = statusBarPlay;
    this.statusBarPrev = statusBarPrev;
    this.statusBarTrackName = statusBarTrackName;
    this.textarea = textarea;
  }

  /**
   * Narrows the return type to RelativeLayout, so RelativeLayout methods are available without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root; parent, if given, supplies
    // only layout parameters here.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id, which is then reported.
    int id;
    // If background and buttons are found but status_bar_album_art is not, id is
    // R.id.status_bar_album_art at the break, and the message names that view.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.status_bar_album_art;
      ImageView statusBarAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAlbumArt == null) {
        break missingId;
      }

      id = R.id.status_bar_collapse;
      ImageView statusBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (statusBarCollapse == null) {
        break missingId;
      }

      id = R.id.status_bar_next;
      // Must be an ImageButton; a plain ImageView under this id makes the assignment throw
      // ClassCastException.
      ImageButton statusBarNext = ViewBindings.findChildViewById(rootView, id);
      if (statusBarNext == null) {
        break missingId;
      }

      id = R.id.status_bar_play;
      ImageView statusBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlay == null) {
        break missingId;
      }

      id = R.id.status_bar_prev;
      ImageView statusBarPrev = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPrev == null) {
        break missingId;
      }

      id = R.id.status_bar_track_name;
      TextView statusBarTrackName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTrackName == null) {
        break missingId;
      }

      id = R.id.textarea;
      LinearLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new StatusBarBinding((RelativeLayout) rootView, background, buttons, statusBarAlbumArt,
          statusBarCollapse, statusBarNext, statusBarPlay, statusBarPrev, statusBarTrackName,
          textarea);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never returns null; a caller that must survive a
    // missing view has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
