/*
 * Stores the app's settings and progress values in Android SharedPreferences, giving each value
 * its own private preferences file (a NAME constant) and key (the matching KEY constant). Most
 * methods come in pairs. The save or set method opens a file, writes through an Editor and calls
 * apply(). The matching get method opens the same file and reads the same key, with a fixed
 * default that is returned until something is stored. Only save and getValue use the name and key
 * passed to the constructor; every other method hard-codes its file and key, so any instance can
 * serve them.
 */
package com.pelralio.yogakidsworkouts.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreference {
    /**
     * These strings are the names of files and keys stored on the device. Renaming one makes
     * values saved under the old name unreachable, because readers would then open a different
     * file or key and silently fall back to their defaults.
     */
    public static final String PREF_KEY_SOUND = "key_sound";
    public static final String PREF_KEY_MUSIC = "key_music";
    public static final String PREF_KEY_PLAY_MUSIC = "key_play_music";
    public static final String PREF_KEY_PLAY_EFFECT = "key_play_effect";
    public static final String PREF_KEY_INDEX_MUSIC = "key_index_music";
    public static final String PREF_KEY_VOL_MAIN_MUSIC = "key_vol_main_music";
    public static final String PREF_KEY_INDEX_EFFECT = "key_index_effect";
    public static final String PREF_KEY_VOL_EFFECT = "key_vol_effect";
    public static final String PREF_KEY_AUTOPLAY = "key_autoplay";
    /**
     * PREF_KEY_ADFREE and PREF_NAME_ADFREE hold the same key and file name that getBuyChoice and
     * setBuyChoice spell out as literals. Changing a constant alone therefore does not move those
     * two methods.
     */
    public static final String PREF_KEY_ADFREE = "BUY";
    public static final String PREF_KEY_BACKGROUND_MUSIC = "key_background_music";

    /**
     * File-name constants, matched to key constants by their suffix. A getter and its setter must
     * use the same name and key pair, or the getter keeps returning its default.
     */
    public static final String PREF_NAME_PLAY_EFFECT = "name_play_effect";
    public static final String PREF_NAME_SOUND = "name_sound";
    public static final String PREF_NAME_MUSIC = "name_music";
    public static final String PREF_NAME_PLAY_MUSIC = "name_play_music";
    public static final String PREF_NAME_SESSION = "name_session";
    public static final String PREF_NAME_TIME = "time_name";
    public static final String PREF_NAME_DATE = "challenge_date_name";
    public static final String PREF_NAME_UNLOCK = "unlock_name";
    public static final String PREF_NAME_CHALLENGE_UNLOCK = "challenge_unlock_name";
    public static final String PREF_NAME_CHALLENGE_COMPLETED = "challenge_completed_name";
    public static final String PREF_NAME_FIRST_TIME = "first_time_name";
    public static final String PREF_NAME_INDEX_MUSIC = "name_index_music";
    public static final String PREF_NAME_VOL_MAIN_MUSIC = "name_vol_main_music";
    public static final String PREF_NAME_INDEX_EFFECT = "name_index_effect";
    public static final String PREF_NAME_VOL_EFFECT = "name_vol_effect";
    public static final String PREF_NAME_AUTOPLAY = "name_autoplay";
    public static final String PREF_NAME_ADFREE = "SCORE";
    public static final String PREF_NAME_BACKGROUND_MUSIC = "name_background_music";

    public static final String PREF_KEY_TIME = "time_key";
    public static final String PREF_KEY_DATE = "challenge_date_key";
    public static final String PREF_KEY_UNLOCK = "unlock_key";
    public static final String PREF_KEY_CHALLENGE_UNLOCK = "challenge_unlock_key";
    public static final String PREF_KEY_CHALLENGE_COMPLETED = "challenge_completed_key";
    public static final String PREF_KEY_FIRST_TIME = "first_time_key";
    public static final String PREF_KEY_SESSION = "key_session";

    /**
     * PREFS_ name and key pairs used by the age, duration, rest-duration and dialog methods. Any
     * pair can also be handed to the constructor so that save and getValue work on it.
     */
    public static final String PREFS_NAME_AL = "pref_name";
    public static final String PREFS_KEY_AL = "pref_key";
    public static final String PREFS_NAME_NS = "pref_name_nevershow";
    public static final String PREFS_KEY_NS = "pref_key_nevershow";
    public static final String PREFS_NAME_AGE = "pref_name_age";
    public static final String PREFS_KEY_AGE = "pref_key_age";
    public static final String PREFS_NAME_DURATION = "pref_name_duration";
    public static final String PREFS_KEY_DURATION = "pref_key_duration";
    public static final String PREFS_NAME_REST_DURATION = "pref_name_rest_duration";
    public static final String PREFS_KEY_REST_DURATION = "pref_key_rest_duration";
    public static final String PREFS_NAME_ADFREE = "pref_name_adfree";
    public static final String PREFS_KEY_ADFREE = "pref_key_adfree";

    public static final String PREF_NAME_STATS_SERVICE = "pref_name_stats_service";
    public static final String PREF_KEY_STATS_SERVICE = "pref_key_stats_service";

    public static final String PREF_NAME_MAIN_MUSIC_STATUS = "pref_name_music_status";
    public static final String PREF_KEY_MAIN_MUSIC_STATUS = "pref_key_music_status";

    public static final String PREF_NAME_EFFECT_MUSIC_STATUS = "pref_name_effect_status";
    public static final String PREF_KEY_EFFECT_MUSIC_STATUS = "pref_key_effect_status";

    public static final String PREFS_NAME_ISSHOWNEWAPP = "pref_name_isshownewapp";
    public static final String PREFS_KEY_ISSHOWNEWAPP = "pref_key_isshownewapp";


    public static final String PREF_NAME_ITEM_BUY = "item_buy_name";
    public static final String PREF_KEY_ITEM_BUY = "item_buy_key";
    public static final String PREF_KEY_MUSIC_PLAY = "pref_key_music_play";
    public static final String PREF_NAME_MUSIC_PLAY = "pref_name_music_play";

    public static final String PREF_NAME_STATE = "state_name";
    public static final String PREF_KEY_STATE = "state_key";

    /**
     * File and key read only by save and getValue. They are public and not final, so code that
     * reassigns them after construction changes where those two calls read and write.
     */
    public String PREFS_KEY;
    public String PREFS_NAME;

    /**
     * Assigned only by getDialogNoShow and setDialogNoShow, each of which overwrites it on every
     * call; no other method reads it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Only records the file name and key; nothing is read or written until save or getValue is
     * called with a Context.
     */
    public SharedPreference(String PREFS_NAME, String PREFS_KEY) {
        this.PREFS_NAME = PREFS_NAME;
        this.PREFS_KEY = PREFS_KEY;
    }

    /**
     * Writes value as an int under the constructor's key in the constructor's file. apply()
     * updates the in-memory copy at once and writes to disk in the background, so a getValue on
     * the same file straight afterwards sees the new number.
     */
    public void save(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        // MODE_PRIVATE keeps the file readable only by this app. Within one process the same name
        // returns the same shared instance, so all callers see one copy.
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREFS_KEY, value);
        editor.apply();
    }

    /**
     * Reads the music index that saveIndexMusic writes, returning 0 when none has been saved.
     */
    public int getIndexMusic(Context context) {

        SharedPreferences settings;
        int key_index;

        settings = context.getSharedPreferences(PREF_NAME_INDEX_MUSIC,
                Context.MODE_PRIVATE);

        key_index = settings.getInt(PREF_KEY_INDEX_MUSIC, 0);

        return key_index;
    }

    /**
     * Returns 0 when nothing is stored under the constructor's key, so an unsaved value cannot be
     * told apart from a saved 0.
     */
    public int getValue(Context context) {

        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREFS_KEY, 0);

        return text;
    }
    /**
     * Stores a single boolean in its own state file; getState reads it back.
     */
    public void setState(Context context, boolean value) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_STATE,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_STATE, value);
        editor.apply();
    }

    /**
     * Returns false until setState has stored a value.
     */
    public boolean getState(Context context) {

        SharedPreferences settings;
        boolean text;

        settings = context.getSharedPreferences(PREF_NAME_STATE,
                Context.MODE_PRIVATE);

        text = settings.getBoolean(PREF_KEY_STATE, false);

        return text;
    }

    /**
     * Saves the unlock count read by getUnlock; the value is stored exactly as given, with no
     * range check.
     */
    public void saveUnlock(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_UNLOCK,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_UNLOCK, value);
        editor.apply();
    }

    /**
     * Returns 0 when no unlock value has been saved yet.
     */
    public int getUnlock(Context context) {

        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREF_NAME_UNLOCK,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREF_KEY_UNLOCK, 0);

        return text;
    }

    /**
     * Returns the stored time string, or the string "0" when none is saved. The result is text, so
     * callers convert it themselves.
     */
    public String getTime(Context context) {

        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREF_NAME_TIME,
                Context.MODE_PRIVATE);

        text = settings.getString(PREF_KEY_TIME, "0");

        return text;
    }

    /**
     * Stores the time as a string, unchanged. Android treats putString with null as removing the
     * key, after which getTime returns "0" again.
     */
    public void setTime(Context context, String time) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_TIME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putString(PREF_KEY_TIME, time);
        editor.apply();
    }

    /**
     * Defaults to null rather than an empty string, so callers must check for null before parsing
     * or comparing the date.
     */
    public String getDate(Context context) {

        SharedPreferences settings;
        String text;

        settings = context.getSharedPreferences(PREF_NAME_DATE,
                Context.MODE_PRIVATE);

        text = settings.getString(PREF_KEY_DATE, null);

        return text;
    }

    /**
     * Stores the date text exactly as given; getDate returns the same string from the same file
     * and key.
     */
    public void saveDate(Context context, String date) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_DATE,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putString(PREF_KEY_DATE, date);
        editor.apply();
    }

    /**
     * Returns 0 when no challenge-unlock value has been saved.
     */
    public int getChallengeUnlocked(Context context) {

        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREF_NAME_CHALLENGE_UNLOCK,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREF_KEY_CHALLENGE_UNLOCK, 0);

        return text;
    }

    /**
     * Writes the challenge-unlock int that getChallengeUnlocked reads.
     */
    public void saveChallengeUnlocked(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_CHALLENGE_UNLOCK,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_CHALLENGE_UNLOCK, value);
        editor.apply();
    }

    /**
     * The default is -1, not 0, so a stored 0 can be told apart from nothing saved. For example, a
     * fresh install returns -1, and after saveChallengeCompleted(context, 0) it returns 0.
     */
    public int getChallengeCompleted(Context context) {

        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREF_NAME_CHALLENGE_COMPLETED,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREF_KEY_CHALLENGE_COMPLETED, -1);

        return text;
    }

    /**
     * Writes the int that getChallengeCompleted reads. Passing -1 makes the result look the same
     * as having no value.
     */
    public void saveChallengeCompleted(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_CHALLENGE_COMPLETED,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_CHALLENGE_COMPLETED, value);
        editor.apply();
    }

    /**
     * Sound is on by default (true). Each read also writes the result to the debug log under the
     * tag "TAG".
     */
    public boolean getSettingSound(Context context) {
        SharedPreferences settings;
        boolean text;

        settings = context.getSharedPreferences(PREF_NAME_SOUND,
                Context.MODE_PRIVATE);

        text = settings.getBoolean(PREF_KEY_SOUND, true);

        Log.d("TAG", "getSettingSound: " + text);

        return text;

    }

    /**
     * Music is on by default. This file and key are separate from the main-music status read by
     * getStatsMusic, which defaults to false.
     */
    public boolean getSettingMusic(Context context) {

        SharedPreferences settings;
        boolean text;

        settings = context.getSharedPreferences(PREF_NAME_MUSIC,
                Context.MODE_PRIVATE);

        text = settings.getBoolean(PREF_KEY_MUSIC, true);

        return text;
    }

    /**
     * Writes the sound flag read by getSettingSound.
     */
    public void saveSettingSound(Context context, boolean b) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_SOUND,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_SOUND, b);
        editor.apply();
    }

    /**
     * Writes the music flag read by getSettingMusic.
     */
    public void saveSettingMusic(Context context, boolean b) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_MUSIC,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_MUSIC, b);
        editor.apply();
    }

    /**
     * Returns true when the item-buy key has never been written.
     */
    public boolean getIsItemBuy(Context context) {

        SharedPreferences settings;
        boolean key;

        settings = context.getSharedPreferences(PREF_NAME_ITEM_BUY,
                Context.MODE_PRIVATE);

        key = settings.getBoolean(PREF_KEY_ITEM_BUY, true);

        return key;
    }

    public void saveIsItemBuy(Context context, boolean value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_ITEM_BUY,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_ITEM_BUY, true);
        editor.apply();
    }

    /**
     * Returns true until saveSettingFirstTime stores false, so a fresh install reads as a first
     * run.
     */
    public boolean getSettingFirstTime(Context context) {

        SharedPreferences settings;
        boolean key;

        settings = context.getSharedPreferences(PREF_NAME_FIRST_TIME,
                Context.MODE_PRIVATE);

        key = settings.getBoolean(PREF_KEY_FIRST_TIME, true);

        return key;
    }

    /**
     * Stores the first-run flag. Only an explicit false changes what getSettingFirstTime returns
     * on a fresh install.
     */
    public void saveSettingFirstTime(Context context, boolean key) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_FIRST_TIME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_FIRST_TIME, key);
        editor.apply();
    }

    /**
     * Stores the session count as given. Any counting up happens in the caller, which reads
     * getSessionCount, adjusts it and saves it back.
     */
    public void saveSessionCount(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_SESSION,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_SESSION, value);
        editor.apply();
    }

    /**
     * Returns 0 before any session count has been saved.
     */
    public int getSessionCount(Context context) {
        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREF_NAME_SESSION,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREF_KEY_SESSION, 0);

        return text;

    }

    /**
     * Writes the music index that getIndexMusic reads back.
     */
    public void saveIndexMusic(Context context, int value) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_INDEX_MUSIC,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_INDEX_MUSIC, value);
        editor.apply();

    }

    /**
     * Returns 10 as the main-music volume until saveVolMusic stores another value. The number is
     * returned as stored, with no clamping.
     */
    public int getVolMusic(Context context) {

        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREF_NAME_VOL_MAIN_MUSIC,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREF_KEY_VOL_MAIN_MUSIC, 10);

        return text;

    }

    /**
     * Saves the main-music volume without a range check.
     */
    public void saveVolMusic(Context context, int value) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_VOL_MAIN_MUSIC,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_VOL_MAIN_MUSIC, value);
        editor.apply();
    }

    /**
     * Returns 5 as the effect volume when none has been saved, half the main-music default of 10.
     */
    public int getVolEffect(Context context) {

        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREF_NAME_VOL_EFFECT,
                Context.MODE_PRIVATE);

        text = settings.getInt(PREF_KEY_VOL_EFFECT, 5);

        return text;

    }

    /**
     * Saves the effect volume read by getVolEffect.
     */
    public void saveVolEffect(Context context, int value) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_VOL_EFFECT,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_VOL_EFFECT, value);
        editor.apply();

    }

    /**
     * Returns 0 when no effect index has been saved.
     */
    public int getIndexEffect(Context context) {

        SharedPreferences settings;
        int key_index;

        settings = context.getSharedPreferences(PREF_NAME_INDEX_EFFECT,
                Context.MODE_PRIVATE);

        key_index = settings.getInt(PREF_KEY_INDEX_EFFECT, 0);

        return key_index;

    }

    /**
     * Writes the effect index that getIndexEffect reads.
     */
    public void saveIndexEffect(Context context, int value) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_INDEX_EFFECT,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREF_KEY_INDEX_EFFECT, value);
        editor.apply();

    }

    /**
     * Autoplay is on by default (true) until saveSettingAutoPlay stores false.
     */
    public boolean getSettingAutoPlay(Context context) {
        SharedPreferences settings;
        boolean text;

        settings = context.getSharedPreferences(PREF_NAME_AUTOPLAY,
                Context.MODE_PRIVATE);

        text = settings.getBoolean(PREF_KEY_AUTOPLAY, true);

        return text;

    }

    /**
     * Stores the autoplay flag read by getSettingAutoPlay.
     */
    public void saveSettingAutoPlay(Context context, boolean value) {


        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_AUTOPLAY,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_AUTOPLAY, value);
        editor.apply();
    }

    /**
     * Reads the key and file matching PREF_KEY_ADFREE and PREF_NAME_ADFREE. It returns 0 until
     * setBuyChoice runs, and 1 afterwards unless other code writes a different int to that key.
     */
    public int getBuyChoice(Context context) {

        SharedPreferences settings;
        String key = "BUY";
        int text;

        settings = context.getSharedPreferences("SCORE",
                Context.MODE_PRIVATE);

        text = settings.getInt(key, 0);

        return text;
    }

    /**
     * Takes no value and always writes 1. No method here writes 0 back, so once set, getBuyChoice
     * keeps returning 1 through this class.
     */
    public void setBuyChoice(Context context) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;
        String key = "BUY";

        settings = context.getSharedPreferences("SCORE",
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(key, 1);
        editor.apply();
    }

    /**
     * Stores the background-play flag read by getBackgroundPlay.
     */
    public void saveBackgroundPlay(Context context, boolean status) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_BACKGROUND_MUSIC,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_BACKGROUND_MUSIC, status);
        editor.apply();
    }

    /**
     * Background play defaults to true when no flag has been saved.
     */
    public boolean getBackgroundPlay(Context context) {
        SharedPreferences settings;
        boolean text;

        settings = context.getSharedPreferences(PREF_NAME_BACKGROUND_MUSIC,
                Context.MODE_PRIVATE);

        text = settings.getBoolean(PREF_KEY_BACKGROUND_MUSIC, true);

        return text;
    }


    /**
     * Returns 1 as the age option when none is saved. The value is an int option, not free text.
     */
    public int getSettingAge(Context context) {
        SharedPreferences settings;
        int text;

        settings = context.getSharedPreferences(PREFS_NAME_AGE, Context.MODE_PRIVATE);

        text = settings.getInt(PREFS_KEY_AGE, 1);

        return text;
    }

    /**
     * Stores the age option exactly as given.
     */
    public void saveSettingAge(Context context, int option) {
        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_AGE, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREFS_KEY_AGE, option);
        editor.apply();
    }

    /**
     * Returns false until setDialogNoShow stores true. The preferences object is also kept in the
     * instance field, replacing any earlier one.
     */
    public boolean getDialogNoShow(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME_ISSHOWNEWAPP, Context.MODE_PRIVATE);

        boolean text;
        text = sharedPreferences.getBoolean(PREFS_KEY_ISSHOWNEWAPP, false);

        return text;
    }

    /**
     * Writes the dialog flag through the same file that getDialogNoShow reads, reusing the
     * instance field for the preferences object.
     */
    public void setDialogNoShow(Context context, boolean isShow) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME_ISSHOWNEWAPP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFS_KEY_ISSHOWNEWAPP, isShow);
        editor.apply();
    }


    /**
     * Returns 40000 when no duration is saved. The stored int is returned unchanged, so callers
     * treat it in whatever unit they saved it in.
     */
    public int getValueDuration(Context context) {

        SharedPreferences settings;
        int val;
        settings = context.getSharedPreferences(PREFS_NAME_DURATION, Context.MODE_PRIVATE);
        val = settings.getInt(PREFS_KEY_DURATION, 40000);

        return val;
    }

    /**
     * Saves the duration that getValueDuration reads, with no range check.
     */
    public void saveDuration(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_DURATION, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREFS_KEY_DURATION, value);
        editor.apply();
    }

    /**
     * Returns 5000 as the rest duration when none is saved, an eighth of the 40000 work-duration
     * default.
     */
    public int getValueRestDuration(Context context) {

        SharedPreferences settings;
        int val;
        settings = context.getSharedPreferences(PREFS_NAME_REST_DURATION, Context.MODE_PRIVATE);
        val = settings.getInt(PREFS_KEY_REST_DURATION, 5000);

        return val;
    }

    /**
     * Saves the rest duration read by getValueRestDuration.
     */
    public void saveRestDuration(Context context, int value) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME_REST_DURATION, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putInt(PREFS_KEY_REST_DURATION, value);
        editor.apply();
    }


    /**
     * Records whether the stats service is running. The value is only what callers write, not a
     * live check of the service.
     */
    public void saveStatsServiceRunning(Context context, boolean status) {

        //save to shared preference
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_STATS_SERVICE,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_STATS_SERVICE, status);
        editor.apply();
    }

    /**
     * Returns false until saveStatsServiceRunning has stored true.
     */
    public boolean getStatsServiceRunning(Context context) {
        SharedPreferences sharedPreferences;

        sharedPreferences = context.getSharedPreferences(PREF_NAME_STATS_SERVICE, Context.MODE_PRIVATE);

        boolean text;
        text = sharedPreferences.getBoolean(PREF_KEY_STATS_SERVICE, false);

        return text;
    }

    /**
     * Stores the main-music status, separate from the music setting saved by saveSettingMusic.
     */
    public void saveStatsMusic(Context context, boolean status) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_MAIN_MUSIC_STATUS,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_MAIN_MUSIC_STATUS, status);
        editor.apply();
    }

    /**
     * Defaults to false, unlike getSettingMusic, which defaults to true, so the two can disagree
     * on a fresh install.
     */
    public boolean getStatsMusic(Context context) {
        SharedPreferences sharedPreferences;

        sharedPreferences = context.getSharedPreferences(PREF_NAME_MAIN_MUSIC_STATUS, Context.MODE_PRIVATE);

        boolean text;
        text = sharedPreferences.getBoolean(PREF_KEY_MAIN_MUSIC_STATUS, false);

        return text;
    }

    /**
     * Stores the effect status flag read by getStatsEffects.
     */
    public void saveStatsEffect(Context context, boolean status) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREF_NAME_EFFECT_MUSIC_STATUS,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(PREF_KEY_EFFECT_MUSIC_STATUS, status);
        editor.apply();
    }

    /**
     * Returns false when no effect status has been saved.
     */
    public boolean getStatsEffects(Context context) {
        SharedPreferences sharedPreferences;

        sharedPreferences = context.getSharedPreferences(PREF_NAME_EFFECT_MUSIC_STATUS, Context.MODE_PRIVATE);

        boolean text;
        text = sharedPreferences.getBoolean(PREF_KEY_EFFECT_MUSIC_STATUS, false);

        return text;
    }
}
