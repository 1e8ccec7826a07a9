/*
 * Holds one grid cell's container, picture and label, looked up once when the holder is created so
 * binding can reach them directly. The container gets the click listener and the clickable state
 * set by the adapter.
 */
package com.pelralio.yogakidsworkouts.challenge30days.newchallenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;

public class ViewHolder extends RecyclerView.ViewHolder {

    LinearLayout itemLayout;
    ImageView itemImage;
    TextView itemName;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.item_lay);
        itemImage = itemView.findViewById(R.id.item_image);
        itemName = itemView.findViewById(R.id.item_name);
    }

    public ImageView getItem_image() {
        return itemImage;
    }

    public LinearLayout getItem_lay() {
        return itemLayout;
    }

    public TextView getItem_name() {
        return itemName;
    }
}
