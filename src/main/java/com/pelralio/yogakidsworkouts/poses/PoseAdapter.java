/*
 * Binds a list of Poses to rows showing each pose's image and name, and reports row taps by
 * position to the PoseOnClickListener passed in by the owner. Each bind also refreshes the global
 * sound setting from the stored preference.
 */
package com.pelralio.yogakidsworkouts.poses;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.poses.model.Poses;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import java.util.List;

public class PoseAdapter extends RecyclerView.Adapter<PoseAdapter.PoseViewHolder> {
    private Context context;
    private List<Poses> posesList;
    PoseOnClickListener clickListener;
    SharedPreference sharedPreference;
    public PoseAdapter(Context context, List<Poses> posesList,PoseOnClickListener clickListener) {
        this.context = context;
        this.posesList = posesList;
        this.clickListener = clickListener;
    }

    /**
     * Short 200 ms pop animation played on the tapped row.
     */
    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    @NonNull
    @Override
    public PoseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        return new PoseAdapter.PoseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PoseViewHolder holder, final int position) {
        Poses pose = posesList.get(position);
        holder.poseImage.setImageDrawable(context.getResources().getDrawable(pose.getImage()));
        holder.poseNameText.setText(pose.getName());

        if (sharedPreference == null){
            sharedPreference = new SharedPreference("name_sound", "key_sound");
        }
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(context);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                clickListener.onPoseClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return posesList.size();
    }

    /**
     * Caches the row's views; the font is loaded from assets once per holder.
     */
    class PoseViewHolder extends RecyclerView.ViewHolder{
        ImageView poseImage;
        TextView poseNameText;
        LinearLayout itemLayout;
        public PoseViewHolder(@NonNull View itemView) {
            super(itemView);
            Typeface face = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/baloo_regular.ttf");
            poseImage = itemView.findViewById(R.id.pose_image);
            poseNameText = itemView.findViewById(R.id.pose_name);
            poseNameText.setTypeface(face);
            itemLayout = itemView.findViewById(R.id.pl_linearlayout);
        }
    }
}
