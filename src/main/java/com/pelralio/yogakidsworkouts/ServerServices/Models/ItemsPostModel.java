/*
 * Mutable description of one item by index, price and itemType string. index and price are public,
 * so code can change them directly as well as through the setters, while outside the package
 * itemType is reachable only through its accessors.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

public class ItemsPostModel {
    public int index;
    public int price;
    String itemType;

    public ItemsPostModel(int index, int price, String itemType) {
        this.index = index;
        this.price = price;
        this.itemType = itemType;
    }


    public int getIndex() {
        return index;
    }

    public String getItemType() {
        return itemType;
    }

    public int getPrice() {
        return price;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
