/*
 * Called after each setup, play, pause and stop while a screen is registered.
 */
package com.pelralio.yogakidsworkouts.music_player;

/** Lets MusicPlayerNotification tell the bound screen that playback changed. */
public interface ServiceCallbacks {
    void updatePlayerViews();
}
