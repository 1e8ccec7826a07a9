/*
 * Fills a grid of day cards from a list of labels, choosing each card's icon and click action from
 * its position, the shared MyConstant.unlocked counter and the completed-day count in
 * SharedPreference. Cards up to the unlocked index open Challenge30Activity after writing the
 * chosen 1-based day into MyConstant.clickedList. Later cards keep their lock and only show a
 * toast. Positions 30 and 31 then get reward and share actions that replace whatever listener the
 * earlier branch set. The list activity builds the adapter and supplies the labels, and their
 * order must match these fixed positions.
 */
package com.pelralio.yogakidsworkouts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.rewardgames.RewardActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Challenge30Adapter extends RecyclerView.Adapter<Challenge30Adapter.Challenge30ViewHolder> {
    private Context mCtx;
    private ArrayList<String> List;
    SharedPreference preference = new SharedPreference("pref_name", "pref_key");
    private MainActivity activity;

    public Challenge30Adapter(Context mCtx, ArrayList<String> list) {
        this.mCtx = mCtx;
        this.List = list;
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return List.size();
    }

    /**
     * Returning the position makes every position its own view type, so a holder is never recycled
     * into another position. This matters because onBindViewHolder sets the lock, icon and
     * listener only in some branches, and a reused holder would keep values from an earlier
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final Challenge30ViewHolder holder, int position) {

        holder.nameView.setText(List.get(position));
        // Example with unlocked = 3 and 1 day completed: positions 0 and 1 show the tick, and 2
        // keeps the layout's icon. Position 3 shows the current-challenge icon, and position 4
        // onward keep the lock and only toast.
        if (position <= MyConstant.unlocked) {
            holder.lockView.setVisibility(View.INVISIBLE);
            if (position == MyConstant.unlocked) {
                holder.imageView.setImageResource(R.drawable.challenge_item);
            }
            // This is checked after the current-day icon, so a completed position shows the tick
            // even when it equals the unlocked index.
            if (position <= preference.getChallengeCompleted(mCtx)) {
                holder.imageView.setImageResource(R.drawable.tick);
            }
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    SoundManager.playSound(1, 1);

                    final Date currentTime = Calendar.getInstance().getTime();
                    final SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");
                    final String currentDate = sd.format(currentTime);

                    // Only the first day stores today's date in dd/MM/yyyy form; the list activity
                    // treats a missing date as a first visit.
                    if (position == 0) {
                        preference.saveDate(mCtx, currentDate);
                    }
                    // The day is stored 1-based, so position 0 becomes day 1 for
                    // Challenge30Activity.
                    MyConstant.clickedList = position + 1;
                    mCtx.startActivity(new Intent(mCtx, Challenge30Activity.class));

                }
            });

        } else {
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    SoundManager.playSound(1, 1);
                    Toast.makeText(mCtx, "Please come back tomorrow", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // This runs after the unlock branch, so the reward and share cards ignore the lock state
        // and get their own icon and listener. The label list puts Reward at index 30 and Share at
        // 31.
        if (position > 29)
            if (position == 30) {
                holder.lockView.setVisibility(View.INVISIBLE);
                holder.imageView.setImageResource(R.drawable.gift);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateClick(v);
                        SoundManager.playSound(1, 1);
                        mCtx.startActivity(new Intent(mCtx, RewardActivity.class));

                    }
                });
            }
        if (position == 31) {
            holder.lockView.setVisibility(View.INVISIBLE);
            holder.imageView.setImageResource(R.drawable.img_share);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    SoundManager.playSound(1, 1);
                    shareApp(mCtx);
                }
            });
        }

    }

    @Override
    @NonNull
    public Challenge30ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // The view is inflated without a parent, so the XML root's layout params are dropped; full
        // width and wrapped height are set here instead.
        View view = inflater.inflate(R.layout.challenge30_item, null);
        RecyclerView.LayoutParams Lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(Lp);
        return new Challenge30ViewHolder(view);
    }

    /**
     * Holds the card, icon, lock overlay and label views of one cell, and applies the bundled font
     * to the label.
     */
    class Challenge30ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ImageView imageView, lockView;
        TextView nameView;

        public Challenge30ViewHolder(View itemView) {
            super(itemView);
            // The font is loaded from assets once per holder; with one view type per position,
            // that is once per created cell.
            final Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/baloo_regular.ttf");

            cardView = itemView.findViewById(R.id.item);
            imageView = itemView.findViewById(R.id.list_image);
            lockView = itemView.findViewById(R.id.lock);
            nameView = itemView.findViewById(R.id.list_name);
            nameView.setTypeface(typeface);
        }
    }

    /**
     * Shares a plain-text message through ACTION_SEND with a store link built from the package
     * name, letting the user pick the target app.
     */
    private static void shareApp(Context mCtx) {

        String pk = mCtx.getPackageName();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Complete this 30 Day Challenge and get your Ad free version for FREE.");
        String text = "Complete this 30 Day Challenge and get your Ad free version for FREE. https://play.google.com/store/apps/details?id=" + pk;
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        mCtx.startActivity(intent);


    }

    /**
     * The argument must really be a MainActivity, or the cast throws ClassCastException.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = (MainActivity) activity;
    }
}
