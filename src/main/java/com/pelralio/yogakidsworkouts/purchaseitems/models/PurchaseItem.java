/*
 * Mutable record for one shop item: index, image name, price, type, and owned and in-use flags.
 * equals compares only index and type, so two items with the same pair are equal even when price
 * or flags differ.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.models;

import java.util.Objects;

public class PurchaseItem {
    int index;
    /**
     * For pets itemImage is "" and petImages holds the Lottie file name; for other types itemImage
     * holds a drawable entry name and petImages is "".
     */
    String itemImage, type, petImages;
    int price;
    /**
     * Boxed, so they can be null; callers that unbox them, as PurchaseAdapter does, would throw on
     * null.
     */
    Boolean purchased, used;

    public PurchaseItem(int index, String itemImage, int price, String type,String petImages, Boolean purchased, Boolean used) {
        this.index = index;
        this.itemImage = itemImage;
        this.price = price;
        this.type = type;
        this.petImages = petImages;
        this.purchased = purchased;
        this.used = used;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseItem)) return false;
        PurchaseItem that = (PurchaseItem) o;
        // Objects.equals lets two items with a null type still compare equal when their indexes
        // match.
        return getIndex() == that.getIndex() && Objects.equals(getType(), that.getType());
    }

    public int getIndex() {
        return index;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getPetImages() {
        return petImages;
    }

    public int getPrice() {
        return price;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public String getType() {
        return type;
    }

    public Boolean getUsed() {
        return used;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setPetImages(String petImages) {
        this.petImages = petImages;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }
}
