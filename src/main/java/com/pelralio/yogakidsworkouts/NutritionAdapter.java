/*
 * Supplies the pages of the tip pager. The constructor loads one of two resource-backed sets into
 * a list of Nutrition_Tips and shuffles it, and each page is inflated from that list when needed.
 * getCount also stores the list size in the static img_length, which NutritionActivity uses for
 * wrap-around, so the adapter counted most recently sets that value.
 */
package com.pelralio.yogakidsworkouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelralio.yogakidsworkouts.Nutrition.model.Nutrition_Tips;

import java.util.ArrayList;
import java.util.Collections;

public class NutritionAdapter extends PagerAdapter {
    private ArrayList<Nutrition_Tips> list;
    private LayoutInflater layoutInflater;
    private Context mCtx;
    /**
     * Shared by all instances; it holds the size from the latest getCount call and stays 0 until
     * the first call.
     */
    public static int img_length;

    public NutritionAdapter(Context mCtx, boolean showNutrition) {
        this.mCtx = mCtx;
        if (showNutrition) {
            loadItemsNutrition();
        } else {
            loadItemsImmunity();
        }
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are the inflated roots returned by instantiateItem, so the nutrition_item layout
        // root must be a LinearLayout, or this cast and the one in destroyItem throw.
        return view == ((LinearLayout) o);
    }


    private void loadItemsImmunity() {
        list = new ArrayList<>();
        list.clear();
        TypedArray array = mCtx.getResources().obtainTypedArray(R.array.immunity_picture);
        String[] titles = mCtx.getResources().getStringArray(R.array.immunity_title);
        String[] descriptions = mCtx.getResources().getStringArray(R.array.immunity_descriptions);
        // The picture, title and description arrays are read in parallel by index, so the two
        // string arrays need at least as many entries as the picture array. A missing picture id
        // gives -1.
        for (int i = 0; i < array.length(); i++) {

            list.add(new Nutrition_Tips(array.getResourceId(i, -1), titles[i], descriptions[i]));
        }
        // Shuffling gives each new adapter, such as the one built on each toggle, a new random
        // card order.
        Collections.shuffle(list);
    }

    private void loadItemsNutrition() {
        list = new ArrayList<>();
        list.clear();
        TypedArray array = mCtx.getResources().obtainTypedArray(R.array.nutrition_picture);
        String[] titles = mCtx.getResources().getStringArray(R.array.nutrition_title);
        String[] descriptions = mCtx.getResources().getStringArray(R.array.nutrition_description);
        for (int i = 0; i < array.length(); i++) {
            list.add(new Nutrition_Tips(array.getResourceId(i, -1), titles[i], descriptions[i]));
        }
        Collections.shuffle(list);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Typeface typeface = Typeface.createFromAsset(mCtx.getAssets(), "fonts/baloo_regular.ttf");
        layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.nutrition_item, container, false);
        ImageView img = view.findViewById(R.id.imageView);
        TextView title = view.findViewById(R.id.txt_title);
        TextView desc = view.findViewById(R.id.txt_desc);
        try {
            // An empty list leaves the page blank; any exception while filling it is printed, and
            // the page is still added.
            if (list.size() != 0) {
                img.setImageResource(list.get(position).getPicture());
                title.setText(list.get(position).getTitle());
                title.setTypeface(typeface);
                desc.setText(list.get(position).getdescription());
                desc.setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each page is added to the container and returned as the key that isViewFromObject and
        // destroyItem receive.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        img_length = list.size();
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
