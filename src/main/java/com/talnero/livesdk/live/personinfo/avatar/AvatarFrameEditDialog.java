/*
 * Bottom dialog that lets the user preview and switch the frame drawn around their avatar.
 * onViewCreated wires a two-column grid, tap handling and visibility tracking, then loadData shows
 * the cached user, requests fresh user details and fetches the frame list through AsyncTaskRunner;
 * results come back by posting through the head view. Tapping a cell previews its frame and moves
 * the highlight, and for an unlocked frame not in use it arms the use button. The button sends the
 * choice to the server and then reloads everything. The AvatarListener, if set, hears about taps,
 * first sightings and applied frames.
 */
package com.talnero.livesdk.live.personinfo.avatar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.lenovo.anyshare.ItemVisibilityListener;
import com.lenovo.anyshare.ItemVisibilityTracker;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.UserInfoHolder;
import com.lenovo.anyshare.AvatarListener;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserDetailRsp;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.remote.data.AvatarItem;
import com.talnero.livesdk.remote.data.AvatarListRsp;
import com.talnero.livesdk.utils.GridSpacingItemDecoration;
import com.talnero.livesdk.utils.RecyclerViewClickListener;
import com.talnero.net.rmframework.client.MobileClientException;

import im.IMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressLint("ModuleApiLint")
public final class AvatarFrameEditDialog extends BaseAnimDialogFragment {
    /**
     * Created in onViewCreated. The callbacks reach it through getAdapter and skip their work
     * while it is null.
     */
    private AvatarFrameAdapter adapter;
    private LiveNormalHeadView headView;
    private TextView useButton;
    /**
     * Frame that the use button applies; it is set only for unlocked frames that are not already
     * in use.
     */
    private AvatarItem selectedItem;
    /**
     * Adapter position of the highlighted cell, or -1 when there is none. Because the header sits
     * at 0, the matching item is items[selectedPosition - 1].
     */
    private int selectedPosition = -1;
    private TextView nameView;
    private TextView levelView;
    /**
     * Only touched in clearCache, which empties it.
     */
    private HashMap cachedViews;
    /**
     * Optional; every call through it is null-checked.
     */
    private AvatarListener callback;

    public AvatarFrameEditDialog() {
    }

    public final AvatarFrameAdapter getAdapter() {
        return this.adapter;
    }

    public final LiveNormalHeadView getHeadView() {
        return this.headView;
    }

