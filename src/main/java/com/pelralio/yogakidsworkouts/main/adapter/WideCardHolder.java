/*
 * Caches the views of a wide card row at creation: the item_layout2 container, the tips text and
 * image, and the title, subtitle, image and progress bar.
 */
package com.pelralio.yogakidsworkouts.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;

public class WideCardHolder extends RecyclerView.ViewHolder {
    ConstraintLayout itemLayout;
    TextView tipsText, titleText,subtitleText;
    ImageView tipsImage,image;
    ProgressBar progressBar;
    /**
     * Holds both the tips views and the progress views. MainRecyclerView shows one set or the
     * other depending on the position being bound.
     */
    public WideCardHolder(@NonNull View itemView) {
        super(itemView);
        // The ids textView and imageView also appear in the banner row, but each lookup searches
        // only this row's itemView.
        itemLayout = itemView.findViewById(R.id.item_layout2);
        tipsText = itemView.findViewById(R.id.tips);
        tipsImage = itemView.findViewById(R.id.tips_image);
        titleText=itemView.findViewById(R.id.textView);
        subtitleText=itemView.findViewById(R.id.textView2);
        image=itemView.findViewById(R.id.imageView);
        progressBar=itemView.findViewById(R.id.progressBar);
    }
}
