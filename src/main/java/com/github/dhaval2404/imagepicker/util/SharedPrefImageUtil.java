/*
 * Stores and reads one boolean flag about storage permission in a private SharedPreferences file
 * opened by the constructor; saving goes through one shared editor, and reading returns false
 * until a value is saved.
 */
package com.github.dhaval2404.imagepicker.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefImageUtil {

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public static final String PREF_KEY_STORAGE_PERMISSION_NEVER = "key_storage_permission_never";

    public SharedPrefImageUtil(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("YogaApp2", Context.MODE_PRIVATE);
        // The editor is created once and reused by every save.
        this.editor = sharedPreferences.edit();
    }

    public void saveStoragePermissionNever(boolean isStorage) {
        editor.putBoolean(PREF_KEY_STORAGE_PERMISSION_NEVER,isStorage);
        // apply commits asynchronously, but the in-memory preferences update at once, so a
        // following get sees the new value.
        editor.apply();
    }

    public boolean getStoragePermissionNever() {
        return sharedPreferences.getBoolean(PREF_KEY_STORAGE_PERMISSION_NEVER, false);
    }
}
