/*
 * Static helpers for full-screen and immersive window setup on activities and dialogs, a
 * connectivity check, and Gson conversion between objects and JSON.
 */
package com.pelralio.yogakidsworkouts.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;

public class Utils {

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigation(Activity activity) {
        hideNavigation(activity.getWindow());
    }

    public static void hideNavigationDialog(Dialog dialog) {
        hideNavigation(dialog.getWindow());
    }

    /**
     * Shared by the activity and dialog variants, since a dialog has its own window. Sticky
     * immersive mode lets a swipe show the bars briefly before they hide again.
     */
    private static void hideNavigation(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which is reported as false.
        return info != null && info.isConnected();
    }

    public static String convertObjectToString(Object object) {
        return new Gson().toJson(object);
    }

    public static Object convertStringToObject(String json, Class<?> type) {
        // Returns Object, so callers must cast the result; a null string yields null.
        return new Gson().fromJson(json, type);
    }
}
