/*
 * Immutable pair of a banner background resource int and a coin total, both returned as passed.
 */
package com.pelralio.yogakidsworkouts.main.model;

public class Banner {
    private final int bannerBgImage, total_coin;

    public Banner(int bannerBgImage, int totalCoin) {
        this.bannerBgImage = bannerBgImage;
        this.total_coin = totalCoin;
    }

    public int getBannerBgImage() {
        return bannerBgImage;
    }

    public int getTotal_coin() {
        return total_coin;
    }
}
