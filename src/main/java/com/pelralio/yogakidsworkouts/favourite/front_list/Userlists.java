/*
 * Pairs a drawable resource id with a list name, and the adapter reads both to draw one row; both
 * fields are set once, in the constructor.
 */
package com.pelralio.yogakidsworkouts.favourite.front_list;

public class Userlists {
    int userlistImage;
    String userlistName;

    public Userlists(int userlistImage, String userlistName) {
        this.userlistImage = userlistImage;
        this.userlistName = userlistName;
    }

    public int getUserlist_image() {
        return userlistImage;
    }

    public String getUserlist_name() {
        return userlistName;
    }
}
