/*
 * Callback a row's view holder uses to pass on a click and the row position.
 */
package com.pelralio.yogakidsworkouts.favourite.selection_list;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int pos);
}
