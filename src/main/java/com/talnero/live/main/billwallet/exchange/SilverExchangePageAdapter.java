/*
 * Supplies the two exchange tabs to the ViewPager2, building each page as an
 * ExchangeSilverFragment for its position.
 */
package com.talnero.live.main.billwallet.exchange;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class SilverExchangePageAdapter extends FragmentStateAdapter {
    public SilverExchangePageAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position becomes the fragment's tab type: 0 shows goldToDiamondsList, 1
        // diamondsToGoldList.
        return ExchangeSilverFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
