/*
 * A gift-sending window for voice rooms that adds a horizontal strip of seated users, so the
 * sender can pick who receives the gift. setUsers turns the seats into selectable items, marks the
 * first one selected and hands them to the adapter. A tap in the strip moves the selection to the
 * tapped user. getHostId then returns the uid of the selected user, or the parent's host id when
 * no user is selected. newInstance2 stores the given host id in the fragment arguments under
 * "hostId".
 */
package com.talnero.livesdk.live.present;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.UserItem;
import com.star.live.R;
import com.talnero.livesdk.live.present.select.SelectUserAdapter;
import com.talnero.livesdk.utils.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class VoicePresentWindow extends PresentWindow {

    /**
     * Holds the strip's users; the click handler, setUsers and getHostId all read or change the
     * selection flags on its items.
     */
    private final SelectUserAdapter selectUserAdapter = new SelectUserAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because a fragment's returned view is added to the container by
        // the fragment system.
        return inflater.inflate(R.layout.voice_window_gift_layout, container, false);
    }


    @Override
    protected void initViews(View view) {
        // The parent's views are set up first, then the recipient strip is wired onto the inflated
        // layout.
        super.initViews(view);
        RecyclerView targetList = view.findViewById(R.id.target_select_list);
        targetList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        targetList.setAdapter(selectUserAdapter);
        targetList.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), targetList, new RecyclerViewClickListener.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View view, final int position) {
                // Clears the first selected item found, then marks the tapped one. For example,
                // with user 0 selected, tapping position 2 unselects 0 and selects 2.
                for (UserItem item : selectUserAdapter.getUsers()) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        break;
                    }
                }
                selectUserAdapter.getUsers().get(position).setSelected(true);
                // A full refresh redraws both the cell that lost the selection and the one that
                // gained it.
                selectUserAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    public void setUsers(List<SeatEntity> users) {
        List<UserItem> userItems = new ArrayList<>();
        // Seats with no user are skipped, so strip positions need not match seat indices: seats
        // [A, empty, B] become items [A, B].
        for (SeatEntity seat : users) {
            if (seat.user != null) {
                userItems.add(new UserItem(seat.user));
            }
        }
        if (!userItems.isEmpty()) {
            // Preselecting the first user makes getHostId return a seated user by default; with no
            // seated users the list stays empty and getHostId falls back to the parent.
            userItems.get(0).setSelected(true);
        }
        selectUserAdapter.setUsers(userItems);
    }

    @Override
    public String getHostId() {
        // Returns the uid of the first selected user found.
        for (UserItem user : selectUserAdapter.getUsers()) {
            if (user.isSelected()) {
                return user.getUser().getUid();
            }
        }
        return super.getHostId();
    }

    /**
     * 创建窗口并初始化基本参数
     *
     * @param hostId 主播UID
     */
    public static VoicePresentWindow newInstance2(String hostId) {
        Bundle args = new Bundle();
        VoicePresentWindow window = new VoicePresentWindow();
        args.putString("hostId", hostId);
        window.setArguments(args);
        return window;
    }
}
