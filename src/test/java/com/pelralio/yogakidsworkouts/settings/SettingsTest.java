/*
 * Checks the settings screen through the home screen's settings button. settings() makes home
 * start as an ordinary returning launch, then opens the settings screen from the intent home
 * fires. tapAndStartPose records which sounds a workout tap and a pose start make, so the same
 * probe can be run before and after a setting changes.
 */
package com.pelralio.yogakidsworkouts.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.main.WorkoutTest;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference pref = new SharedPreference("pref_name", "pref_key");

    /** The home screen's top-bar settings button -> the settings screen. */
    private SettingActivity settings() {
        // The first-run flag is turned off and today's date is saved as the last open date, so
        // home starts as if the app had already been opened today.
        pref.saveSettingFirstTime(app, false);
        new SharedPrefUtil(app).saveAppOpenDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        home.findViewById(R.id.settings).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Home tile 1 tapped and its first pose started: did the tap's click and the pose-start chime sound? */
    private String tapAndStartPose() {
        List<MediaPlayer> made = new ArrayList<>();
        // Every MediaPlayer created from here on is recorded, so the button click sound can be
        // found by its resource id.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
        AllActivity all = WorkoutTest.open(AllActivity.class, WorkoutTest.tile(1));
        boolean click = made.stream().anyMatch(p -> shadowOf(p).getSourceResId() == R.raw.button_click);
        // SoundManager keeps its pool in a private static field, read here to ask whether the
        // correct chime played.
        SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "soundPool");
        WorkoutTest.startPose(all);
        // The result reads "true true" when both sounds played, for example.
        return click + " " + shadowOf(pool).wasResourcePlayed(R.raw.correct);
    }

    @Test
    public void soundOffSilencesTapsAndPoseStart() {
        WorkoutTest.prepare();
        assertEquals("true true", tapAndStartPose());
        // The sound switch starts on, so one tap turns it off, and the same probe must then report
        // "false false".
        settings().findViewById(R.id.switch_sound).performClick();
        assertEquals("false false", tapAndStartPose());
    }

    @Test
    public void switchesAndDurationDialogsSaveAndShow() {
        SettingActivity s = settings();

        // All three switches start checked, and one tap turns each of them off in storage.
        for (int id : new int[]{R.id.switch_music, R.id.switch_sound, R.id.switch_autoplay}) {
            assertTrue(((CompoundButton) s.findViewById(id)).isChecked());
            s.findViewById(id).performClick();
        }
        assertFalse(pref.getSettingMusic(app));
        assertFalse(pref.getSettingSound(app));
        assertFalse(pref.getSettingAutoPlay(app));

        String[] shown = new String[2];
        // The rows and texts arrays are parallel: entry r pairs the duration row with the text
        // that shows its choice.
        int[] rows = {R.id.restTime_lay, R.id.yogaDuration_lay}, texts = {R.id.rest_TimeText, R.id.yogaDuration_TimeText};
        for (int r = 0; r < 2; r++) {
            s.findViewById(rows[r]).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            // Each dialog opens with the first option checked. Choosing the second option and OK
            // closes it, and reopening shows the second option checked.
            assertTrue(((CheckBox) d.findViewById(R.id.durationC1)).isChecked());
            d.findViewById(R.id.durationC2).performClick();
            d.findViewById(R.id.ok).performClick();
            assertFalse(d.isShowing());
            shown[r] = ((TextView) s.findViewById(texts[r])).getText().toString();
            s.findViewById(rows[r]).performClick();
            assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.durationC2)).isChecked());
        }
        // The second options are 10 s of rest and 60 s per pose, stored in milliseconds.
        assertEquals("10 Seconds", shown[0]);
        assertEquals("60 Seconds", shown[1]);
        assertEquals(10000, pref.getValueRestDuration(app));
        assertEquals(60000, pref.getValueDuration(app));
    }
}
