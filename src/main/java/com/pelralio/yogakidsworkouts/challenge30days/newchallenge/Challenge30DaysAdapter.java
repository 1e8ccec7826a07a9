/*
 * Binds the cell list built by Challenge30DaysActivity into grid cells, showing each cell's
 * picture and label and passing taps to ChallengeNewClickListener with the adapter position. For
 * reward cells it checks the collected-reward store. Collected cells show an open box and cannot
 * be clicked. An uncollected CompletedReward is marked openable and triggers showAutoDialog during
 * binding, so its popup appears whenever that cell is bound.
 */
package com.pelralio.yogakidsworkouts.challenge30days.newchallenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;

public class Challenge30DaysAdapter extends RecyclerView.Adapter<ViewHolder> {

    ArrayList<ChallengeItemModel> items;
    ChallengeNewClickListener clickListener;

    public Challenge30DaysAdapter(ArrayList<ChallengeItemModel> items, ChallengeNewClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_item_layout,parent,false);
        return new ViewHolder(view);
    }

    private  boolean isItemAlreadyOpened(View view,int position) {
        // Reads the store again on each call, keyed by the same adapter position the activity
        // saves on claim.
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(view.getContext());
        return sharedPrefUtil.getCollectedReward().contains(position) ;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChallengeItemModel challengeItemModel = items.get(position);
        holder.getItem_image().setImageResource(items.get(position).getItem_image());
        holder.getItem_name().setText(items.get(position).getItem_type_label());

        // setOnClickListener makes the view clickable, so the clickable states set below must come
        // after it to take effect.
        holder.getItem_lay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMediaPlayer mediaPlayer = new MyMediaPlayer(v.getContext());
                mediaPlayer.playSound(R.raw.button_click);
               // Passes the adapter position, the one the collected-reward checks use.
               clickListener.onChallengeClick(challengeItemModel,position);
            }
        });

        if (challengeItemModel.isRewardItem()){
            if (isItemAlreadyOpened(holder.itemView,position)){
                holder.getItem_lay().setClickable(false);
                // Changes only the shown picture; the model keeps its own image.
                holder.getItem_image().setImageResource(R.drawable.open_gift_box);

            }else {
                if (!isItemAlreadyOpened(holder.itemView,position) && challengeItemModel.item_type.equals(RewardGridItems.CompletedReward)){
                    challengeItemModel.setOpenable(true);
                    holder.getItem_lay().setClickable(true);
                    // This runs on every bind of the cell, for example after notifyDataSetChanged
                    // in onResume; openReward dismisses any earlier popup.
                    clickListener.showAutoDialog(challengeItemModel,position);
                }else {
                    holder.getItem_lay().setClickable(true);
                }
            }
        }else {
            holder.getItem_lay().setClickable(true);
        }

    }

}
