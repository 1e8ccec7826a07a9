/*
 * Helps the custom pose screens gate storage writes behind the legacy write permission, load a
 * picked image shrunk and turned upright, and show the dialog that names a saved pose. The asked
 * flag is the only state, and it makes permission requests alternate between calls.
 */
package com.pelralio.yogakidsworkouts.CustomPose;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.pelralio.yogakidsworkouts.CustomPose.listener.DialogActionListener;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.io.IOException;
import java.io.InputStream;

public class CustomPoseUtil {
    private static final int MAX_SIZE = 1024;
    private boolean asked;

    public boolean requestWritePermission(Activity activity, SharedPrefUtil sharedPrefUtil) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From API 29 on, this permission is not checked, so the method reports true without
        // asking.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Toggles between calls. With the never-ask preference unset, the first call sets asked
        // and requests, the next clears it without requesting, and the third requests again. Once
        // the preference is set, no request is made.
        asked = !asked && !sharedPrefUtil.getStoragePermissionNever(activity);
        if (asked) ActivityCompat.requestPermissions(activity, new String[]{permission}, 1001);
        // False whether or not a request went out; any answer arrives later under request code
        // 1001.
        return false;
    }

    public Bitmap handleSamplingAndRotationBitmap(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        int degrees;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            // The rotation is read from the original, so it also applies to the sampled bitmap: 0,
            // 90, 180 or 270.
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void showSaveDialog(View dialogView, Activity activity, DialogActionListener listener) {
        // Not cancelable, so only the save and close buttons dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        EditText title = dialogView.findViewById(R.id.pose_title);
        dialogView.findViewById(R.id.save).setOnClickListener(v -> {
            dialog.dismiss();
            // The title may be an empty string when nothing was typed.
            listener.onDialogAccept(title.getText().toString());
        });
        dialogView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Applied to the dialog's own window, after show.
        Utils.hideNavigationDialog(dialog);
    }
}
