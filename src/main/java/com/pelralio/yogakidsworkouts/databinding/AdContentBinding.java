/*
 * Holds typed references to the six views of the ad_content layout, whose root is a NativeAdView
 * from the Google Mobile Ads library. Callers either inflate the layout, optionally attaching it
 * to a parent, or hand an existing view to bind. Both paths end in bind, which looks up each child
 * id in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find. Fields are set once in the constructor and never change afterwards.
 */
package com.pelralio.yogakidsworkouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it typed as NativeAdView rather than as a plain
   * View.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final ImageView contentadImage;

  @NonNull
  public final ImageView contentadLogo;

  /**
   * Private, so instances come only from bind, after every argument has been found in the view
   * tree.
   */
  private AdContentBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull ImageView contentadImage, @NonNull ImageView contentadLogo) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment stays
    // false here and is done below, so bind always receives the layout's own root rather than the
    // parent. With attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.ad_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookups run in this order. If both the body and logo views are absent, the exception names
      // contentad_body, because the search stops at its first miss.
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      ImageView contentadImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      ImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NativeAdView, for example when
      // bind is handed a view from another layout.
      return new AdContentBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
