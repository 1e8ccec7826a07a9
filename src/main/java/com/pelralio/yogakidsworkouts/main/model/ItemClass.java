/*
 * Describes one grid cell by its view type. The three-argument constructor sets icon and coin
 * total and leaves cardBackground 0; the two-argument one sets cardBackground and leaves icon and
 * coin total 0.
 */
package com.pelralio.yogakidsworkouts.main.model;

public class ItemClass {
    private final int viewType;
    private int icon, cardBackground, total_coin;

    public ItemClass(int viewType, int icon, int totalCoin) {
        this.viewType = viewType;
        this.icon = icon;
        this.total_coin = totalCoin;
    }

    public ItemClass(int viewType, int cardBackground) {
        this.viewType = viewType;
        this.cardBackground = cardBackground;
    }

    public int getViewType() {
        return viewType;
    }

    public int geticon() {
        return icon;
    }

    public int getCardBackground() {
        return cardBackground;
    }

    public int getTotal_coin() {
        return total_coin;
    }
}
