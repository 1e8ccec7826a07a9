/*
 * Keeps the single container of an icon cell, found once at creation, so the adapter reaches the
 * cell's children without searching the tree again.
 */
package com.pelralio.yogakidsworkouts.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;

public class IconCellHolder extends RecyclerView.ViewHolder {
    ConstraintLayout itemLayout;

    /**
     * MainRecyclerView reads item_layout's children by index, so their order matters.
     */
    public IconCellHolder(@NonNull View itemView) {

        super(itemView);
        itemLayout=itemView.findViewById(R.id.item_layout);

    }
}
