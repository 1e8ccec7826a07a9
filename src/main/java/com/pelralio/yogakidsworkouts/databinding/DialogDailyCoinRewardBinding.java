/*
 * Builds and holds the views of the dialog_daily_coin_reward layout, twenty required children plus
 * the root. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * finds each child by id in a fixed order and either returns a holder whose fields are all
 * non-null or throws on the first id it cannot find. bind also works on a tree inflated by other
 * code. Callers read views from the public final fields and attach getRoot to a dialog or parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelralio.yogakidsworkouts.R;

public final class DialogDailyCoinRewardBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the view bind searched beneath.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and assigned only in the constructor. Because bind checks each
   * lookup before constructing, every one of them is non-null.
   */
  @NonNull
  public final ImageView btnCoin;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The numbered fields come in sets of three: img_coin, tick, tv_coin and tv_day, each with
   * suffixes 1 to 3. Each is bound to its own id, and nothing in this class links the members of a
   * set beyond their names.
   */
  @NonNull
  public final ImageView imgCoin1;

  @NonNull
  public final ImageView imgCoin2;

  @NonNull
  public final ImageView imgCoin3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoin1;

  @NonNull
  public final TextView tvCoin2;

  @NonNull
  public final TextView tvCoin3;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView txtCoin;

  /**
   * Eleven of the twenty-one parameters are TextView and six are ImageView. Swapping two arguments
   * of the same type here or in the call at the end of bind would still compile but would put
   * views in the wrong fields, so the order must match exactly.
   */
  private DialogDailyCoinRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCoin, @NonNull TextView buy, @NonNull TextView close,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imgCoin1,
      @NonNull ImageView imgCoin2, @NonNull ImageView imgCoin3, @NonNull LinearLayout linear,
      @NonNull TextView message, @NonNull ImageView tick1, @NonNull ImageView tick2,
      @NonNull ImageView tick3, @NonNull TextView title, @NonNull TextView tvCoin1,
      @NonNull TextView tvCoin2, @NonNull TextView tvCoin3, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvDay3, @NonNull TextView txtCoin) {
    this.rootView = rootView;
    this.btnCoin = btnCoin;
    this.buy = buy;
    this.close = close;
    this.constraintLayout2 = constraintLayout2;
    this.imgCoin1 = imgCoin1;
    this.imgCoin2 = imgCoin2;
    this.imgCoin3 = imgCoin3;
    this.linear = linear;
    this.message = message;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.title = title;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvCoin3 = tvCoin3;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.txtCoin = txtCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the tree is built standalone, without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is always done separately below.
    // Calling with attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_coin_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCoinRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each search so that, after a jump, it holds the id that was not found.
    missingId: {
      id = R.id.btn_coin;
      // findChildViewById looks among the views under rootView and returns null when none has the
      // id.
      ImageView btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.img_coin1;
      ImageView imgCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin1 == null) {
        break missingId;
      }

      id = R.id.img_coin2;
      ImageView imgCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin2 == null) {
        break missingId;
      }

      id = R.id.img_coin3;
      ImageView imgCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin3 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coin1;
      TextView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_coin2;
      TextView tvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_coin3;
      TextView tvCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin3 == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      // The root itself is cast, so binding a tree whose root is not a ConstraintLayout fails with
      // ClassCastException even when all ids are present.
      return new DialogDailyCoinRewardBinding((ConstraintLayout) rootView, btnCoin, buy, close,
          constraintLayout2, imgCoin1, imgCoin2, imgCoin3, linear, message, tick1, tick2, tick3,
          title, tvCoin1, tvCoin2, tvCoin3, tvDay1, tvDay2, tvDay3, txtCoin);
    }
    // Example: tv_day3 is the eighteenth lookup. If it is absent, the seventeen before it succeed,
    // txt_coin is never searched, and the message names tv_day3 even if txt_coin is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
