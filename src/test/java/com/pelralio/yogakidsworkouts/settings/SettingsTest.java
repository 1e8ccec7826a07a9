package com.pelralio.yogakidsworkouts.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchesAndDurationDialogsSaveAndShow() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreference pref = new SharedPreference("pref_name", "pref_key");
        pref.saveSettingFirstTime(app, false);
        new SharedPrefUtil(app).saveAppOpenDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        home.findViewById(R.id.settings).performClick();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        for (int id : new int[]{R.id.switch_music, R.id.switch_sound, R.id.switch_autoplay}) {
            assertTrue(((CompoundButton) s.findViewById(id)).isChecked());
            s.findViewById(id).performClick();
        }
        assertFalse(pref.getSettingMusic(app));
        assertFalse(pref.getSettingSound(app));
        assertFalse(pref.getSettingAutoPlay(app));

        String[] shown = new String[2];
        int[] rows = {R.id.restTime_lay, R.id.yogaDuration_lay}, texts = {R.id.rest_TimeText, R.id.yogaDuration_TimeText};
        for (int r = 0; r < 2; r++) {
            s.findViewById(rows[r]).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(((CheckBox) d.findViewById(R.id.durationC1)).isChecked());
            d.findViewById(R.id.durationC2).performClick();
            d.findViewById(R.id.ok).performClick();
            assertFalse(d.isShowing());
            shown[r] = ((TextView) s.findViewById(texts[r])).getText().toString();
            s.findViewById(rows[r]).performClick();
            assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.durationC2)).isChecked());
        }
        assertEquals("10 Seconds", shown[0]);
        assertEquals("60 Seconds", shown[1]);
        assertEquals(10000, pref.getValueRestDuration(app));
        assertEquals(60000, pref.getValueDuration(app));
    }
}
