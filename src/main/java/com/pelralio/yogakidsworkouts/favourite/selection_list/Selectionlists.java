/*
 * Holds one pose row on the selection screen: its image resource id, its name, the catalogue index
 * saved to the database, and whether the user has ticked it, which starts as false.
 */
package com.pelralio.yogakidsworkouts.favourite.selection_list;

public class Selectionlists {

    int imageId;
    String imageName;
    int pos ;
    boolean selected;


    public Selectionlists(int imageId, String imageName,int pos) {
        this.imageId = imageId;
        this.imageName = imageName;
        this.pos=pos;
    }

    public int getImage_id() {
        return imageId;
    }

    public String getImage_name() {
        return imageName;
    }

    public int getPos() {
        return pos;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
