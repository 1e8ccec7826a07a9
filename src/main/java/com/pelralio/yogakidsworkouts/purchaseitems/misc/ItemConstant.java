/*
 * Holds the static catalogue that Repository turns into PurchaseItem lists. Mats, pots and
 * backgrounds each pair a drawable id array with a price array, and pets pair Lottie asset file
 * names with prices. The final image entry of each category is the blank choice, which Repository
 * marks as owned and in use.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.misc;

import com.pelralio.yogakidsworkouts.R;

public class ItemConstant {
    /**
     * Price of each mat; Repository reads it at the same index as matImages, so this array must be
     * at least as long as matImages.
     */
    public static int[] matPrice = new int[]{
            10,15,20,25,30,35,40,45,50,55,60,65,0
    };
    public static int[] potPrice = new int[]{
            10, 20, 20, 30, 40, 40, 50, 60, 70,80,0
    };
    public static int[] petPrice = new int[]{
            60, 90, 120,150,180,0
    };
    public static int[] bgPrice = new int[]{
            10, 15, 20, 20, 20, 35, 40, 40, 50,55,60,0
    };
    /**
     * The array order, not the number in a drawable's name, sets an item's place in the list and
     * its index.
     */
    public static int[] matImages = {
            R.drawable.mat12,
            R.drawable.mat6,
            R.drawable.mat5,
            R.drawable.mat11,
            R.drawable.mat3,
            R.drawable.mat10,
            R.drawable.mat1,
            R.drawable.mat2,
            R.drawable.mat7,
            R.drawable.mat8,
            R.drawable.mat9,
            R.drawable.mat4,
            R.drawable.blank
            
    };
    public static int[] potImages = {
            R.drawable.plant_1,
            R.drawable.plant_2,
            R.drawable.plant_3,
            R.drawable.plant_4,
            R.drawable.plant_5,
            R.drawable.plant_6,
            R.drawable.plant_7,
            R.drawable.plant_8,
            R.drawable.plant_9,
            R.drawable.plant_10 ,
            R.drawable.blank
    };

    /**
     * Walked by its own length in Repository, with bgPrice read at the same positions.
     */
    public static int[] bgImages = {
            R.drawable.bg11,
            R.drawable.bg12,
            R.drawable.bg13,
            R.drawable.bg14,
            R.drawable.bg15,
            R.drawable.bg16,
            R.drawable.bg17,
            R.drawable.bg18,
            R.drawable.bg19,
            R.drawable.bg20,
            R.drawable.blank
    };
    /**
     * Pet entries are asset file names handed to LottieAnimationView.setAnimation rather than
     * drawable ids.
     */
    public static String[] petImages = {
            "fish.json",
            "cats.json",
            "dog.json",
            "hamster.json",
            "rabit.json",
            "blank_lottie.json"
    };

}
