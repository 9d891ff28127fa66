/*
 * Supplies the three wallet pages for a ViewPager2. Page 0 is gold, page 1 is silver, and page 2
 * is the SDK's WalletFragment.
 */
package com.talnero.live.main.billwallet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talnero.livesdk.wallet.WalletFragment;

public class WalletFragmentAdapter extends FragmentStateAdapter {

    public WalletFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 2:
                fragment = WalletFragment.newInstance();
                break;
            case 1:
                fragment = new SilverFragment();
                break;
            case 0:
            default:
                fragment = new GoldFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must match the highest case in createFragment plus one; a larger count would only add
        // more gold pages.
        return 3;
    }

}
