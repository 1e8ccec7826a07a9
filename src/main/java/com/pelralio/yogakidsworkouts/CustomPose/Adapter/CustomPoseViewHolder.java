/*
 * Holds the views of one custom pose row. The constructor looks each view up once so binding can
 * reuse them.
 */
package com.pelralio.yogakidsworkouts.CustomPose.Adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;

public class CustomPoseViewHolder extends RecyclerView.ViewHolder {

    ImageView image, deleteButton;
    TextView name;
    LinearLayout container;

    public CustomPoseViewHolder(@NonNull View itemView) {
        super(itemView);
        // The font is read from assets every time a holder is created, and only the name text uses
        // it.
        Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/baloo_regular.ttf");
        image = itemView.findViewById(R.id.si_image);
        name = itemView.findViewById(R.id.si_name);
        name.setTypeface(typeface);
        deleteButton = itemView.findViewById(R.id.si_delete);
        container = itemView.findViewById(R.id.si_linearlayout);
    }
}