    public final TextView getUseButton() {
        return this.useButton;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedItem(AvatarItem item) {
        this.selectedItem = item;
    }

    public final AvatarItem getSelectedItem() {
        return this.selectedItem;
    }

    public final void setCallback(AvatarListener listener) {
        this.callback = listener;
    }

    public final AvatarListener getCallback() {
        return this.callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        // A tap outside the dialog does not close it; the close icon calls dismiss instead.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view is inflated unattached, and the fragment machinery adds it to the container.
        View contentView = inflater.inflate(R.layout.dialog_avatar_frame_layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");
        super.onViewCreated(contentView, savedInstanceState);
        ImageView close = contentView.findViewById(R.id.live_head_frame_edit_close);
        RecyclerView avatarList = (RecyclerView) contentView.findViewById(R.id.avatar_frame_list);
        this.headView = (LiveNormalHeadView) contentView.findViewById(R.id.head_avatar_image);
        this.useButton = (TextView) contentView.findViewById(R.id.live_use_btn);
        this.nameView = (TextView) contentView.findViewById(R.id.live_name);
        this.levelView = (TextView) contentView.findViewById(R.id.live_level);
        // Two columns, matching the column count given to GridSpacingItemDecoration below.
        final GridLayoutManager manager = new GridLayoutManager(this.getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // the header row spans the whole grid
            @Override
            public int getSpanSize(int position) {
                // getSpanCount returns 2 here, so the header fills a full row and each frame takes
                // one cell.
                return position == 0 ? manager.getSpanCount() : 1;
            }
        });
        this.adapter = new AvatarFrameAdapter();
        RecyclerView listView = avatarList;
        // throwNpe raises a NullPointerException right here when the layout lacks the list view.
        if (avatarList == null) {
            Intrinsics.throwNpe();
        }

        listView.setLayoutManager(manager);
        // 12dp is converted to pixels for the screen density before it is used as grid spacing.
        listView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils
                .dpToPx(this.getContext(), 12.0F), false, true));
        // RecyclerViewClickListener turns touches on the list into clicks carrying adapter
        // positions, header included.
        listView.addOnItemTouchListener(new RecyclerViewClickListener(this.getContext(), listView,
                new RecyclerViewClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Intrinsics.checkParameterIsNotNull(view, "view");
                        // The header at position 0 ignores taps, and tapping the cell that is
                        // already highlighted does nothing.
                        if (position != 0) {
                            if (position == AvatarFrameEditDialog.this.getSelectedPosition()) {
                                return;
                            }

                            AvatarItem clickedItem;
                            AvatarFrameAdapter currentAdapter = AvatarFrameEditDialog.this.getAdapter();
                            List items;
                            if (currentAdapter != null) {
                                items = currentAdapter.getItems();
                            } else {
                                items = null;
                            }

                            if (items != null) {
                                // Adapter positions run one ahead of list indices, so tapping
                                // position 3 reads items[2].
                                clickedItem = (AvatarItem) items.get(position - 1);
                            } else {
                                clickedItem = null;
                            }

                            // clickedItem is null only when no list is loaded; every step below
                            // tolerates that.
                            if (clickedItem != null) {
                                clickedItem.setSelect(true);
                            }

                            // The head preview shows the tapped frame even when it is locked or
                            // already in use.
                            AvatarFrameEditDialog.this.showFrame(clickedItem != null ? clickedItem.getFrameUrl() : null);
                            // Locked or in-use frames cannot be applied, so the button is hidden
                            // for them. Otherwise the button shows and this frame becomes the one
                            // it applies.
                            if (clickedItem != null && clickedItem.getLocked() || clickedItem != null && clickedItem.getUse()) {
                                TextView useButton = AvatarFrameEditDialog.this.getUseButton();
                                if (useButton != null) {
                                    useButton.setVisibility(View.GONE);
                                }
                            } else {
                                TextView useButton = AvatarFrameEditDialog.this.getUseButton();
                                if (useButton != null) {
                                    useButton.setVisibility(View.VISIBLE);
                                }

                                AvatarFrameEditDialog.this.setSelectedItem(clickedItem);
                            }

                            AvatarFrameAdapter changedAdapter = AvatarFrameEditDialog.this.getAdapter();
                            if (changedAdapter != null) {
                                // Redraws the tapped cell so AvatarHolder picks up its new select
                                // flag.
                                changedAdapter.notifyItemChanged(position);
                            }

                            if (clickedItem != null) {
                                AvatarListener listener = AvatarFrameEditDialog.this.getCallback();
                                if (listener != null) {
                                    // onAvatarClicked fires for every tapped frame, locked or not.
                                    listener.onAvatarClicked(clickedItem);
                                }
                            }

                            // The old highlight is cleared after the new one is set. On the first
                            // tap selectedPosition is -1, so -2 fails the check and nothing is
                            // cleared.
                            if (AvatarFrameEditDialog.this.getSelectedPosition() - 1 >= 0) {
                                AvatarItem previousItem;
                                currentAdapter = AvatarFrameEditDialog.this.getAdapter();
                                if (currentAdapter != null) {
                                    items = currentAdapter.getItems();
                                } else {
                                    items = null;
                                }

                                if (items != null) {
                                    // Same one-position shift as above, applied to the previous
                                    // position.
                                    previousItem = (AvatarItem) items.get(AvatarFrameEditDialog.this.getSelectedPosition() - 1);
                                } else {
                                    previousItem = null;
                                }

                                if (previousItem != null) {
                                    previousItem.setSelect(false);
                                }

                                currentAdapter = AvatarFrameEditDialog.this.getAdapter();
                                if (currentAdapter != null) {
                                    currentAdapter.notifyItemChanged(AvatarFrameEditDialog.this.getSelectedPosition());
                                }
                            }

                            // Recorded last so that the block above still sees the previous
                            // position.
                            AvatarFrameEditDialog.this.setSelectedPosition(position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        Intrinsics.checkParameterIsNotNull(view, "view");
                    }
                }));
        // Attached after the listeners. The adapter is still empty here, since its list arrives
        // later through loadData.
        listView.setAdapter(this.adapter);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                AvatarFrameEditDialog.this.dismiss();
            }
        });
        TextView button = this.useButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // Taps that isFastClick reports as too quick are dropped, so a double tap does
                    // not send the request twice.
                    if (!ClickDebouncer.isFastClick(v)) {
                        AvatarItem selected = AvatarFrameEditDialog.this.getSelectedItem();
                        // Nothing is sent until a frame has been chosen.
                        if (selected != null) {
                            AvatarFrameEditDialog.this.purchaseAvatar(selected);
                        }
                    }
                }
            });
        }

        ItemVisibilityTracker helper = new ItemVisibilityTracker();
        // items already reported as visible, so each is reported once
        final Set visibleItems = new HashSet();
        // Only frame cells are reported, never the header at position 0.
        helper.attach(listView, new ItemVisibilityListener() {
            @Override
            public final void onItemViewVisible(boolean visible, int position) {
                if (position != 0) {
                    List items;
                    AvatarItem item;
                    if (visible) {
                        AvatarFrameAdapter currentAdapter = AvatarFrameEditDialog.this.getAdapter();
                        if (currentAdapter != null) {
                            items = currentAdapter.getItems();
                        } else {
                            items = null;
                        }

                        if (items != null) {
                            item = (AvatarItem) items.get(position - 1);
                        } else {
                            item = null;
                        }

                        if (item == null) {
                            return;
                        }

                        // add returns false when an equal item is already in the set, so each item
                        // triggers onAvatarSelected at most once per created view.
                        if (!visibleItems.add(item)) {
                            return;
                        }

                        AvatarListener listener = AvatarFrameEditDialog.this.getCallback();
                        if (listener != null) {
                            // Fires only as a cell becomes visible; cells leaving the screen are
                            // ignored.
                            listener.onAvatarSelected(item);
                        }
                    }
                }

            }
        });
        // The grid starts with only the header row, no selection and no use button; the real list
        // arrives through loadData.
        this.adapter.setItems(null);
        this.clearSelection();
        this.hideUseButton();
        this.loadData();
    }

    private final void hideUseButton() {
        TextView button = this.useButton;
        if (button != null) {
            button.setVisibility(View.GONE);
        }

    }

    /**
     * Resets only the position; selectedItem and the items' select flags are left as they are.
     */
    private final void clearSelection() {
        this.selectedPosition = -1;
    }

    /**
     * Fills the head, nickname and level from a server response. The level view gets the number as
     * text and a background that LevelBadgeFactory picks for that level.
     */
    private final void showUserDetail(UserDetailRsp rsp) {
        LiveNormalHeadView head = this.headView;
        if (head != null) {
            User user = rsp.getUser();
            Intrinsics.checkExpressionValueIsNotNull(user, "rsp.user");
            String avatar = user.getAvatar();
            user = rsp.getUser();
            Intrinsics.checkExpressionValueIsNotNull(user, "rsp.user");
            String frameUrl = user.getFrameUrl();
            head.updateHeadWithFrame(avatar, frameUrl);
        }

        TextView textView = this.nameView;
        if (textView != null) {
            User user = rsp.getUser();
            Intrinsics.checkExpressionValueIsNotNull(user, "rsp.user");
            textView.setText(user.getNickName());
        }

        textView = this.levelView;
        if (textView != null) {
            User user = rsp.getUser();
            Intrinsics.checkExpressionValueIsNotNull(user, "rsp.user");
            LevelDetail levelDetail = user.getLevelDetail();
            Intrinsics.checkExpressionValueIsNotNull(levelDetail, "rsp.user.levelDetail");
            int level = levelDetail.getLevel();
            textView.setText(String.valueOf(level));
        }

        textView = this.levelView;
        if (textView != null) {
            LevelBadgeFactory badgeFactory = LevelBadgeFactory.getInstance();
            User user = rsp.getUser();
            Intrinsics.checkExpressionValueIsNotNull(user, "rsp.user");
            LevelDetail levelDetail = user.getLevelDetail();
            Intrinsics.checkExpressionValueIsNotNull(levelDetail, "rsp.user.levelDetail");
            Drawable badge = badgeFactory.getLevelBackground(levelDetail.getLevel());
            textView.setBackground(badge);
        }

    }

    /**
     * Draws the locally held user. A null user changes nothing, a null nickname shows as empty
     * text, and a null levelDetail leaves the level view untouched.
     */
    private final void showUser(UserInfoHolder user) {
        if (user != null) {
            LiveNormalHeadView head = this.headView;
            if (head != null) {
                head.updateHeadWithFrame(user.avatarUrl, user.frameUrl);
            }

            TextView name = this.nameView;
            String nickName;
            if (name != null) {
                if (user.nickname != null) {
                    nickName = user.nickname;
                } else {
                    nickName = "";
                }

                name.setText(nickName);
            }

            if (user.levelDetail != null) {
                TextView level = this.levelView;
                LevelDetail levelDetail;
                if (level != null) {
                    levelDetail = user.levelDetail;
                    Intrinsics.checkExpressionValueIsNotNull(levelDetail, "user.levelDetail");
                    int levelValue = levelDetail.getLevel();
                    level.setText(String.valueOf(levelValue));
                }

                level = this.levelView;
                if (level != null) {
                    LevelBadgeFactory badgeFactory = LevelBadgeFactory.getInstance();
                    levelDetail = user.levelDetail;
                    Intrinsics.checkExpressionValueIsNotNull(levelDetail, "user.levelDetail");
                    Drawable badge = badgeFactory.getLevelBackground(levelDetail.getLevel());
                    level.setBackground(badge);
                }
            }
        }

    }

    /**
     * Changes only the frame on the head preview; the avatar picture stays.
     */
    private final void showFrame(String frameUrl) {
        LiveNormalHeadView head = this.headView;
        if (head != null) {
            head.showFrame(frameUrl);
        }

    }

    /**
     * User info and the frame list load independently, and neither waits for the other.
     */
    private final void loadData() {
        this.fetchUserInfo();
        this.fetchAvatarList();
    }

    private final void fetchUserInfo() {
        UserInfoHolder user = AppConfig.INSTANCE.getUserInfoHolder();
        // The cached user is drawn at once so the header is not empty while the request runs.
        this.showUser(user);
        // Fresh details are requested only while ChannelManager reports a connection; otherwise
        // the cached user stays.
        if (ChannelManager.instance.isConnected()) {
            ChatFlagStore.requestUserDetail(LiveSdk.getToken(), new ApiResultCallback() {

                @Override
                public void onResult(ApiKey apiKey, int eid, RspMsg response) {
                    Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    // Non-success codes are ignored, which leaves the cached user on screen.
                    if (response.getRspCode() == RspCode.RSP_SUCCESS) {
                        try {
                            final UserDetailRsp rsp = UserDetailRsp.parseFrom(response.getBody());
                            LiveNormalHeadView head = AvatarFrameEditDialog.this.getHeadView();
                            // A missing head view throws a NullPointerException, which the
                            // InvalidProtocolBufferException catch below does not handle.
                            if (head == null) {
                                Intrinsics.throwNpe();
                            }

                            // Posting through the head view runs the update on its UI thread. The
                            // new user is also stored in AppConfig, so the next fetchUserInfo
                            // starts from it.
                            head.post(new Runnable() {

                                @Override
                                public final void run() {
                                    Intrinsics.checkExpressionValueIsNotNull(rsp, "rsp");
                                    AvatarFrameEditDialog.this.showUserDetail(rsp);
                                    Intrinsics.checkExpressionValueIsNotNull(rsp, "rsp");
                                    AppConfig.INSTANCE.setUser(rsp.getUser());
                                }
                            });
                        } catch (InvalidProtocolBufferException e) {
                            // A body that does not parse is logged, and the cached user stays.
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onError(ApiKey apiKey, int errorCode, IMError error) {
                    Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
                    Intrinsics.checkParameterIsNotNull(error, "error");
                }
            });
        }

    }

    private final void fetchAvatarList() {
        AsyncTaskRunner.execute(new Runnable() {

            @Override
            public final void run() {
                try {
                    AvatarListRsp rsp = LiveApiFacade.LiveRmiClient.getAvatarList();
                    // rsp.getList() may be null; an empty list is used then so the None entry
                    // still appears.
                    List frames = rsp.getList();
                    // leading "None" entry that removes the frame
                    AvatarItem item = new AvatarItem();
                    item.setDesc("None");
                    if (frames == null) {
                        frames = new ArrayList();
                    }

                    // The first frame whose id equals usedFrame is marked in use; with no
                    // usedFrame, the None entry is marked instead. For example, frames [A, B] with
                    // usedFrame equal to B's id become [None, A, B] with B marked, shown at
                    // positions 1, 2 and 3 after the header.
                    if (rsp.getUsedFrame() != null) {
                        Iterator iterator = frames.iterator();
                        while (iterator.hasNext()) {
                            AvatarItem currentItem = (AvatarItem) iterator.next();
                            if (Intrinsics.areEqual(currentItem.getId(), rsp.getUsedFrame())) {
                                currentItem.setUse(true);
                                break;
                            }
                        }
                    } else {
                        item.setUse(true);
                    }

                    // Inserted after the scan, so the scan never looks at the None entry.
                    frames.add(0, item);
                    final List items = frames;

                    // If the head view is gone, the loaded list is dropped.
                    LiveNormalHeadView head = AvatarFrameEditDialog.this.getHeadView();
                    if (head != null) {
                        // The update is posted through the head view so setItems and
                        // notifyDataSetChanged run on the UI thread. Without a head view the grid is not updated.
                        head.post(new Runnable() {

                            @Override
                            public final void run() {
                                AvatarFrameAdapter adapterToRefresh = AvatarFrameEditDialog.this.getAdapter();
                                if (adapterToRefresh != null) {
                                    adapterToRefresh.setItems(items);
                                    adapterToRefresh.notifyDataSetChanged();
                                }

                            }
                        });
                    }
                } catch (MobileClientException e) {
                    // A failed request is logged, and the grid keeps whatever it showed before.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets the item as the frame in use, by id, off the main thread. On success it resets the selection, then on
     * the UI thread hides the button, reloads the user and the list so the new in-use mark comes from
     * the server, and tells the listener. On MobileClientException none of this happens.
     */
    private final void purchaseAvatar(final AvatarItem item) {
        // Runs through AsyncTaskRunner, so the request does not block the tap handler.
        AsyncTaskRunner.execute(new Runnable() {

            @Override
            public final void run() {
                try {
                    LiveApiFacade.LiveRmiClient.clearRecord(item.getId());
                    AvatarFrameEditDialog.this.clearSelection();
                    LiveNormalHeadView head = AvatarFrameEditDialog.this.getHeadView();
                    if (head != null) {
                        head.post(new Runnable() {

                            @Override
                            public final void run() {
                                AvatarFrameEditDialog.this.hideUseButton();
                                // loadData replaces the whole list with fresh items from the
                                // server, so no old select flag survives the reload.
                                AvatarFrameEditDialog.this.loadData();
                                AvatarListener listener = AvatarFrameEditDialog.this.getCallback();
                                if (listener != null) {
                                    listener.onAvatarDownloaded(item);
                                }
                            }
                        });
                    }
                } catch (MobileClientException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void clearCache() {
        // Empties the view cache map when one exists; onDestroyView calls this after the base
        // class has torn the view down.
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }
}
