// Stand-in for the house-ad client: its ad server is not rebuilt, so no promotion loads and promoteMain stays null.
package com.pelralio.yogakidsworkouts;

import android.app.Activity;
import android.graphics.Bitmap;

public class AdManager {
    /**
     * This class never assigns these fields, so they stay null unless they are set from outside.
     */
    public static Bitmap promoteMain;
    public static String promoteLink, promoteCode;

    /**
     * The activity argument is ignored.
     */
    public AdManager(Activity activity) {
    }

    public void start() {
    }
}
