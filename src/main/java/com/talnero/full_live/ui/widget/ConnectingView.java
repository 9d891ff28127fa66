/*
 * Shows either a connecting icon labelled "Connecting" or a row of up to three user avatars
 * labelled "Waiting", depending on the users handed in. The constructor inflates the layout and
 * collects the three avatar slots. Both notifyChange(List) and clear() reset the stored list and
 * the set of shown uids, then call the private notifyChange(), which rebuilds every slot from
 * scratch.
 */
package com.talnero.full_live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.User;
import com.star.live.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConnectingView extends FrameLayout {
    Context mContext;
    View mIcon;
    View mIconsGroup;
    TextView mText;
    List<CircleImageView> mUserIcons;
    List<User> mUserList;
    /**
     * Uids already given an avatar slot in the current rebuild, so a repeated uid cannot take a
     * second slot.
     */
    Set<String> inShowIds;

    public ConnectingView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ConnectingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mUserList = new ArrayList<>(8);
        inShowIds = new HashSet<>(4);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.voice_room_connecting_view, this);
        mIcon = view.findViewById(R.id.connect_icon);
        mIconsGroup = view.findViewById(R.id.user_group);
        mUserIcons = new ArrayList<>();
        CircleImageView avatar1 = (CircleImageView) view.findViewById(R.id.user_avatar_1);
        CircleImageView avatar2 = (CircleImageView) view.findViewById(R.id.user_avatar_2);
        CircleImageView avatar3 = (CircleImageView) view.findViewById(R.id.user_avatar_3);
        // The order of these adds fixes the slot order: the first distinct user goes into
        // user_avatar_1, and the list size caps how many users are shown.
        mUserIcons.add(avatar1);
        mUserIcons.add(avatar2);
        mUserIcons.add(avatar3);
        mText = (TextView) view.findViewById(R.id.text);
    }

    public void notifyChange(List<User> users) {
        mUserList.clear();
        // Without clearing the set, users shown last time would count as duplicates, be skipped
        // and leave their slots hidden.
        inShowIds.clear();
        if (users != null) {
            mUserList.addAll(users);
        }
        notifyChange();
    }

    public void clear() {
        mUserList.clear();
        inShowIds.clear();
        notifyChange();
    }

    private void notifyChange(){
        int size = mUserList.size();
        if (size > 0) {
            int count = mUserIcons.size();
            int index = 0;
            // Stops when either the list or the slots run out; five distinct users fill three
            // slots, while [A, null, A] fills one, leaving index at 1.
            for (int i = 0; i < size && index < count; i++) {
                User u = mUserList.get(i);
                if(u == null){
                    continue;
                }
                // Set.add returns false for a uid already present, so a repeat is skipped without
                // using up a slot.
                if (inShowIds.add(u.getUid())) {
                    CircleImageView imageView = mUserIcons.get(index++);
                    imageView.setVisibility(VISIBLE);
                    ImageLoader.load(imageView, u.getAvatar(), R.drawable.live_default_avatar);
                    inShowIds.add(u.getUid());
                }
            }
            // Hides slots left over from an earlier, longer list.
            for (int j = index; j < count; j++) {
                mUserIcons.get(j).setVisibility(GONE);
            }
            // index stays 0 when the list held only nulls, and that case falls through to the
            // connecting state, the same as an empty list.
            if (index > 0) {
                mIcon.setVisibility(GONE);
                mIconsGroup.setVisibility(VISIBLE);
                mText.setText("Waiting");
                return;
            }
        }
        mIcon.setVisibility(VISIBLE);
        mIconsGroup.setVisibility(GONE);
        mText.setText("Connecting");
    }
}
