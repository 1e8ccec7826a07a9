/*
 * Binds the challenge grid: each cell shows its entry's name, and its image and tap action depend
 * on its position, the shared unlocked index in MyConstant and the entry's completed and claimed
 * flags. Cells up to the unlocked index are open, and those not completed pass their position to
 * the ChallengeOnClickListener; later cells only play a sound and show a toast. Positions 5, 11,
 * 17, 23, 29 and 35 are reward cells that open RewardActivity with their position, and position 36
 * shares the app. setRewardOpen runs last in each bind, so a claimed reward cell ends up opened
 * and inert whatever was set before it.
 */
package com.pelralio.yogakidsworkouts.challenge30days.oldchallenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.rewardgames.Reward;
import com.pelralio.yogakidsworkouts.rewardgames.RewardActivity;
import com.pelralio.yogakidsworkouts.util.CommonUtils;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.util.ArrayList;

public class Challenge30Adapter extends RecyclerView.Adapter<Challenge30Adapter.Challenge30ViewHolder> {

    /**
     * Context used for inflating, loading animations, showing toasts and starting RewardActivity.
     */
    private Context mCtx;
    /**
     * Cells in grid order; this is the same list object the activity passes in, so flag changes
     * made there show on the next bind.
     */
    private ArrayList<Reward> list;
    private MainActivity activity;
    /**
     * Receives the adapter position of an open cell that is not completed.
     */
    ChallengeOnClickListener clickListener;
    CommonUtils commonUtils;

    public Challenge30Adapter(Context mCtx, ArrayList<Reward> list, ChallengeOnClickListener clickListener) {
        this.mCtx = mCtx;
        this.list = list;
        this.clickListener = clickListener;
        commonUtils = new CommonUtils(mCtx);
    }

    /**
     * Plays the pop-in animation shortened to 200 ms on the tapped view; the tap's action runs at
     * once without waiting for it to end.
     */
    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * For a claimed entry at one of the six reward positions, hides the lock, swaps in the open
     * gift box and clears the tap listener; other positions and unclaimed entries keep what the
     * bind set.
     */
    private void setRewardOpen(int position, ImageView listImage, ImageView lockImage, ConstraintLayout itemLayout) {
        Log.d("TAG", "setRewardOpen: " + list.get(position).isClaimed());
        if (list.get(position).isClaimed()) {
            if (position == 5 || position == 11 || position == 17 || position == 23 || position == 29 || position == 35) {
                lockImage.setVisibility(View.INVISIBLE);
                listImage.setImageResource(R.drawable.open_gift_box);
                itemLayout.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Challenge30ViewHolder holder, final int position) {
        holder.nameText.setText(list.get(position).getName());
        //Setting images
        if (position <= MyConstant.unlocked) {
            // MyConstant.unlocked is compared with adapter positions, so reward cells count toward
            // it as well as day cells.
            holder.lockImage.setVisibility(View.INVISIBLE);
            // Only the cell exactly at the unlocked index that is not completed gets the
            // current-challenge image; every earlier cell, and a completed one at the index, shows
            // as done.
            if (position == MyConstant.unlocked && list.get(position).isCompleted() != true) {
                holder.listImage.setImageResource(R.drawable.challenge_item);
            } else {
                holder.listImage.setImageResource(R.drawable.done_day);
            }
            // Completed cells get a null listener so they can't be started again; open ones
            // forward their adapter position, which the activity turns into a day through the
            // entry.
            if (list.get(position).isCompleted()) {
                holder.itemLayout.setOnClickListener(null);
            } else {
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateClick(view);
                        clickListener.onChallengeClick(position);
                    }
                });
            }

        } else {
            // The lock is left as inflated here; since each position has its own view type, no
            // holder reaches this branch with a lock hidden for some other cell.
            holder.listImage.setImageResource(R.drawable.locked_day);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    SoundManager.playSound(1, 1.0f);
                    Toast.makeText(mCtx, "Please come back tomorrow", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Reward positions replace whatever image the branches above chose, whether the cell is
        // unlocked or not.
        switch (position) {
            case 5:
                holder.listImage.setImageResource(R.drawable.gift1);
                break;
            case 11:
                holder.listImage.setImageResource(R.drawable.gift2);
                break;
            case 17:
                holder.listImage.setImageResource(R.drawable.gift3);
                break;
            case 23:
                holder.listImage.setImageResource(R.drawable.gift4);
                break;
            case 29:
                holder.listImage.setImageResource(R.drawable.gift5);
                break;
            case 35:
                holder.listImage.setImageResource(R.drawable.gift6);
                break;
        }
        if (position == 5 || position == 11 || position == 17 || position == 23 || position == 29 || position == 35) {
            holder.lockImage.setVisibility(View.INVISIBLE);
            // This listener replaces the open or locked one set above, so a reward cell never
            // reaches onChallengeClick.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    // Disabling the cell for 1000 ms stops a quick second tap from starting
                    // RewardActivity twice.
                    holder.itemLayout.setEnabled(false);
                    holder.itemLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            holder.itemLayout.setEnabled(true);
                        }
                    }, 1000);
                    animateClick(view);
                    SoundManager.playSound(1, 1.0f);
                    Intent intent = new Intent(mCtx, RewardActivity.class);
                    // RewardActivity gets the cell position (one of 5, 11, 17, 23, 29 or 35) under
                    // the key position.
                    intent.putExtra("position", position);
                    mCtx.startActivity(intent);
                }
            });
        }

        // Position 36 overrides the earlier branches with the share box; setRewardOpen never
        // touches it because it checks only the reward positions.
        if (position == 36) {
            holder.lockImage.setVisibility(View.INVISIBLE);
            holder.listImage.setImageResource(R.drawable.sharebox);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    SoundManager.playSound(1, 1.0f);
                    commonUtils.shareApp(mCtx);
                }
            });
        }

        // Runs after every listener above, so the null listener for a claimed reward is the one
        // that stays.
        setRewardOpen(position, holder.listImage, holder.lockImage, holder.itemLayout);
    }

    @NonNull
    @Override
    public Challenge30ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's root params, so full-width, wrap-height
        // params are set by hand.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.challenge30_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new Challenge30ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position and
     * visibility set for one cell never carries over to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = (MainActivity) activity;
    }

    /**
     * Finds the cell's views once and applies the asset font to the name; the font is loaded again
     * for every holder created.
     */
    class Challenge30ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        ImageView listImage, lockImage;
        TextView nameText;

        public Challenge30ViewHolder(@NonNull View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/baloo_regular.ttf");
            itemLayout = itemView.findViewById(R.id.item);
            listImage = itemView.findViewById(R.id.list_image);
            lockImage = itemView.findViewById(R.id.lock);
            nameText = itemView.findViewById(R.id.list_name);
            nameText.setTypeface(typeface);
        }
    }
}
