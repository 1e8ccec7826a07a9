/*
 * Supplies the two pages of a ViewPager2: position 0 builds an ItemFragment and position 1 builds
 * a CoinFragment from the activity kept at construction. Any other position falls back to an
 * ItemFragment, and getItemCount fixes the page count at two.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelralio.yogakidsworkouts.purchaseitems.ui.fragments.CoinFragment;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.fragments.ItemFragment;

public class FragmentAdapter extends FragmentStateAdapter {


    /**
     * Kept only so the page at position 1 can be built from the hosting activity.
     */
    private FragmentActivity fragmentActivity;
    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ItemFragment();
            case 1:
                return new CoinFragment(fragmentActivity);
            default:
                

        }
        return new ItemFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
