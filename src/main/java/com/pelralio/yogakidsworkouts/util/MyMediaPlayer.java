/*
 * Plays short raw sounds, with one new MediaPlayer per call.
 */
package com.pelralio.yogakidsworkouts.util;

import android.content.Context;
import android.media.MediaPlayer;

public class MyMediaPlayer {
    private final Context context;

    public MyMediaPlayer(Context context) {
        this.context = context;
    }

    /** Plays nothing while the sound setting is off. */
    public void playSound(int rawResId) {
        if (!new SharedPreference("name_sound", "key_sound").getSettingSound(context)) return;
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        // create returns null when the resource cannot be prepared. Each player releases itself
        // when done, so overlapping calls play together.
        if (player == null) return;
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
