/*
 * Runs the custom pose feature end to end: opens its list from home tile 7, answers the image
 * picker with a real PNG file, saves it under a title, then checks the row, the stored gallery
 * file, the practice screen and deletion. Every check on the list goes through rows, because the
 * list fills some time after each change and a direct read could see the old count. State passes
 * between steps through the activity, its latest dialog and the app's "gallery" directory, so the
 * steps must run in the order written.
 */
package com.pelralio.yogakidsworkouts.CustomPose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.WorkoutTest;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomPoseTest {

    /** Idles the main looper until the list (filled from Room on a background executor) has n rows. */
    private static RecyclerView rows(Activity a, int n) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.cp_recyclerView);
        // Up to 100 rounds of a 20 ms sleep plus 20 ms of main-looper time, about four seconds in
        // all, before the final assertion reports the count that was reached; a null adapter
        // counts as not ready yet.
        for (int i = 0; i < 100 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() != n); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // A measure and layout pass binds the rows, so callers' getChildAt(0) returns a row
        // instead of null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals(n, rv.getAdapter().getItemCount());
        return rv;
    }

    @Test
    public void pickSavePractiseAndDeletePose() throws Exception {
        // Stores the first-time setting as false before any screen is built, the same setup the
        // other tile tests use.
        new SharedPreference("pref_name", "pref_key").saveSettingFirstTime(RuntimeEnvironment.getApplication(), false);
        Intent open = WorkoutTest.tile(7);
        // Tile 7 must resolve to the custom pose list; the activity is then built from that same
        // intent.
        assertEquals(CustomPoseListActivity.class.getName(), open.getComponent().getClassName());
        CustomPoseListActivity list = Robolectric.buildActivity(CustomPoseListActivity.class, open).setup().get();
        // A new sandbox starts with no saved poses, so the list must be empty before the first
        // save.
        rows(list, 0);

        list.findViewById(R.id.fab).performClick();
        // The add button starts a picker for a result; the test keeps the request so it can answer
        // it like the system picker would.
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A 40x50 bitmap filled with one colour is written as PNG into the cache dir, so the
        // returned Uri names a real, decodable file.
        File png = new File(list.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file Uri, which makes the list show the save dialog read on
        // the next line.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.pose_title)).setText("Tree");
        save.findViewById(R.id.save).performClick();

        // Waits until exactly one row exists, proving the save reached storage and the list
        // refreshed.
        RecyclerView rv = rows(list, 1);
        assertEquals("Tree", ((TextView) rv.getChildAt(0).findViewById(R.id.si_name)).getText().toString());
        // Exactly one file is expected in the gallery dir; decoding it checks that the width is
        // still 40 and the centre pixel (20, 25) still has the fill colour.
        File[] gallery = list.getDir("gallery", 0).listFiles();
        assertEquals(1, gallery.length);
        Bitmap stored = BitmapFactory.decodeFile(gallery[0].getPath());
        assertEquals(40, stored.getWidth());
        assertEquals(0xFF3366CC, stored.getPixel(20, 25));

        // Tapping the row body starts AllActivity in CUSTOM_POSE mode, with the stored file's
        // absolute path as IMAGE_ID.
        rv.getChildAt(0).findViewById(R.id.si_linearlayout).performClick();
        Intent practise = shadowOf(list).getNextStartedActivity();
        assertEquals(AllActivity.class.getName(), practise.getComponent().getClassName());
        assertEquals("CUSTOM_POSE", practise.getStringExtra("ACTIVITY_VALUE"));
        assertEquals(gallery[0].getAbsolutePath(), practise.getStringExtra("IMAGE_ID"));
        // Building AllActivity from that very intent shows the saved title, so the extras are
        // enough to open the pose.
        Activity poseScreen = Robolectric.buildActivity(AllActivity.class, practise).setup().get();
        assertEquals("Tree", ((TextView) poseScreen.findViewById(R.id.name)).getText().toString());

        // Delete asks for confirmation in an AlertDialog; only the positive button removes the
        // pose, and rows(list, 0) waits for the row to disappear.
        rv.getChildAt(0).findViewById(R.id.si_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows(list, 0);
    }
}
