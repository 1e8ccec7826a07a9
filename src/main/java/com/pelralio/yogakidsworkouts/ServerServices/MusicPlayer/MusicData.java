/*
 * Mutable record of one stored music entry: strings id, quiet, wind, email and createdAt and an
 * int version. Here quiet and wind are single strings, whereas MusicGETEndpoint reads the reply's
 * quiet and wind as JSON arrays and MusicPOSTEndpoint sends quiet as an array. version is reached
 * through getV and setV.
 */
package com.pelralio.yogakidsworkouts.ServerServices.MusicPlayer;

public class MusicData {
    String id;
    String quiet;
    String wind;
    String email;
    String createdAt;
    int version;

    /**
     * The arguments follow the field order, with version last.
     */
    public MusicData(String id, String quiet, String wind, String email, String createdAt, int version) {
        this.id = id;
        this.quiet = quiet;
        this.wind = wind;
        this.email = email;
        this.createdAt = createdAt;
        this.version = version;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getQuiet() {
        return quiet;
    }

    public int getV() {
        return version;
    }

    public String getWind() {
        return wind;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuiet(String quiet) {
        this.quiet = quiet;
    }

    public void setV(int version) {
        this.version = version;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }
}
