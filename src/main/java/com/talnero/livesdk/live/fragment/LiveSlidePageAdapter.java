/*
 * Supplies ViewPager2 pages for a list of live rooms and picks a voice-room or live-room fragment
 * for each entry. Item ids are room ids. Each id that getItemId hands out is recorded in a set,
 * and containsItem checks that set, so the state adapter can tell which saved fragments still
 * belong to the current data.
 */
package com.talnero.livesdk.live.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.privoro.liveapi.LiveInfoBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveSlidePageAdapter extends FragmentStateAdapter {
    protected List<LiveInfoBean> data;
    /**
     * Ids returned by getItemId so far; containsItem answers only from this set.
     */
    private final Set<Long> ids = new HashSet<>();

    public LiveSlidePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setData(List<LiveInfoBean> data) {
        this.data = data;
        // Old room ids are dropped, and the set refills as getItemId is called for the new list.
        ids.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LiveInfoBean liveInfo = data.get(position);
        // type 4 marks a voice room
        boolean isVoiceRoom = liveInfo.extraProperties != null && liveInfo.extraProperties.streamType == 4;
        if (isVoiceRoom) {
            return VoiceRoomFragment.newInstance(position);
        }
        return LiveRoomFragment.newInstance(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // A negative position is returned as its own id and is not recorded.
        if (position < 0) {
            return position;
        }
        if (data == null) {
            // With no data, id 0 is recorded so containsItem(0) holds.
            ids.add(0L);
            return 0;
        }
        // An out-of-range position is returned as its id without being recorded.
        if (position >= data.size()) return position;
        ids.add((long) data.get(position).roomId);
        return data.get(position).roomId;
    }

    @Override
    public boolean containsItem(long itemId) {
        return ids.contains(itemId);
    }

}
