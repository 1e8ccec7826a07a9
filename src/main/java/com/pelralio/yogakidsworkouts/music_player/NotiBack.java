/*
 * Instances are immutable, and MusicPlayerNotification reads both fields directly when it decodes
 * the large icon.
 */
package com.pelralio.yogakidsworkouts.music_player;

/** One notification background: a drawable id as text, or a file path when isFile. */
public class NotiBack {
    final String image;
    final boolean isFile;

    public NotiBack(String image, boolean isFile) {
        this.image = image;
        this.isFile = isFile;
    }
}
