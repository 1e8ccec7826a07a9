/*
 * Shows custom poses in a RecyclerView, one row per pose with its image, name and delete icon, and
 * passes taps on the row or the delete icon to the listener given at construction.
 */
package com.pelralio.yogakidsworkouts.CustomPose.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelralio.yogakidsworkouts.CustomPose.listener.CommonPoseItemListener;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.database.roomdb.CPose;

import java.util.List;

public class CustomPoseAdapter extends RecyclerView.Adapter<CustomPoseViewHolder> {

    private Context mCtx;
    private List<CPose> cPoseList;
    /**
     * Must be non-null, since the click lambdas call it without a check.
     */
    CommonPoseItemListener itemListener;

    public CustomPoseAdapter(Context mCtx, List<CPose> cPoseList, CommonPoseItemListener listener) {
        this.mCtx = mCtx;
        this.cPoseList = cPoseList;
        this.itemListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomPoseViewHolder holder, final int position) {
        final CPose cPose = cPoseList.get(position);
        Glide.with(holder.itemView).load(cPose.imagePath).into(holder.image);
        holder.name.setText(cPose.poseName);
        // Each lambda captures the pose bound here, so a tap reports that row's current pose;
        // rebinding the holder replaces both listeners.
        holder.container.setOnClickListener(view -> itemListener.onPoseClick(cPose));
        holder.deleteButton.setOnClickListener(view -> itemListener.onDelete(cPose));
    }

    @NonNull
    @Override
    public CustomPoseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout's own root size attributes, so explicit params
        // make each row full width and as tall as its content.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.selected_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        return new CustomPoseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return cPoseList.size();
    }

}
