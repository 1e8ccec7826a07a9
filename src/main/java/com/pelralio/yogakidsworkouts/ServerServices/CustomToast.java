/*
 * Shows a toast using the app's custom_toast_layout, with the message put into its customToastText
 * view, near the top of the screen.
 */
package com.pelralio.yogakidsworkouts.ServerServices;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelralio.yogakidsworkouts.R;

public class CustomToast {


    /*
    Making custom toast
     */
    public static void showText(Context context, String message, int duration){


        View customToastView = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        TextView textView = customToastView.findViewById(R.id.customToastText);
        textView.setText(message);

        Toast customToast = new Toast(context);
        // Pinned to the top edge and shifted 200 pixels down; duration takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        customToast.setGravity(Gravity.TOP, 0, 200);
        customToast.setDuration(duration);
        customToast.setView(customToastView);
        customToast.show();

    }

}
