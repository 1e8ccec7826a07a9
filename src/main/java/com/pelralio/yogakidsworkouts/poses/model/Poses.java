/*
 * Immutable pose card data: an image resource int, a name and a description, returned as passed to
 * the constructor.
 */
package com.pelralio.yogakidsworkouts.poses.model;

public class Poses {
    private final int image;
    private final String name, description;

    public Poses(int image, String name, String description) {
        this.image = image;
        this.name = name;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
