/*
 * Feeds a ViewPager2 four HomeTabFragment pages, each built with its index, so page 1 gets the
 * featured presenter and the rest the plain one.
 */
package com.talnero.live.main.hometab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class LiveHomeSquareAdapter extends FragmentStateAdapter {
    public LiveHomeSquareAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        return HomeTabFragment.newInstance(i);
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
