/*
 * Immutable entry for one pose: its index, image resource id, name and benefits text, returned
 * exactly as the constructor received them.
 */
package com.pelralio.yogakidsworkouts.model;

public class All_Poses {
    private final int index, img_id;
    private final String name, benefits;

    public All_Poses(int index, int img_id, String name, String benefits) {
        this.index = index;
        this.img_id = img_id;
        this.name = name;
        this.benefits = benefits;
    }

    public int getIndex() {
        return index;
    }

    public int getImg_id() {
        return img_id;
    }

    public String getName() {
        return name;
    }

    public String getBenefits() {
        return benefits;
    }
}
