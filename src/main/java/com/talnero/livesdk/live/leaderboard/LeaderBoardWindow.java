/*
 * Dialog fragment that shows two tabbed pages in a ViewPager2: a contribution board at position 0
 * and an online list at position 1. initViews builds one LeaderBoardItem and one PresenterItem,
 * passing both the login listener and the presenter given at construction, and gives them to a
 * BoardAdapter. A TabLayoutMediator then names each tab through updateTabTitle. The optional
 * ShowListener hears the selected position once when the view is created and again on every tab
 * selection. The adapter is detached in onDestroy.
 */
package com.talnero.livesdk.live.leaderboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lenovo.anyshare.LeaderBoardItem;
import com.lenovo.anyshare.LivePresenter;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.PresenterItem;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class LeaderBoardWindow extends BaseAnimDialogFragment {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private BoardAdapter adapter;
    /**
     * Fixed at construction and handed to the leaderboard page. It is null in the copy the system
     * re-creates.
     */
    private final LoginListener loginListener;
    private ShowListener listener;

    private final LivePresenter provider;

    /**
     * For the system, which re-creates a shown dialog after a configuration change or a process
     * restore. That copy has no login listener or presenter; the board's rows check for them.
     */
    public LeaderBoardWindow() {
        this(null, null);
    }

    public LeaderBoardWindow(LoginListener l, LivePresenter provider) {
        loginListener = l;
        this.provider = provider;
    }

    /**
     * Set this before the view is created to also receive the first onShow call from
     * onViewCreated.
     */
    public void setShowListener(ShowListener l) {
        listener = l;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_dialog_leader_board_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        if (tabLayout != null) {
            // The listener field is one shared object, so removing it before adding keeps it
            // registered only once.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            if (listener != null) {
                // Reports the tab selected after the mediator is attached, so the listener learns
                // the starting page without waiting for a tap.
                listener.onShow(tabLayout.getSelectedTabPosition());
            }
        }
    }

    private void initViews(View view) {
        // With no context the views are never looked up. tabLayout stays null, and onViewCreated
        // then skips the listener setup.
        if (getContext() == null) return;
        viewPager = view.findViewById(R.id.board_view_pager);
        tabLayout = view.findViewById(R.id.board_tab);
        tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.translate));
        tabLayout.setTabTextColors(
                ContextCompat.getColor(getContext(), R.color.color_50333333),
                ContextCompat.getColor(getContext(), R.color.color_333333));
        adapter = new BoardAdapter();
        List<ListItem> list = new ArrayList<>();
        // List order sets tab position: the leaderboard is 0 and presenters is 1, matching
        // updateTabTitle.
        list.add(new LeaderBoardItem(loginListener, provider));
        list.add(new PresenterItem(provider));
        adapter.setItems(list);
        viewPager.setAdapter(adapter);
        // The mediator calls updateTabTitle once for each adapter position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> updateTabTitle(tab, position)).attach();
    }

    private void updateTabTitle(TabLayout.Tab tab, int position) {
        if (getContext() == null) {
            return;
        }
        switch (position) {
            case 0:
                tab.setText(getContext().getString(R.string.live_contri_title));
                break;
            case 1:
            // Any position other than 0 gets the online title.
            default:
                tab.setText(getContext().getString(R.string.live_online_title));
                break;
        }
    }

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (listener != null) {
                listener.onShow(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the adapter to null lets the pager drop its pages, which sends their holders
        // through BoardAdapter's recycle and release path.
        viewPager.setAdapter(null);
    }

    public interface LoginListener {
        void onLogin();
    }

    public interface ShowListener{
        /**
         * Receives the tab index: 0 for the board, 1 for online.
         */
        void onShow(int position);
    }
}
