/*
 * Mutable wrapper pairing a reply's message string and int code with one MusicData object, kept by
 * reference; the constructor takes message, musicData and code in that order, and each part has a
 * getter and setter.
 */
package com.pelralio.yogakidsworkouts.ServerServices.MusicPlayer;

public class MusicModelGet {
    String message;
    MusicData musicData;
    int code;

    public MusicModelGet(String message, MusicData musicData, int code) {
        this.message = message;
        this.musicData = musicData;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }
}
