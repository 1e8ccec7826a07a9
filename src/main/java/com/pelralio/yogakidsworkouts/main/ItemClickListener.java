package com.pelralio.yogakidsworkouts.main;

/*
 * Item Click Listener to open the particular page according to selection
 */
public interface ItemClickListener {

    /**
     * position is the index of the selected item.
     */
    void onClick(final int position);

}
