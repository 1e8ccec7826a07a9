package com.pelralio.yogakidsworkouts.main.model;

public class ItemClass {
    private final int viewType;
    private int icon, icon1, total_coin;

    public ItemClass(int viewType, int icon, int totalCoin) {
        this.viewType = viewType;
        this.icon = icon;
        this.total_coin = totalCoin;
    }

    public ItemClass(int viewType, int icon1) {
        this.viewType = viewType;
        this.icon1 = icon1;
    }

    public int getViewType() {
        return viewType;
    }

    public int geticon() {
        return icon;
    }

    public int getIcon1() {
        return icon1;
    }

    public int getTotal_coin() {
        return total_coin;
    }
}
