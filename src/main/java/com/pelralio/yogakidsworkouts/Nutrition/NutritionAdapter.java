/*
 * Supplies the pages of the tip ViewPager from one of two sets of parallel resource arrays
 * (pictures, titles, descriptions), chosen by the constructor flag. Each loader builds a list of
 * Nutrition_Tips and shuffles it, so the order changes every time an adapter is built. Every page
 * is inflated from nutrition_item, filled from the list entry at its position, added to the
 * container, and removed again in destroyItem. getCount also records the list size in the static
 * img_length, which NutritionActivity reads to wrap its navigation.
 */
package com.pelralio.yogakidsworkouts.Nutrition;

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
import com.pelralio.yogakidsworkouts.R;

import java.util.ArrayList;
import java.util.Collections;

public class NutritionAdapter extends PagerAdapter {

    /**
     * Static and updated only when the pager calls getCount, so it holds the size of whichever
     * adapter was counted most recently.
     */
    public static int img_length;
    private Context mCtx;
    private LayoutInflater layoutInflater;
    private ArrayList<Nutrition_Tips> list;

    public NutritionAdapter(Context context, boolean toggle) {
        mCtx = context;
        // true loads the nutrition tips; false loads the immunity tips.
        if(toggle){
            loadItemsNutrition();
        }
        else{
            loadItemsImmunity();
        }
    }

    private void loadItemsImmunity(){
        list = new ArrayList<>();
        list.clear();
        TypedArray immunity_picture = mCtx.getResources().obtainTypedArray(R.array.immunity_picture);
        String[] immunity_title = mCtx.getResources().getStringArray(R.array.immunity_title);
        String[] immunity_description = mCtx.getResources().getStringArray(R.array.immunity_descriptions);
        // The picture array sets the count, so the title and description arrays need at least as
        // many entries.
        for(int i = 0; i < immunity_picture.length(); i++){
            // A picture entry that is not a resource reference yields -1.
            Nutrition_Tips item = new Nutrition_Tips(immunity_picture.getResourceId(i, -1),
                    immunity_title[i], immunity_description[i]);
            list.add(item);
        }
        // The TypedArray is recycled as soon as its ids have been copied out, and the finished
        // list is then shuffled.
        immunity_picture.recycle();
        Collections.shuffle(list);
    }
    private void loadItemsNutrition(){

        list = new ArrayList<>();
        list.clear();


        TypedArray nutrition_picture = mCtx.getResources().obtainTypedArray(R.array.nutrition_picture);
        String[] nutrition_title = mCtx.getResources().getStringArray(R.array.nutrition_title);
        String[] nutrition_description = mCtx.getResources().getStringArray(R.array.nutrition_description);
        // Same pattern as the immunity loader, using the nutrition arrays.
        for(int i = 0; i < nutrition_picture.length(); i++){
            Nutrition_Tips item = new Nutrition_Tips(nutrition_picture.getResourceId(i, -1),
                    nutrition_title[i], nutrition_description[i]);
            list.add(item);
        }
        nutrition_picture.recycle();
        Collections.shuffle(list);
    }

    @Override
    public int getCount() {
        // Side effect: publishes the list size for NutritionActivity's wraparound logic.
        img_length = list.size();
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        // Assumes the root of nutrition_item is a LinearLayout, because the page object returned
        // by instantiateItem is cast to it.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Typeface font = Typeface.createFromAsset(mCtx.getAssets(), "fonts/baloo_regular.ttf");

        layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so it can be added to the container explicitly further down.
        View vItem = layoutInflater.inflate(R.layout.nutrition_item, container, false);
        ImageView imageView = vItem.findViewById(R.id.imageView);
        TextView title = vItem.findViewById(R.id.txt_title);
        TextView description = vItem.findViewById(R.id.txt_desc);

        // Any failure while filling the page is only printed, and the page is still added,
        // possibly without its content.
        try {
            if (list.size() != 0) {
                imageView.setImageResource(list.get(position).getPicture());
                title.setText(list.get(position).getTitle());
                title.setTypeface(font);
                description.setText(list.get(position).getdescription());
                description.setTypeface(font);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view itself is returned as the page key, which isViewFromObject and destroyItem rely
        // on.
        container.addView(vItem);
        return vItem;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView((LinearLayout) object);
    }
}
