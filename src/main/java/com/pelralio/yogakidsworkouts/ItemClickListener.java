/*
 * Callback that receives a clicked view and its position.
 */
package com.pelralio.yogakidsworkouts;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
