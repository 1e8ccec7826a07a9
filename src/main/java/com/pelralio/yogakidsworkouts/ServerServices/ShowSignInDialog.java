/*
 * Builds a cancelable sign-in AlertDialog from custom_dialog_for_sign_in and keeps the inflated
 * view so callers can find its widgets.
 */
package com.pelralio.yogakidsworkouts.ServerServices;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelralio.yogakidsworkouts.R;

public class ShowSignInDialog {

    View layoutView;

    public Context mContext;

    public ShowSignInDialog(Context context){

        mContext = context;
    }

    /**
     * Null until showSignInDialog runs; each call replaces it with a freshly inflated view.
     */
    public View getLayoutView(){

        return layoutView;
    }

    /**
     * Returns the dialog without showing it; the caller calls show().
     */
    public AlertDialog showSignInDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_for_sign_in, null);
        builder.setView(layoutView);
        builder.setCancelable(true);

        return builder.create();
    }
}
