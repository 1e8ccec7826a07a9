/*
 * Looks up the banner row's views once, at creation, and keeps them in package-visible fields that
 * the adapter fills when it binds a position.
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

public class BannerHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the adapter in this package reads them directly; the constructor is the
     * only place in this class that assigns them.
     */
    ConstraintLayout banner;
    ProgressBar progressBar;
    TextView title;
    ImageView image;
    ImageView coinIcon;
    TextView coinText;

    /**
     * Each field is null if its id is missing from banner_item_layout. The adapter shows these
     * views only at positions 0 and 3 and hides them elsewhere.
     */
    public BannerHolder(@NonNull View itemView) {
        super(itemView);
        banner=itemView.findViewById(R.id.banner);
        image=itemView.findViewById(R.id.imageView);
        title=itemView.findViewById(R.id.textView);
        progressBar=itemView.findViewById(R.id.progressBar);
        coinIcon=itemView.findViewById(R.id.btn_coin);
        coinText=itemView.findViewById(R.id.txt_coin);

    }

}
