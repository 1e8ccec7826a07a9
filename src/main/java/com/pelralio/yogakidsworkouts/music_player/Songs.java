/*
 * Holds one song's display name, song reference string, album art id, price and downloaded and
 * main-song flags. Only the song string can change after construction, through setSong.
 */
package com.pelralio.yogakidsworkouts.music_player;

public class Songs {

    private String name , song;
    private int album_art,price;
    private boolean isDownloaded,isMainSong;


    /**
     * Parameter order differs from the field order: the two flags come before price, which is
     * last.
     */
    public Songs(String name, String song, int album_art, boolean isDownloaded,boolean isMainSong,int price) {
        this.name = name;
        this.song = song;
        this.album_art = album_art;
        this.isDownloaded = isDownloaded;
        this.isMainSong=isMainSong;
        this.price = price;
    }

    public int getAlbum_art() {
        return album_art;
    }

    public String getName() {
        return name;
    }

    public int getPrice(){
        return price;
    }

    public String getSong() {
        return song;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isMainSong() {
        return isMainSong;
    }

    public void setSong(String song) {
        this.song = song;
    }
}
