/*
 * Binds the pose rows of the selection screen, each with an image, a name and a checkbox, and
 * tracks what the user ticks. Each checkbox has two listeners with separate jobs. Its click goes
 * through the holder's ItemClickListener to add the row to checkedlists or remove it;
 * Selection_listActivity reads that list when saving. Its checked-change listener stores the state
 * in the row's selected flag, which rebinding uses to restore the tick. The rows in items are
 * shared with the activity, so flags set here persist across scrolling.
 */
package com.pelralio.yogakidsworkouts.favourite.selection_list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class SelectionlistAdapter extends RecyclerView.Adapter<SelectionlistAdapter.SelectionlistViewHolder>  {

    /**
     * Used to inflate rows and load images; the activity passes itself.
     */
    private Context mCtx;
    List<Selectionlists>items;

    SharedPreference preference;

    /**
     * Rows the user ticked, in tick order; the activity reads this list directly when saving.
     */
    public ArrayList<Selectionlists>checkedlists=new ArrayList<>();

    public SelectionlistAdapter(Context mCtx,List<Selectionlists>items) {
        this.mCtx = mCtx;
        this.items=items;
    }

    @NonNull
    @Override
    public SelectionlistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflated with no parent, so the layout params are set by hand to make the row full width
       // and as tall as its content.
       View view= LayoutInflater.from(mCtx).inflate(R.layout.selection_list_item,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new SelectionlistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectionlistViewHolder holder, int position) {


        // Final so the checked-change listener below updates this row's object, not whatever item
        // the holder is later rebound to.
        final Selectionlists selectionlist=items.get(position);

        if (preference == null) {
            preference = new SharedPreference("name_sound", "key_sound");

        }
        // Refreshes the app-wide sound setting from preferences on each bind.
        MyConstant.SOUND_SETTING = preference.getSettingSound(mCtx);
        holder.image.setImageDrawable(mCtx.getResources().getDrawable(selectionlist.getImage_id()));
        holder.name.setText(selectionlist.getImage_name());
        // Clearing the listener first stops setChecked from firing the old listener. That listener
        // may belong to the item this recycled holder showed before, and it would overwrite that
        // item's flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectionlist.isSelected());

        // Replaced on each bind. The checkbox has already toggled when its click handler runs, so
        // isChecked is the new state. Removal matches the same object, since Selectionlists keeps
        // Object's equality; e.g. tick, untick, tick on one row leaves it in checkedlists once.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(((CheckBox)v).isChecked())
                  checkedlists.add(items.get(pos));
                else
                    checkedlists.remove(items.get(pos));
            }
        });
        // Fires on user taps and keeps the row's selected flag in step, so the tick comes back
        // when the row scrolls into view again.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                    SoundManager.playSound(2, 1);
                }
                selectionlist.setSelected(isChecked);

            }

        });
    }

    @Override
    public int getItemCount() {
        // One row per item in the shared list.
        return items.size();
    }

    /**
     * Holds one row's views and routes checkbox clicks to the listener set at bind time.
     */
    class SelectionlistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        ImageView image;
        TextView name;
       CheckBox checkBox ;
        LinearLayout listItem;
        ItemClickListener itemClickListener;
        public SelectionlistViewHolder(@NonNull View itemView) {
            super(itemView);
            // Loads the row font from assets each time a holder is created.
            Typeface typeface= Typeface.createFromAsset(itemView.getContext().getAssets(),"fonts/baloo_regular.ttf");
            image=itemView.findViewById(R.id.sl_image);
            name=itemView.findViewById(R.id.sl_name);
            name.setTypeface(typeface);
            checkBox=itemView.findViewById(R.id.sl_checkbox);
            listItem=itemView.findViewById(R.id.list_item);
            // Only the checkbox is registered here, so onClick always receives the CheckBox that
            // the bind-time listener casts to.
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getLayoutPosition gives the row's position at click time, which the listener uses to
            // index items.
            itemClickListener.onItemClick(v,getLayoutPosition());

        }

        public void setItemClickListener(ItemClickListener ic) {
            this.itemClickListener = ic;
        }
    }

}
