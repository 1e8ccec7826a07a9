/*
 * Binds a list of Banner entries into BannerHolder views inflated from banner_item_layout, drawing
 * each banner's background from its entry. Clicking a banner passes its bound position to the
 * ItemClickListener. Position 0 also shows a 30-day progress bar read from MyConstant.completed,
 * and position 3 shows its entry's coin total; every other position hides both of these.
 */
package com.pelralio.yogakidsworkouts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.ItemClickListener;
import com.pelralio.yogakidsworkouts.main.model.Banner;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<BannerHolder> {
    Context context;
    ItemClickListener clickListener;
    /**
     * Held by reference: the item count and each bind read this list directly, so changes made to
     * it elsewhere show only after the adapter is notified.
     */
    private final List<Banner> bannerImage;
    SharedPrefUtil prefUtil;

    public ViewPagerAdapter(Context context, List<Banner> bannerImage,ItemClickListener clickListener){
        this.context = context;
        this.bannerImage = bannerImage;
        this.clickListener=clickListener;

        prefUtil=new SharedPrefUtil(context);
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the view itself; passing
        // the parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_layout,viewGroup,false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, final int position) {
        Banner item = bannerImage.get(position);
        holder.banner.setBackgroundResource(item.getBannerBgImage());

        holder.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time, not the holder's current position.
                clickListener.onClick(position);
            }
        });

        // Uses the same 30-day rule as the main list's progress card. For example, 12 completed
        // gives "18 Days Left". Other positions hide these views, since the holder may be recycled.
        if (position==0){
            holder.image.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);

            holder.progressBar.setMax(30);
            holder.progressBar.setProgress(MyConstant.completed);

            String title = MyConstant.completed == 30 ? "Completed" : (30 - MyConstant.completed) + " Days Left";
            holder.title.setText(title);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        // Only position 3 shows the coin badge, with the total taken from that banner's own entry;
        // the else branch hides it again when the holder is reused.
        if (position==3){

            holder.coinIcon.setVisibility(View.VISIBLE);
            holder.coinText.setVisibility(View.VISIBLE);

            holder.coinText.setText(String.valueOf(item.getTotal_coin()));


        } else {
            holder.coinIcon.setVisibility(View.GONE);
            holder.coinText.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return bannerImage.size();
    }


}
