/*
 * Builds and drives a settings screen for sound, music, autoplay, rest time and yoga duration,
 * plus share, rate, more-apps and social links. onCreate binds the views in initIds and then
 * copies stored settings onto the switches; every tap goes to onClick, which toggles settings or
 * opens one of two checkbox dialogs. Each setting change is written both to a static field on
 * MyConstant, so other code reading those fields sees it at once, and to the SharedPreference
 * store, so it survives restarts. While a dialog is open, the row that opened it has its click
 * listener removed, and the dialog's close and OK buttons put the listener back.
 */
package com.pelralio.yogakidsworkouts.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.music_player.MusicPlayerNotification;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    SwitchCompat musicSwitch, soundSwitch, autoplaySwitch;

    LinearLayout restTimeLayout, yogaDurationLayout;
    ImageView closeButton, shareButton, rateUsButton, facebookButton,
            instagramButton, moreAppsButton;
    TextView titleText, soundLabel, musicLabel, autoplayLabel,
            restTimeLabel, yogaDurationLabel, restTimeValueText, yogaDurationValueText;
    CommonUtils commonUtils;
    MyMediaPlayer mediaPlayer;
    SharedPreference sharedPreference;
    Typeface typeface;


    /**
     * Reloads the animation on each tap and forces it to 200 ms, whatever duration the resource
     * declares.
     */
    private void animateClick(View v) {
        Animation pop_in = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        pop_in.setDuration(200);
        v.startAnimation(pop_in);
    }

    /**
     * Short feedback sound for checkbox taps, played only when the sound setting is on, so a muted
     * app stays silent.
     */
    private void checkBoxSound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(2, 1);
        }
    }

    /**
     * Centred short toast, used for the autoplay on/off message.
     */
    private void customToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Must run before the setvalue methods and before either dialog, since it assigns the
     * switches, value texts and typeface they use. Every tappable view, switches included, routes
     * to onClick on this activity.
     */
    private void initIds() {

        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        titleText = findViewById(R.id.title);
        titleText.setTypeface(typeface);
        musicLabel = findViewById(R.id.tv_music);
        musicLabel.setTypeface(typeface);
        soundLabel = findViewById(R.id.tv_sound);
        soundLabel.setTypeface(typeface);
        autoplayLabel = findViewById(R.id.tv_autoplay);
        autoplayLabel.setTypeface(typeface);
        restTimeLabel = findViewById(R.id.tv_restTime);
        restTimeLabel.setTypeface(typeface);
        yogaDurationLabel = findViewById(R.id.tv_yogaDuration);
        yogaDurationLabel.setTypeface(typeface);

        musicSwitch = findViewById(R.id.switch_music);
        soundSwitch = findViewById(R.id.switch_sound);
        autoplaySwitch = findViewById(R.id.switch_autoplay);


        restTimeLayout = findViewById(R.id.restTime_lay);
        yogaDurationLayout = findViewById(R.id.yogaDuration_lay);

        closeButton = findViewById(R.id.close);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagram);

        moreAppsButton = findViewById(R.id.moreapp);
        shareButton = findViewById(R.id.share);
        rateUsButton = findViewById(R.id.rateus);

        closeButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);

        moreAppsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);

        musicSwitch.setOnClickListener(this);
        soundSwitch.setOnClickListener(this);
        autoplaySwitch.setOnClickListener(this);

        restTimeLayout.setOnClickListener(this);
        yogaDurationLayout.setOnClickListener(this);

        //initialising the values of the textviews

        restTimeValueText = findViewById(R.id.rest_TimeText);
        yogaDurationValueText = findViewById(R.id.yogaDuration_TimeText);

        // Durations are held in milliseconds and integer-divided for display, so 10000 shows as
        // "10" and 1500 would show as "1".
        restTimeValueText.setText(MyConstant.rest_duration / 1000 + " " + getResources().getString(R.string.Seconds));
        yogaDurationValueText.setText(MyConstant.yoga_duration / 1000 + " " + getResources().getString(R.string.Seconds));

    }

    /**
     * Opens the rest-time picker: three checkboxes act like radio buttons, and each tap applies,
     * saves and displays its value at once, so OK and close only dismiss. Its caller has already
     * removed restTimeLayout's listener, which blocks a second dialog from stacking.
     */
    private void restTimeDialog() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_setting_layout, null);
        ImageView dialogCloseButton = view.findViewById(R.id.close);
        Button ok = view.findViewById(R.id.ok);
        CheckBox checkBox5sec = view.findViewById(R.id.durationC1);
        CheckBox checkBox10sec = view.findViewById(R.id.durationC2);
        CheckBox checkBox15sec = view.findViewById(R.id.durationC3);

        TextView name = view.findViewById(R.id.name);
        name.setText(R.string.rest_time);
        name.setTypeface(typeface);
        // The shared dialog layout is relabelled here; the yoga-duration dialog leaves these texts
        // as the layout defines them.
        checkBox5sec.setText(R.string.five_sec);
        checkBox10sec.setText(R.string.ten_sec);
        checkBox15sec.setText(R.string.fifteen_sec);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog_AppCompat);
        builder.setView(view);
        // Not cancelable, so back or an outside tap cannot dismiss it; only close and OK can, and
        // these are the only places that restore the row's listener.
        builder.setCancelable(false);
        // show() builds and displays the dialog and returns it, so the navigation-hiding call gets
        // a dialog whose window already exists.
        AlertDialog alertDialog = builder.show();
        Utils.hideNavigationDialog(alertDialog);


        // Pre-checks the box whose value matches the stored rest duration.
        setValueRestDuration(checkBox5sec, checkBox10sec, checkBox15sec);

        checkBox5sec.setOnClickListener(v -> {
            checkBoxSound();
            // Static field first, so screens reading MyConstant pick up the new value without
            // going through the store.
            MyConstant.rest_duration = MyConstant.rest_duration1;
            sharedPreference.saveRestDuration(this, MyConstant.rest_duration);
            // A tap has already toggled the box itself; setCheck re-checks it, so tapping the
            // checked box cannot leave all three unchecked.
            setCheck((CompoundButton) v, checkBox5sec, checkBox10sec, checkBox15sec);
            restTimeValueText.setText(MyConstant.rest_duration / 1000 + " " + getResources().getString(R.string.Seconds));
        });

        checkBox10sec.setOnClickListener(v -> {
            checkBoxSound();
            MyConstant.rest_duration = MyConstant.rest_duration2;
            sharedPreference.saveRestDuration(this, MyConstant.rest_duration);
            setCheck((CompoundButton) v, checkBox5sec, checkBox10sec, checkBox15sec);
            restTimeValueText.setText(MyConstant.rest_duration / 1000 + " " + getResources().getString(R.string.Seconds));

        });

        checkBox15sec.setOnClickListener(v -> {
            checkBoxSound();
            MyConstant.rest_duration = MyConstant.rest_duration3;
            sharedPreference.saveRestDuration(this, MyConstant.rest_duration);
            setCheck((CompoundButton) v, checkBox5sec, checkBox10sec, checkBox15sec);
            restTimeValueText.setText(MyConstant.rest_duration / 1000 + " " + getResources().getString(R.string.Seconds));
        });


        // Reattaching the listener here undoes the null set in onClick before the row was opened.
        dialogCloseButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            restTimeLayout.setOnClickListener(this);
            alertDialog.dismiss();
        });

        ok.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            restTimeLayout.setOnClickListener(this);
            alertDialog.dismiss();
        });
    }


    /**
     * Clears all three boxes, then checks the one tapped; since v is always one of them, exactly
     * one stays checked.
     */
    private void setCheck(CompoundButton v, CheckBox checkBox5sec, CheckBox checkBox10sec, CheckBox checkBox15sec) {
        checkBox5sec.setChecked(false);
        checkBox10sec.setChecked(false);
        checkBox15sec.setChecked(false);
        v.setChecked(true);
    }

    /**
     * Matches the stored duration against the three MyConstant values; if it equals none, the
     * boxes keep the states the layout inflated with. The stored value is read again for each
     * comparison.
     */
    private void setValueDuration(CheckBox checkBox40sec, CheckBox checkBox60sec, CheckBox checkBox90sec) {
        if (sharedPreference.getValueDuration(this) == MyConstant.yoga_duration1) {
            checkBox40sec.setChecked(true);
            checkBox60sec.setChecked(false);
            checkBox90sec.setChecked(false);
        } else if (sharedPreference.getValueDuration(this) == MyConstant.yoga_duration2) {
            checkBox40sec.setChecked(false);
            checkBox60sec.setChecked(true);
            checkBox90sec.setChecked(false);
        } else if (sharedPreference.getValueDuration(this) == MyConstant.yoga_duration3) {
            checkBox40sec.setChecked(false);
            checkBox60sec.setChecked(false);
            checkBox90sec.setChecked(true);
        }
    }

    /**
     * Same matching as setValueDuration, for the rest duration and its three values.
     */
    private void setValueRestDuration(CheckBox checkBox5sec, CheckBox checkBox10sec, CheckBox checkBox15sec) {

        if (sharedPreference.getValueRestDuration(this) == MyConstant.rest_duration1) {
            checkBox5sec.setChecked(true);
            checkBox10sec.setChecked(false);
            checkBox15sec.setChecked(false);
        } else if (sharedPreference.getValueRestDuration(this) == MyConstant.rest_duration2) {
            checkBox5sec.setChecked(false);
            checkBox10sec.setChecked(true);
            checkBox15sec.setChecked(false);
        } else if (sharedPreference.getValueRestDuration(this) == MyConstant.rest_duration3) {
            checkBox5sec.setChecked(false);
            checkBox10sec.setChecked(false);
            checkBox15sec.setChecked(true);
        }


    }

    /**
     * Only updates the switch; unlike sound and music, no MyConstant field is set from the stored
     * autoplay value.
     */
    private void setvalueAutoPlay() {
        if (sharedPreference.getSettingAutoPlay(this)) {
            autoplaySwitch.setChecked(true);
        } else {
            autoplaySwitch.setChecked(false);
        }
    }

    /**
     * Refreshes the static music flag from storage, so the rest of the app and the switch agree
     * when the screen opens.
     */
    private void setvalueMusic() {
        MyConstant.MUSIC_SETTING = sharedPreference.getSettingMusic(this);
        boolean checked = MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON;
        musicSwitch.setChecked(checked);
    }

    private void setvalueSound() {
        // Also refreshes the static flag that onClick and checkBoxSound test before playing
        // sounds.
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(this);
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }
    }

    /**
     * Yoga-duration counterpart of restTimeDialog. It also disables the duration label while open
     * and re-enables it in both dismiss handlers.
     */
    private void yogaDurationDialog() {

        yogaDurationLabel.setEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_setting_layout, null);
        ImageView dialogCloseButton = view.findViewById(R.id.close);
        Button ok = view.findViewById(R.id.ok);
        CheckBox checkBox40sec = view.findViewById(R.id.durationC1);
        CheckBox checkBox60sec = view.findViewById(R.id.durationC2);
        CheckBox checkBox90sec = view.findViewById(R.id.durationC3);
        TextView name = view.findViewById(R.id.name);
        name.setText(R.string.countdown);
        name.setTypeface(typeface);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog_AppCompat);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.show();
        Utils.hideNavigationDialog(alertDialog);


        setValueDuration(checkBox40sec, checkBox60sec, checkBox90sec);

        checkBox40sec.setOnClickListener(v -> {
            checkBoxSound();
            MyConstant.yoga_duration = MyConstant.yoga_duration1;
            sharedPreference.saveDuration(this, MyConstant.yoga_duration);
            setCheck((CompoundButton) v, checkBox40sec, checkBox60sec, checkBox90sec);
            // Updates the summary text on the settings screen, not inside the dialog, using the
            // same millisecond-to-seconds division.
            yogaDurationValueText.setText(MyConstant.yoga_duration / 1000 + " " + getResources().getString(R.string.Seconds));
        });

        checkBox60sec.setOnClickListener(v -> {
            checkBoxSound();
            MyConstant.yoga_duration = MyConstant.yoga_duration2;
            sharedPreference.saveDuration(this, MyConstant.yoga_duration);
            setCheck((CompoundButton) v, checkBox40sec, checkBox60sec, checkBox90sec);
            yogaDurationValueText.setText(MyConstant.yoga_duration / 1000 + " " + getResources().getString(R.string.Seconds));

        });

        checkBox90sec.setOnClickListener(v -> {
            checkBoxSound();
            MyConstant.yoga_duration = MyConstant.yoga_duration3;
            sharedPreference.saveDuration(this, MyConstant.yoga_duration);
            setCheck((CompoundButton) v, checkBox40sec, checkBox60sec, checkBox90sec);
            yogaDurationValueText.setText(MyConstant.yoga_duration / 1000 + " " + getResources().getString(R.string.Seconds));
        });


        dialogCloseButton.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            yogaDurationLayout.setOnClickListener(this);
            yogaDurationLabel.setEnabled(true);
            alertDialog.dismiss();
        });

        ok.setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            yogaDurationLayout.setOnClickListener(this);
            yogaDurationLabel.setEnabled(true);
            alertDialog.dismiss();
        });
    }


    /**
     * Switching on R.id values needs this suppression because resource ids may not be compile-time
     * constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Animation and click sound run before the switch, so toggling the sound switch plays or
        // skips the click based on the setting as it was before the tap.
        animateClick(v);
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
        switch (v.getId()) {
            case R.id.close:
                // Cleared before finishing, so whatever reads this flag sees the settings screen
                // closed through this button.
                MyConstant.showNewApp = false;
                finish();
                break;

            case R.id.facebook :
                commonUtils.openFacebookURl(this);
                break;

            case R.id.instagram:
                commonUtils.openInstagramURl(this);
                break;

            case R.id.moreapp:
                CommonUtils.moreApps(this);
                break;

            case R.id.share:
                commonUtils.shareApp(this);
                break;

            case R.id.rateus:
                commonUtils.rateUs(this);
                break;


            // Switches are handled through click listeners, so isChecked already reflects the
            // state after the toggle.
            case R.id.switch_music:

                if (musicSwitch.isChecked()) {
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
                } else {
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;

                    //stop the music playback
                    Intent intent = new Intent(this, MusicPlayerNotification.class);
                    // Turning music off stops the playback service; turning it on only saves the
                    // flag and starts nothing here.
                    stopService(intent);
                }

                sharedPreference.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
                break;

            case R.id.switch_sound:

                if (soundSwitch.isChecked()) {
                    MyConstant.SOUND_SETTING = MyConstant.SOUND_ON;
                    sharedPreference.saveSettingSound(this, MyConstant.SOUND_SETTING);

                } else {
                    MyConstant.SOUND_SETTING = MyConstant.SOUND_OFF;
                    sharedPreference.saveSettingSound(this, MyConstant.SOUND_SETTING);

                }
                break;

            // Only the stored preference changes; the toast appends the on or off string to the
            // message.
            case R.id.switch_autoplay:

                if (autoplaySwitch.isChecked()) {
                    sharedPreference.saveSettingAutoPlay(this, true);
                    customToast(getString(R.string.auto_start_msg) + getString(R.string.on));
                } else {
                    sharedPreference.saveSettingAutoPlay(this, false);
                    customToast(getString(R.string.auto_start_msg) + getString(R.string.off));
                }
                break;

            case R.id.restTime_lay:
                // Listener removed before opening, so fast repeat taps cannot open several
                // dialogs; the dialog's buttons restore it.
                restTimeLayout.setOnClickListener(null);
                restTimeDialog();
                break;

            case R.id.yogaDuration_lay:
                yogaDurationLayout.setOnClickListener(null);
                yogaDurationDialog();
                break;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting);
        Utils.hideStatusBar(this);
        commonUtils = new CommonUtils(this);
        mediaPlayer = new MyMediaPlayer(this);

        // The store is built only when the field has no value, with the two fixed names passed to
        // its constructor.
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("name_sound", "key_sound");
        }

        // Views first, then stored values pushed onto the switches and static flags that depend on
        // them.
        initIds();
        setvalueSound();
        setvalueMusic();
        setvalueAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just creation, so the navigation bar is hidden again after
        // returning from another screen or dialog.
        Utils.hideNavigation(this);
    }


}
