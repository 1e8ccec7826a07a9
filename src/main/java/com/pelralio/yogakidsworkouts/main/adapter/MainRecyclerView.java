/*
 * Feeds a RecyclerView from a list of ItemClass entries, where each entry's view type picks the
 * layout: type 0 is a square icon cell and type 1 is a wide card. The constructor measures the
 * screen and loads tip entries from resource arrays into a tip list, which the card at position 10
 * later reads. Binding then adds extras at fixed positions: the coin total at position 8, a tip at
 * position 10 and a 30-day progress bar at position 13. Each cell's click plays a short pop
 * animation and passes its bound position to the ItemClickListener.
 */
package com.pelralio.yogakidsworkouts.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.Nutrition.model.Nutrition_Tips;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.ItemClickListener;
import com.pelralio.yogakidsworkouts.main.model.ItemClass;
import com.pelralio.yogakidsworkouts.util.ScreenWH;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ItemClass> items;
    Context context;
    ItemClickListener clickListener;
    Typeface font;
    SharedPrefUtil prefUtil;
    float screenHeightQuarter;
    float cellSize;
    /**
     * Tip entries built from parallel resource arrays; each load method replaces the whole list
     * rather than appending to it.
     */
    private ArrayList<Nutrition_Tips> list;

    /**
     * Starts at 0, so the first bind of position 10 always takes the branch that copies
     * MyConstant.completed into it; later binds test that copied value.
     */
    int progress;

    public MainRecyclerView(List<ItemClass> items, Context context, ItemClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        font= Typeface.createFromAsset(context.getAssets(), "fonts/baloo_regular.ttf");
        prefUtil=new SharedPrefUtil(context);

        // Both ScreenWH calls cast the context, so the adapter must be built with an Activity; any
        // other Context fails here with a ClassCastException.
        screenHeightQuarter= ScreenWH.getHeight((Activity) context);
        float screenWidth= ScreenWH.getWidth((Activity) context);
        // Quarter of the screen height, e.g. 2000 px gives 500.
        screenHeightQuarter=screenHeightQuarter/4;

        // Side length of a square icon cell: the width divided by 2.1, so two cells together take
        // a little less than the full width; a 1080 px screen gives about 514.3, truncated to 514
        // when a cell is sized.
        cellSize= (float) (screenWidth/2.1);

        // Runs before any bind can happen, so the tip list is filled by the time position 10 reads
        // it.
        loadItemsNutrition();
    }

    private void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_in_low);
        // Sets 200 ms here, replacing whatever duration the pop_in_low resource declares.
        animation.setDuration(200);
        v.startAnimation(animation);
    }

    private void loadItemsImmunity() {
        list = new ArrayList<>();
        list.clear();

        // The picture, title and description arrays are read together by index, so the title and
        // description arrays must be at least as long as the picture array or the loop throws; a
        // picture entry that is not a resource gives id -1.
        TypedArray imagesArray = context.getResources().obtainTypedArray(R.array.immunity_picture);
        String[] titleArray = context.getResources().getStringArray(R.array.immunity_title);
        String[] des_Array = context.getResources().getStringArray(R.array.immunity_descriptions);

        for (int i = 0; i < imagesArray.length(); i++) {
            list.add(new Nutrition_Tips(imagesArray.getResourceId(i, -1), titleArray[i], des_Array[i]));
        }
        // Releases the TypedArray's storage; it must not be read after this.
        imagesArray.recycle();
        // Puts the tips in random order, whereas the nutrition loader keeps the resource order.
        Collections.shuffle(list);
    }

    private void loadItemsNutrition() {
        list = new ArrayList<>();
        list.clear();
        TypedArray imagesArray = context.getResources().obtainTypedArray(R.array.nutrition_picture);
        String[] titleArray = context.getResources().getStringArray(R.array.nutrition_title);
        String[] des_Array = context.getResources().getStringArray(R.array.nutrition_description);


        for (int i = 0; i < imagesArray.length(); i++) {
            list.add(new Nutrition_Tips(imagesArray.getResourceId(i, -1), titleArray[i], des_Array[i]));
        }
        // No shuffle here, so index n is the n-th entry of the nutrition arrays.
        imagesArray.recycle();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yoga_menu_layout, parent, false);

                // The fixed square size overrides the inflated layout's own dimensions, so every
                // icon cell is cellSize by cellSize.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = (int) cellSize;
                layoutParams.width = (int) cellSize;
                view.setLayoutParams(layoutParams);

                holder = new IconCellHolder(view);
                break;
            case 1:
                // Wide cards keep the size given in their XML layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yoga_manu_layout2, parent, false);
                holder = new WideCardHolder(view);
                break;

        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemClass item = items.get(position);
        int viewType = items.get(position).getViewType();

        switch (viewType) {
            case 0:
                IconCellHolder iconHolder = (IconCellHolder) holder;
                // Relies on the child order of the icon layout: child 0 is the icon image, and
                // child 1 is a ConstraintLayout holding the coin text, then the coin image.
                ConstraintLayout layout = (ConstraintLayout) iconHolder.itemLayout.getChildAt(1);
                TextView textView = (TextView) layout.getChildAt(0);
                ImageView coin = (ImageView) layout.getChildAt(1);

                // Only position 8 shows the coin total. Other icon cells use INVISIBLE, which
                // keeps the views' space and resets a holder recycled from position 8.
                if (position == 8) {
                    textView.setVisibility(View.VISIBLE);
                    coin.setVisibility(View.VISIBLE);
                    textView.setText(String.valueOf(item.getTotal_coin()));
                    Log.d("wwww", position + " pos");

                } else {
                    textView.setVisibility(View.INVISIBLE);
                    coin.setVisibility(View.INVISIBLE);
                }

                ImageView image = (ImageView) iconHolder.itemLayout.getChildAt(0);
                image.setImageResource(item.geticon());

                iconHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateClick(view);
                        // Reports the position captured when this holder was bound.
                        clickListener.onClick(position);
                    }
                });

                break;
            case 1:
                WideCardHolder cardHolder = (WideCardHolder) holder;
                cardHolder.itemLayout.setBackgroundResource(item.getCardBackground());
                cardHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateClick(view);
                        clickListener.onClick(position);
                    }
                });

                if (position == 10) {
                    cardHolder.itemLayout.setBackgroundResource(item.getCardBackground());
                    cardHolder.tipsText.setVisibility(View.VISIBLE);
                    cardHolder.image.setVisibility(View.GONE);
                    cardHolder.subtitleText.setVisibility(View.GONE);
                    cardHolder.titleText.setVisibility(View.GONE);
                    cardHolder.progressBar.setVisibility(View.GONE);

                    // On the first bind, progress is 0, so MyConstant.completed is stored and used
                    // as the tip index; e.g. 5 completed shows the sixth tip title, and the index
                    // must be below the tip list size. Once the stored value is 30 or more, each
                    // bind shuffles the list and shows the title at index completed in the new
                    // order.
                    if (progress < 30) {
                        progress = MyConstant.completed;
                        cardHolder.tipsText.setText(list.get(progress).getTitle());
                    } else {
                        Collections.shuffle(list);
                        cardHolder.tipsText.setText(list.get(MyConstant.completed).getTitle());
                    }

                } else if (position == 13) {
                    cardHolder.tipsText.setVisibility(View.GONE);
                    cardHolder.image.setVisibility(View.VISIBLE);
                    cardHolder.subtitleText.setVisibility(View.VISIBLE);
                    cardHolder.titleText.setVisibility(View.VISIBLE);
                    cardHolder.progressBar.setVisibility(View.VISIBLE);

                    cardHolder.progressBar.setMax(30);
                    cardHolder.progressBar.setProgress(MyConstant.completed);

                    // The bar runs from 0 to 30; e.g. 12 completed gives "18 Days Left", and
                    // exactly 30 gives "Completed".
                    String title = MyConstant.completed == 30 ? "Completed" : (30 - MyConstant.completed) + " Days Left";
                    cardHolder.titleText.setText(title);
                }


                break;
            default:
                break;

        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes types 0 and 1 through and maps any other stored type to -1.
        int viewType = items.get(position).getViewType();

        switch (viewType) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

}
