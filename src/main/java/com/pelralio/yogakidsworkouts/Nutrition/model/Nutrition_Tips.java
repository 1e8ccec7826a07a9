/*
 * Holds one nutrition tip immutably: a picture int, a title and a description, each returned
 * exactly as given; getdescription is the description's getter.
 */
package com.pelralio.yogakidsworkouts.Nutrition.model;

public class Nutrition_Tips {
    private final int picture;
    private final String title, description;

    public Nutrition_Tips(int picture, String title, String description) {
        this.picture = picture;
        this.title = title;
        this.description = description;
    }

    public int getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getdescription() {
        return description;
    }
}
