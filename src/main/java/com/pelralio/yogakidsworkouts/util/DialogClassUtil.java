/*
 * Builds and shows the app's modal dialogs: a coin reward claim, two purchase prompts and a delete
 * confirmation. The constructor's context backs the preference store, the media player and the
 * claim animation, while each public method inflates or shows its dialog with the context passed
 * to it. Results go back through listener callbacks rather than return values. Every dialog here
 * is non-cancelable, so it closes only through its own buttons or, for the reward dialog, a timed
 * dismiss.
 */
package com.pelralio.yogakidsworkouts.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.CommonInterface.DeleteDialogListener;
import com.pelralio.yogakidsworkouts.CommonInterface.DialogListener;
import com.pelralio.yogakidsworkouts.CommonInterface.PurchaseDialogListener;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;

import java.util.Objects;

public class DialogClassUtil {
    Context context;
    SharedPrefUtil sharedPrefUtil;
    MyMediaPlayer mediaPlayer ;
    public DialogClassUtil(Context context) {
        this.context=context;
        sharedPrefUtil=new SharedPrefUtil(context);
        mediaPlayer=new MyMediaPlayer(context);
    }


    /**
     * Pulses the view with the zoom animation, shortened to 200 ms per cycle; the claim handler
     * stops it with clearAnimation.
     */
    private void animateWonCoin(View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomin_zoomout_low);
        animation.setDuration(200);
        v.startAnimation(animation);
    }


    /**
     * Creates the dialog and shows it at once, and only then hides the navigation bar, since the
     * dialog's window is in use only after show.
     */
    private AlertDialog getAlertDialog(View v,Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom)
                .setView(v)
                .setCancelable(false)
                .create();
        alertDialog.show();
        Utils.hideNavigationDialog(alertDialog);
        return alertDialog;
    }


    /**
     * Shows the reward dialog with the current balance and a fixed reward of 10, and on claim adds
     * the reward, saves it and reports the new total.
     */
    public void alertCoinCollection(final Context context, DialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_reward, null);
        final TextView tvCoin = view.findViewById(R.id.total_coin);
        final TextView tvReward = view.findViewById(R.id.reward_coin);
        final Button btnClaim = view.findViewById(R.id.claim);
        final LottieAnimationView celeb = view.findViewById(R.id.celebration_lottie);

        // The balance is read once when the dialog opens, so the claimed total is based on this
        // snapshot rather than a fresh read on click.
        final int PRE_COIN = sharedPrefUtil.getCoin();
        tvCoin.setText(String.valueOf(PRE_COIN));
        tvReward.setText(String.valueOf(10));

        animateWonCoin(btnClaim);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        Utils.hideNavigationDialog(dialog);
        // Binds the handler to the calling thread's looper; requireNonNull throws if this runs on
        // a thread without one, so call it from the UI thread.
        final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));

        btnClaim.setOnClickListener(v -> {
            btnClaim.setText(R.string.claimed);
            btnClaim.clearAnimation();
            celeb.playAnimation();
            mediaPlayer.playSound(R.raw.button_click);
            mediaPlayer.playSound(R.raw.coins);
            // Disabling the button right after the first tap stops a second tap from adding the
            // reward twice.
            btnClaim.setClickable(false);

            // For example, a stored balance of 50 shows and saves 60.
            final int total = PRE_COIN + 10;
            tvCoin.setText(String.valueOf(total));
            sharedPrefUtil.saveCoin(total);

            // Waits MyConstant.duration so the celebration can play before the dialog closes and
            // the listener receives the total.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            listener.onClaimFinish(total);
                            celeb.clearAnimation();
                            btnClaim.setClickable(true);
                        }
                    });
                }
            }, MyConstant.duration);

        });

    }

    /**
     * Shows a caller-inflated view as a purchase prompt; the view must contain views with ids buy
     * and close, or findViewById returns null and setting the listener fails.
     */
    public void alertDialog(View v, Context context, PurchaseDialogListener listener) {
        AlertDialog alertDialog = getAlertDialog(v, context);
        alertDialog.setCancelable(false);
        // Buying dismisses and calls onPurchase without a click sound, unlike the close button.
        v.findViewById(R.id.buy).setOnClickListener(v1 -> {
            alertDialog.dismiss();
            listener.onPurchase();
        });
        v.findViewById(R.id.close).setOnClickListener(v12 ->{
            mediaPlayer.playSound(R.raw.button_click);
            alertDialog.dismiss();
            listener.onClose();
        } );
    }


    /**
     * Behaves the same as alertDialog, with the same buy and close ids and callbacks.
     */
    public void alertDialogMusic(View v, Context context, PurchaseDialogListener listener) {
        AlertDialog alertDialog = getAlertDialog(v, context);
        alertDialog.setCancelable(false);
        v.findViewById(R.id.buy).setOnClickListener(v1 -> {
            alertDialog.dismiss();
            listener.onPurchase();
        });
        v.findViewById(R.id.close).setOnClickListener(v12 -> {
            mediaPlayer.playSound(R.raw.button_click);
            alertDialog.dismiss();
            listener.onClose();
        });
    }


    /**
     * Asks for confirmation with a standard-styled dialog and passes the given view back to the
     * listener only on "yes".
     */
    public void deleteDialog(Context context, View view, DeleteDialogListener listener) {
        AlertDialog.Builder a_builder = new AlertDialog.Builder(context);
        a_builder.setMessage("Are You Sure To Delete")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The click sound plays only while the global sound setting is on, for
                        // both answers.
                        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                            SoundManager.playSound(1, 1.0f);
                        }
                        listener.onDelete(view);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                            SoundManager.playSound(1, 1.0f);
                        }
                    }
                });
        a_builder.setCancelable(false).show();
    }


}
