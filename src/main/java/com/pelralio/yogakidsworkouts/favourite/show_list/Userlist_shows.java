/*
 * One saved pose shown in a user list: its catalogue index, which is also the key used to delete
 * it, plus its image resource id, name and benefits text.
 */
package com.pelralio.yogakidsworkouts.favourite.show_list;

public class Userlist_shows {

    int imageId;
    String imageName,benefits;
    int index;
    public Userlist_shows(int index,int imageId, String imageName,String benefits) {
        this.index=index;
        this.imageId = imageId;
        this.imageName = imageName;
        this.benefits=benefits;
    }

    public int getIndex() {
        return index;
    }

    public int getLi_imageid() {
        return imageId;
    }

    public String getLi_imagename() {
        return imageName;
    }

    public String getLi_benefits() {
        return benefits;
    }
}
