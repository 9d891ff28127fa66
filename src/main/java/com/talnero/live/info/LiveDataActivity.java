/*
 * Two-tab statistics screen: a summary fragment and a paged detail list, hosted in a
 * NoScrollViewPager and mirrored by a LiveDataPagerTitleBar. Title taps and page selections both
 * go through switchToPage, which updates mCurrentPageIndex, the title bar and the pager together.
 * The index check there stops the loop that would follow, since moving the pager fires
 * onPageSelected again.
 */
package com.talnero.live.info;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.star.live.R;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LiveDataActivity extends BaseTitleActivity implements View.OnClickListener {

    private LiveDataPagerTitleBar mTitleBar;
    private NoScrollViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;

    /**
     * Index 0 is the summary and index 1 the detail, matching the order of the titles set in
     * initView.
     */
    private List<Fragment> mTabContents = new ArrayList<Fragment>();
    /**
     * This single index is shared by the title bar and the pager and is changed only in
     * switchToPage.
     */
    private int mCurrentPageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);
        initView();
    }

    private void initView(){
        LiveDataFragment fragment0 = new LiveDataFragment();
        LiveDataDetailFragment fragment1 = new LiveDataDetailFragment();
        mTabContents.add(fragment0);
        mTabContents.add(fragment1);

        mTitleBar = (LiveDataPagerTitleBar)findViewById(R.id.view_indicator);
        String[] titles = new String[]{getResources().getString(R.string.live_data_title_total),
                getResources().getString(R.string.live_data_title_detail)};

        mTitleBar.setTitles(titles);
        mTitleBar.setOnTitleClickListener(new LiveDataPagerTitleBar.OnTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                switchToPage(index);
            }
        });
        // Sets the initial highlight before the pager exists, using the starting index 0.
        mTitleBar.setCurrentItem(mCurrentPageIndex);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 2, which must match the number of fragments added to mTabContents.
                return 2;
            }
        };

        mViewPager = (NoScrollViewPager)findViewById(R.id.view_pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards each scroll position and fraction to the title bar while the pager
                // moves.
                mTitleBar.setScrollOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Example: tapping the detail title calls switchToPage(1), which sets the index to
                // 1 and moves the pager. The pager's onPageSelected(1) then finds the index
                // already 1 and does nothing.
                if(mCurrentPageIndex != position) {
                    switchToPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mTitleBar.setState(state);
            }
        });
    }

    private void switchToPage(int index, boolean animated){
        // An index that is already current changes nothing and triggers no pager move.
        if(index == mCurrentPageIndex){
            return;
        }
        mCurrentPageIndex = index;
        mTitleBar.setCurrentItem(mCurrentPageIndex);
        mViewPager.setCurrentItem(mCurrentPageIndex, animated);
    }

    private void switchToPage(int index){
        // Both title taps and page selections animate the pager move.
        switchToPage(index, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn){
            finish();
        }
    }

    @Override
    public String getRoomType() {
        return "/live_data/";
    }
}
