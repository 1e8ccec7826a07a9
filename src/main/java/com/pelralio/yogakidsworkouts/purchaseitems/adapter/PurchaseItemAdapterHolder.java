/*
 * Caches the views of one shopping_items row so PurchaseAdapter can set images, visibility, price
 * text and click handlers without repeated lookups on each bind. The fields are package-private so
 * the adapter in the same package reads them directly.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelralio.yogakidsworkouts.R;

public class PurchaseItemAdapterHolder extends RecyclerView.ViewHolder {

    /**
     * itemLayout is the whole tile and purchaseLayout the price strip; PurchaseAdapter gives both
     * the same click handler.
     */
    ConstraintLayout itemLayout, purchaseLayout;
    ImageView itemImage,coinImage,tickImage;
    LottieAnimationView lottieItem;
    TextView purchaseValue;

    public PurchaseItemAdapterHolder(@NonNull View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.item_layout);
        itemImage = itemView.findViewById(R.id.item);
        coinImage = itemView.findViewById(R.id.coin);
        tickImage = itemView.findViewById(R.id.tick);
        purchaseLayout = itemView.findViewById(R.id.purchase);
        this.lottieItem = itemView.findViewById(R.id.lottieItem);
        purchaseValue = itemView.findViewById(R.id.purchaseValue);
    }
}
