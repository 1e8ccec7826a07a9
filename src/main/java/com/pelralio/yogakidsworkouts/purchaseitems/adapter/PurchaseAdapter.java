/*
 * Binds a list of PurchaseItem objects into rows inflated from the shopping_items layout. Each row
 * shows either a drawable, found by resource name and loaded with Glide, or a Lottie animation for
 * pets. The price area shows coin and price for unowned items, a "use" label for owned ones, and a
 * tick in place of the label for the one in use. Taps on the whole row or on its purchase area go
 * to the buy listener when the item is not owned and to the click listener when it is. The row is
 * then rebound so any flags the listener changed are redrawn.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.OnItemBuyListener;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.OnItemClickListener;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.TypeMapper;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseItemAdapterHolder> {

    Context context;
    ArrayList<PurchaseItem> items;
    OnItemBuyListener buyListener;
    OnItemClickListener clickListener;
    SharedPrefUtil sharedPrefUtil;

    public PurchaseAdapter(Context context, ArrayList<PurchaseItem> items, OnItemBuyListener listener, OnItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.buyListener = listener;
        this.clickListener = clickListener;
        sharedPrefUtil = new SharedPrefUtil(context);
    }

    @NonNull
    @Override
    public PurchaseItemAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_items, parent, false);
        return new PurchaseItemAdapterHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PurchaseItemAdapterHolder holder, int position) {
        PurchaseItem item = items.get(position);
        // The type must be non-null; every type other than "pet" takes the drawable path, where
        // itemImage holds a drawable entry name turned back into an id.
        if (!item.getType().equals("pet")) {
            holder.lottieItem.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(TypeMapper.getDrawableIdFromString(item.getItemImage(), context)).centerInside().into(holder.itemImage);
        } else {
            // pets are shown as Lottie animations
            holder.itemImage.setVisibility(View.GONE);
            holder.lottieItem.setVisibility(View.VISIBLE);
            holder.lottieItem.setAnimation(item.getPetImages());
            holder.lottieItem.playAnimation();
        }
        Log.d("PurchaseAdapter", item.getType() + "PurchaseAdapter  " + item.getUsed());
        // Holders are recycled, so these three views are reset on every bind; otherwise a tick or
        // a hidden price left over from an earlier row would carry into this one.
        holder.tickImage.setVisibility(View.INVISIBLE);
        holder.coinImage.setVisibility(View.VISIBLE);
        holder.purchaseValue.setVisibility(View.VISIBLE);
        // purchased and used are boxed Booleans, so a null in either would throw when unboxed
        // here.
        if (item.getPurchased()) {
            holder.coinImage.setVisibility(View.GONE);
            holder.purchaseValue.setText(R.string.use);
            // used is only consulted for owned items; an unowned item shows its price whatever
            // used holds.
            if (item.getUsed()) {
                holder.purchaseValue.setVisibility(View.INVISIBLE);
                holder.tickImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.coinImage.setVisibility(View.VISIBLE);
            holder.purchaseValue.setText(String.valueOf(item.getPrice()));
        }
        // The purchase area and the whole row get identical handlers, so a tap anywhere on the
        // tile has the same effect.
        holder.purchaseLayout.setOnClickListener(v -> {
            if (item.getPurchased()) {
                clickListener.onItemClick(item);
            } else {
                buyListener.onBuy(item, v);
            }
            // Rebinds only this row after the listener returns, so a change to purchased or used
            // on this item is redrawn; other rows are not refreshed here.
            notifyItemChanged(position);
        });
        holder.itemLayout.setOnClickListener(v -> {
            if (item.getPurchased()) {
                clickListener.onItemClick(item);
            } else {
                buyListener.onBuy(item, v);
            }
            notifyItemChanged(position);
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


}
