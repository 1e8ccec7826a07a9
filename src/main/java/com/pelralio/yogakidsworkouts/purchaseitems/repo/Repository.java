/*
 * Builds the catalogue for one item type on demand from the ItemConstant arrays. getListByType
 * sends a list key to one of four builders. Each builder walks the image array, pairs entry i with
 * price i, numbers items upward from the type's MyConstant count, and marks only the final entry
 * as purchased and used. Non-pet images are stored as resource entry names, which TypeMapper later
 * resolves back to ids. Every call creates new objects, so flags set on a list returned earlier
 * are not kept here.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.repo;

import android.content.Context;

import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.ItemConstant;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;

import java.util.ArrayList;

public class Repository {

    // the last entry of each list is the blank item, always owned and in use
    static ArrayList<PurchaseItem> getBgItems(Context context) {
        // index is incremented before use, so if bgCount is N the eleven backgrounds get indexes
        // N+1 through N+11.
        int index = MyConstant.bgCount;
        ArrayList<PurchaseItem> bgList = new ArrayList<>();
        // bgPrice is read at i, so the price array must have at least as many entries as bgImages
        // or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ItemConstant.bgImages.length; i++) {
            index++;
            // Only the final entry is created owned and in use; every other background starts
            // unowned and unused.
            if (i== ItemConstant.bgImages.length-1) {
                bgList.add(new PurchaseItem(
                        index,
                        getResourceName(ItemConstant.bgImages[i],context),
                        ItemConstant.bgPrice[i],
                        "bg",
                        "",
                        true,
                        true));
            } else {
                bgList.add(new PurchaseItem(
                        index,
                        getResourceName(ItemConstant.bgImages[i],context),
                        ItemConstant.bgPrice[i],
                        "bg",
                        "",
                        false,
                        false));
            }
        }
        return bgList;
    }

    /**
     * Same pattern as getBgItems written as a while loop; with N as matCount the thirteen mats get
     * N+1 through N+13.
     */
    static ArrayList<PurchaseItem> getMatItems(Context context) {
        ArrayList<PurchaseItem> matList = new ArrayList<>();
        int i=0;
        int index = MyConstant.matCount;
        while (i<ItemConstant.matImages.length) {
            index++;
            if (i==ItemConstant.matImages.length-1) {
                matList.add(new PurchaseItem(
                        index,
                        getResourceName(ItemConstant.matImages[i],context),
                        ItemConstant.matPrice[i],
                        "mat",
                        "",
                        true,
                        true
                ));
            } else {
                matList.add(new PurchaseItem(
                        index,
                        getResourceName(ItemConstant.matImages[i],context),
                        ItemConstant.matPrice[i],
                        "mat",
                        "",
                        false,
                        false
                ));
            }
            // The counter is advanced at the end of the body, after both index and the element at
            // i were used.
            i++;
        }
        return matList;
    }

    /**
     * Needs no Context because pets use no drawable: itemImage is "" and the Lottie file name goes
     * into petImages, which PurchaseAdapter passes to setAnimation.
     */
    static ArrayList<PurchaseItem> getPetItems() {
        int index = MyConstant.petCount;
        ArrayList<PurchaseItem> petList = new ArrayList<>();
        for (int i = 0; i < ItemConstant.petImages.length; i++) {
            index++;
            if (i == ItemConstant.petImages.length-1) {
                petList.add(new PurchaseItem(
                        index,
                        "",
                        ItemConstant.petPrice[i],
                        "pet",
                        ItemConstant.petImages[i],
                        true,
                        true
                ));
            } else {
                petList.add(new PurchaseItem(
                        index,
                        "",
                        ItemConstant.petPrice[i],
                        "pet",
                        ItemConstant.petImages[i],
                        false,
                        false
                ));
            }
        }
        return petList;
    }

    static ArrayList<PurchaseItem> getPotItems(Context context) {
        // With N as potCount the eleven pots get N+1 through N+11, the last being the blank one.
        int index = MyConstant.potCount;
        ArrayList<PurchaseItem> potList = new ArrayList<>();
        for (int i = 0; i < ItemConstant.potImages.length; i++) {
            index++;
            if (i == ItemConstant.potImages.length-1) {
                potList.add(new PurchaseItem(
                        index,
                        getResourceName(ItemConstant.potImages[i],context),
                        ItemConstant.potPrice[i],
                        "pot",
                        "",
                        true,
                        true
                ));
            } else {
                potList.add(new PurchaseItem(
                        index,
                        getResourceName(ItemConstant.potImages[i],context),
                        ItemConstant.potPrice[i],
                        "pot",
                        "",
                        false,
                        false
                ));
            }
        }
        return potList;
    }

    /**
     * Keys match what TypeMapper.getListTypeFromItemType returns; a null key throws in the switch.
     */
    public static ArrayList<PurchaseItem> getListByType(String list, Context context) {
        switch (list) {
            case "bg_list":
                return getBgItems(context);

            case "mat_list":
                return getMatItems(context);

            case "pot_list":
                return getPotItems(context);

            case "pet_list":
                return getPetItems();
            default:
                // Unknown keys, including the "" TypeMapper gives for an unknown type, get a new
                // empty list.
                return new ArrayList<>();
        }
    }

    static String getResourceName(int imageID,Context mContext){
       // Returns the bare entry name without package or type, which getIdentifier can turn back
       // into the id; an id with no resource throws Resources.NotFoundException.
       return mContext.getResources().getResourceEntryName(imageID);
    }

}
