/*
 * Turns an inflated dialog_sign_in view tree into one object that exposes seventeen child views
 * through typed, final fields. The two inflate overloads create the tree from
 * R.layout.dialog_sign_in and pass it to bind. bind can also be called on a tree that already
 * exists. bind runs the id lookups in declaration order, stops at the first one that finds
 * nothing, and reports that id in a NullPointerException. Once constructed, the binding holds no
 * other state and only hands back the references it was given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, so an instance exists only when all seventeen child views plus a
 * ConstraintLayout root were present.
 */
public final class DialogSignInBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept with its narrower ConstraintLayout type so
   * getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTermsAndPolicyTV;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeONfirstPage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView extraTextToBeChanged;

  @NonNull
  public final CardView firstPageCard;

  @NonNull
  public final TextView getThis;

  @NonNull
  public final TextView giftBox;

  @NonNull
  public final TextInputEditText personName;

  @NonNull
  public final TextInputLayout personNameLay;

  @NonNull
  public final TextView resend;

  @NonNull
  public final Button saveProgressButton;

  @NonNull
  public final TextView skipTV;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout termLinearLayout;

  @NonNull
  public final View view5;

  /**
   * Stores references only; it does no checks of its own and depends on bind having rejected null
   * lookups first.
   */
  private DialogSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTermsAndPolicyTV, @NonNull ImageView close,
      @NonNull ImageView closeONfirstPage, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView extraTextToBeChanged,
      @NonNull CardView firstPageCard, @NonNull TextView getThis, @NonNull TextView giftBox,
      @NonNull TextInputEditText personName, @NonNull TextInputLayout personNameLay,
      @NonNull TextView resend, @NonNull Button saveProgressButton, @NonNull TextView skipTV,
      @NonNull Button submit, @NonNull LinearLayout termLinearLayout, @NonNull View view5) {
    this.rootView = rootView;
    this.acceptTermsAndPolicyTV = acceptTermsAndPolicyTV;
    this.close = close;
    this.closeONfirstPage = closeONfirstPage;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.extraTextToBeChanged = extraTextToBeChanged;
    this.firstPageCard = firstPageCard;
    this.getThis = getThis;
    this.giftBox = giftBox;
    this.personName = personName;
    this.personNameLay = personNameLay;
    this.resend = resend;
    this.saveProgressButton = saveProgressButton;
    this.skipTV = skipTV;
    this.submit = submit;
    this.termLinearLayout = termLinearLayout;
    this.view5 = view5;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use that type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, for trees the caller will hand to a dialog
   * or add to a container itself.
   */
  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given; the parent only supplies the
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running the inflated tree through bind means a layout without one of the expected ids fails
    // here rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The label lets each failed lookup jump straight to the error path with id already set,
    // without nested ifs or a flag variable.
    missingId: {
      id = R.id.acceptTermsAndPolicyTV;
      // findChildViewById is generic, so if a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of breaking out.
      TextView acceptTermsAndPolicyTV = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsAndPolicyTV == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeONfirstPage;
      ImageView closeONfirstPage = ViewBindings.findChildViewById(rootView, id);
      if (closeONfirstPage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.extraTextToBeChanged;
      TextView extraTextToBeChanged = ViewBindings.findChildViewById(rootView, id);
      if (extraTextToBeChanged == null) {
        break missingId;
      }

      id = R.id.firstPageCard;
      CardView firstPageCard = ViewBindings.findChildViewById(rootView, id);
      if (firstPageCard == null) {
        break missingId;
      }

      // The field is getThis, but the id resource it comes from is get_this.
      id = R.id.get_this;
      TextView getThis = ViewBindings.findChildViewById(rootView, id);
      if (getThis == null) {
        break missingId;
      }

      id = R.id.giftBox;
      TextView giftBox = ViewBindings.findChildViewById(rootView, id);
      if (giftBox == null) {
        break missingId;
      }

      id = R.id.personName;
      // The declared type matters here, because a view with this id that is not a
      // TextInputEditText fails the implicit cast on assignment.
      TextInputEditText personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personNameLay;
      TextInputLayout personNameLay = ViewBindings.findChildViewById(rootView, id);
      if (personNameLay == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.saveProgressButton;
      Button saveProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressButton == null) {
        break missingId;
      }

      id = R.id.skipTV;
      TextView skipTV = ViewBindings.findChildViewById(rootView, id);
      if (skipTV == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.termLinearLayout;
      LinearLayout termLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (termLinearLayout == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new DialogSignInBinding((ConstraintLayout) rootView, acceptTermsAndPolicyTV, close,
          closeONfirstPage, constraintLayout, constraintLayout4, extraTextToBeChanged,
          firstPageCard, getThis, giftBox, personName, personNameLay, resend, saveProgressButton,
          skipTV, submit, termLinearLayout, view5);
    }
    // Reached only by a break, so id holds the lookup that failed; with every id present, control
    // never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, for example
    // one ending in id/get_this if that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
