// Stand-in for the AdMob SDK (not served here): no ad loads or shows.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public interface NativeAd {
    interface Image {
        Drawable getDrawable();
    }
}
