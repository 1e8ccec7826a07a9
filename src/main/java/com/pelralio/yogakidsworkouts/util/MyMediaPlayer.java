package com.pelralio.yogakidsworkouts.util;

import android.content.Context;
import android.media.MediaPlayer;

public class MyMediaPlayer {
    private final Context context;

    public MyMediaPlayer(Context context) {
        this.context = context;
    }

    public void playSound(int rawResId) {
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player == null) return;
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
