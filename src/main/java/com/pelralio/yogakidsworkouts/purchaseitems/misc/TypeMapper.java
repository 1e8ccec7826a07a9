/*
 * Converts string keys: a drawable resource name to its id in the app's package, and an item type
 * to the list key that Repository.getListByType accepts.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.misc;

import android.content.Context;
import android.content.res.Resources;

public class TypeMapper {
    public static int getDrawableIdFromString(String imageName, Context context) {

        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable of that name exists.
        return resources.getIdentifier(imageName, "drawable", context.getPackageName());
    }

    public static String getListTypeFromItemType(String itemType) {
        switch (itemType) {
            case "bg":
                return "bg_list";

            case "mat":
                return "mat_list";

            case "pot":
                return "pot_list";

            case "pet":
                return "pet_list";
            // An unknown type maps to "", which getListByType answers with an empty list; a null
            // type throws in the switch.
            default:
                return "";
        }
    }
}
