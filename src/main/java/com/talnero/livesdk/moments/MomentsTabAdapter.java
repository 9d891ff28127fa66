/*
 * Supplies the two moments pages: position 0 gets a MomentsSquareFragment with list type "follow",
 * and any other position gets "hot".
 */
package com.talnero.livesdk.moments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MomentsTabAdapter extends FragmentStateAdapter {


    public MomentsTabAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString(MomentsSquareFragment.LIST_TYPE_KEY, position == 0 ? "follow" : "hot");
        return MomentsSquareFragment.newInstance(bundle);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two tab titles MomentsTabFragment configures.
        return 2;
    }
}
