/*
 * Keeps one shared SoundPool of up to four streams for short effects, loaded once and played by
 * small integer keys.
 */
package com.pelralio.yogakidsworkouts.util;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.pelralio.yogakidsworkouts.R;

public class SoundManager {
    private static final SoundManager instance = new SoundManager();
    private static final SparseIntArray sounds = new SparseIntArray();
    private static SoundPool soundPool;
    private static Context context;

    public static SoundManager getInstance() {
        return instance;
    }

    public static void initSounds(Context c) {
        // Re-initialising releases the old pool; the keys then hold stale sample ids until
        // loadSounds runs again.
        if (soundPool != null) soundPool.release();
        // Keeps the application context, so the static field holds no activity.
        context = c.getApplicationContext();
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    }

    public static void loadSounds() {
        // Needs initSounds first. Keys 1 and 4 both load the click sound, and loading is
        // asynchronous.
        sounds.put(1, soundPool.load(context, R.raw.button_click, 1));
        sounds.put(2, soundPool.load(context, R.raw.correct, 1));
        sounds.put(3, soundPool.load(context, R.raw.coins, 1));
        sounds.put(4, soundPool.load(context, R.raw.button_click, 1));
    }

    /** Plays nothing while the sound setting is off. */
    public static void playSound(int id, float volume) {
        // Unknown keys give 0 and play nothing, and a sample that has not finished loading does
        // not sound.
        if (soundPool != null && sounds.get(id) != 0 && new SharedPreference("name_sound", "key_sound").getSettingSound(context)) soundPool.play(sounds.get(id), volume, volume, 1, 0, 1f);
    }
}
