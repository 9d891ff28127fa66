/*
 * Shows up to four link-mic video slots and keeps two user lists: pending link requests and
 * accepted linkers. onAttach must run first, since later calls use the activity, room info and
 * tips view it stores. Join and exit notices add users to or remove them from the request list and
 * show the tips view or update the open request dialog. Accepting a request in the dialog reserves
 * a slot, and a successful server reply moves the user to the accepted list. showLMView later puts
 * the remote SurfaceView into that slot, and userLeaveRoom frees it. Every server reply is
 * re-posted onto the main looper before it touches the lists or the views.
 */
package com.talnero.full_live.ui.widget.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.LinkMicManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.ui.widget.dialog.ConnectDialogFragment;
import com.talnero.full_live.ui.widget.dialog.KickOutDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Link mic list view.
 */
public class LMListView extends LinearLayout {

    private String TAG = "LMListView";
    private TCVideoView mLMItemView1;
    private TCVideoView mLMItemView2;
    private TCVideoView mLMItemView3;
    private TCVideoView mLMItemView4;
    /**
     * Owns the four AGTCVideoView slots, which are reserved, filled and recycled by user id.
     */
    private AGTCVideoViewMgr mVideoViewMgr;
    private TXRoomInfo mRoomInfo;

    private FragmentActivity mActivity;
    private boolean isAG;
    private View mConnectTips;
    /**
     * Accepted linkers, whose size is checked against MAX_LINKER before a new request is accepted.
     */
    private List<User> mAnchorUserList = new ArrayList<>();
    /**
     * Pending requests: addConnect avoids duplicates with User.equals, but removeConnect matches
     * on uid only.
     */
    private List<User> mRequestUserList = new ArrayList<>();
    private ConnectDialogFragment mConnectFragment;
    private boolean mLinkEnable = true;
    private int MAX_LINKER = 4; // 观众 连麦数量限制
    /**
     * LinkMicManager replies are posted through this handler, so the lists, the dialog and the
     * views are only changed on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public LMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * initiate the view
     */
    private void initView(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as root attaches the layout's children directly to this LinearLayout, and
        // the four ids become slots in list order.
        View root = inflater.inflate(R.layout.lm_view, this);
        List<AGTCVideoView> videoViewList = new ArrayList<>();
        videoViewList.add((AGTCVideoView) root.findViewById(R.id.video_view_link_mic_1));
        videoViewList.add((AGTCVideoView) root.findViewById(R.id.video_view_link_mic_2));
        videoViewList.add((AGTCVideoView) root.findViewById(R.id.video_view_link_mic_3));
        videoViewList.add((AGTCVideoView) root.findViewById(R.id.video_view_link_mic_4));
        // Both kick and exit-link taps on a slot lead to the same two-step confirmation for that
        // user id.
        mVideoViewMgr = new AGTCVideoViewMgr(videoViewList, new AGTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                Log.d(TAG, "onKickUser: " + userId);
                showConfigDialog(userId);
            }

            @Override
            public void onExitLink(String userId) {
                Log.d(TAG, "onKickUser: " + userId);
                showConfigDialog(userId);
            }
        });
    }

    /**
     * Prepare
     * @param activity supporting fragment activity
     * @param roomInfo room info
     * @param connectTips tips view
     * @param isAG AG flag
     * @param linkEnable 连麦开关
     */
    public void onAttach(FragmentActivity activity, TXRoomInfo roomInfo, View connectTips, boolean isAG, boolean linkEnable){
        // Must be called before any notice or showConnectListView, because addConnect and
        // showConnectListView dereference mConnectTips and mActivity.
        mActivity = activity;
        mRoomInfo = roomInfo;
        this.isAG = isAG;
        mConnectTips = connectTips;
        mLinkEnable = linkEnable;
        Logger.info(TAG, "mLinkEnable " + mLinkEnable);
    }

    /**
     * 连麦状态变化
     * @param notice 消息内容
     * @param style 消息样式
     */
    public void onReceiveAudienceStatusChange(LinkerNotice notice, MsgStyle style) {
        Logger.info(TAG, "onReceiveAudienceStatusChange " + notice.getStatus() + " UID " + notice.getUser().getUid());
        // While linking is off, join notices are dropped, not queued, so requests sent during that
        // time are lost.
        if (!mLinkEnable) {
            return;
        }
        if (!notice.hasUser()) {
            return;
        }
        // Any status other than join or exit is ignored.
        if (notice.getStatus() == LinkerNotice.LinkerStatus.STATUS_JOIN) {
            addConnect(notice.getUser());
        } else if (notice.getStatus() == LinkerNotice.LinkerStatus.STATUS_EXIT) {
            removeConnect(notice.getUser());
        }
    }

    public void addConnect(User user) {
        // When the dialog is open, the user goes straight into it and the tips view stays hidden;
        // otherwise the tips view signals a new request. In both cases the list is updated.
        if (mConnectFragment != null && mConnectFragment.isShow()) {
            mConnectFragment.addUser(user);
            mConnectTips.setVisibility(GONE);
        } else {
            mConnectTips.setVisibility(VISIBLE);
        }
        if (!mRequestUserList.contains(user)) {
            mRequestUserList.add(user);
        }
    }

    public void removeConnect(User user) {
        if (mConnectFragment != null && mConnectFragment.isShow()) {
            mConnectFragment.removeUser(user);
            mConnectTips.setVisibility(GONE);
        }
        // Only the first entry with a matching uid is removed. Stopping with break right after the
        // removal also keeps the enhanced-for iterator from throwing
        // ConcurrentModificationException.
        for (User targetUser : mRequestUserList) {
            if (targetUser.getUid().equals(user.getUid())) {
                mRequestUserList.remove(targetUser);
                break;
            }
        }
    }

    /**
     * 展示申请连麦列表
     */
    public void showConnectListView() {
        // Any earlier dialog is torn down, so only one dialog and one set of listeners stay live.
        if (mConnectFragment != null) {
            mConnectFragment.onDestroy();
            mConnectFragment = null;
        }
        mConnectFragment = new ConnectDialogFragment(mRequestUserList, mLinkEnable);
        mConnectFragment.addListener(new ConnectDialogFragment.OnItemClickListener() {
            /**
             * 回调连麦
             * @param user 观众user相关信息
             */
            @Override
            public void onItemClick(final User user) {
                // Short-circuit order matters: a slot is reserved only when fewer than MAX_LINKER
                // users are accepted. For example, with 3 accepted users, 3 < 4, so
                // preApplyVideoView runs and a null result still blocks the request.
                if (mAnchorUserList.size() >= MAX_LINKER || mVideoViewMgr.preApplyVideoView(user.getUid()) == null) {
                    ToastUtils.show(getContext().getString(R.string.trtcliveroom_connect_no_places_tips), Toast.LENGTH_SHORT);
                    return;
                }
                // 回调连麦
                LinkMicManager.respondLinkRequest(user, true, new LinkMicManager.Callback() {
                    @Override
                    public void onCallback(final int code, String message) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 0) {
                                    // On success the user moves from the request list to the
                                    // accepted list, and the reserved slot waits for showLMView to
                                    // fill it.
                                    removeConnect(user);
                                    mAnchorUserList.add(user);
                                } else {
                                    // A slot set aside for this user and not yet shown is freed.
                                    AGTCVideoView reserved = mVideoViewMgr.getBindView(user.getUid());
                                    if (reserved != null && !reserved.isUsed) {
                                        mVideoViewMgr.recycleVideoView(user.getUid());
                                    }
                                    ToastUtils.show(getContext().getString(R.string.trtcliveroom_connect_audience_left_tips), Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }
                });
            }

            /**
             * 开关连麦开关
             * @param checked true 开启连麦，false关闭连麦
             */
            @Override
            public void onCheckedChange(final boolean checked) {
                // Reselecting the current state makes no server call.
                if (checked == mLinkEnable) {
                    return;
                }
                // The local flag switches only once the server accepts the change.
                LinkMicManager.setLinkEnable(mRoomInfo.ownerId, checked, new LinkMicManager.Callback() {
                    @Override
                    public void onCallback(final int code, String message) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (code != 0) {
                                    return;
                                }
                                mLinkEnable = checked;
                                // Turning linking off drops every pending request from the list
                                // and the dialog and hides the tips view.
                                if (!mLinkEnable) {
                                    mRequestUserList.clear();
                                    if (mConnectFragment != null) {
                                        mConnectFragment.clear();
                                    }
                                    mConnectTips.setVisibility(GONE);
                                }
                            }
                        });
                    }
                });
            }
        });
        mConnectFragment.show(mActivity.getSupportFragmentManager(), "connect");
        // The tips view is hidden because the dialog now lists the pending requests.
        mConnectTips.setVisibility(GONE);
    }

    /**
     * 用户userId获取相应User
     */
    private void showConfigDialog(String userId) {
        // Null ids are ignored. findConnectUser returns a User on every path, so the kick dialog
        // opens even for an id that is not in the accepted list.
        if (null != userId) {
            final User user = findConnectUser(userId);
            if (user != null) {
                Log.d(TAG, "onKickUser: " + user.toString());
                KickOutDialog kickOutDialog = new KickOutDialog(getContext(), user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The kick dialog's action leads to a second yes/no confirmation in the
                        // User overload.
                        showConfigDialog(user);
                    }
                });
                kickOutDialog.show();
            }
        }
    }

    /**
     * 断开和踢出逻辑操作
     */
    private void showConfigDialog(final User user) {
        Log.d(TAG, "onKickUser: " + user.toString());
        new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(getContext().getString(R.string.trtcliveroom_kick_out_anchor, user.getNickName()))
                .setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The kick is only requested after the user confirms with yes, and dismiss
                        // runs first so the dialog closes whatever the server answers.
                        LinkMicManager.kickLinker(user, new LinkMicManager.Callback() {
                            @Override
                            public void onCallback(final int code, String message) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The slot is recycled only when the kick request
                                        // succeeds.
                                        if (code == 0) {
                                            // Only the slot is freed here; the user's entry in
                                            // mAnchorUserList is removed in userLeaveRoom.
                                            mVideoViewMgr.recycleVideoView(user.getUid());
                                        }
                                    }
                                });
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 在已有连麦用户列表里寻找
     */
    private User findConnectUser(String userId) {
        // Both an empty list and a missing uid give a new User that carries only the uid.
        if (mAnchorUserList == null || mAnchorUserList.size() == 0) {
            return User.newBuilder().setUid(userId).build();
        }
        for (User user : mAnchorUserList) {
            if (user.getUid().equals(userId)) {
                return user;
            }
        }
        return User.newBuilder().setUid(userId).build();
    }

    /**
     * 将连麦用户的画面添加至对应的AGTCVideoView供渲染
     */
    public void showLMView(String userId, int playUrl, SurfaceView agView) {
        Log.d(TAG, "onAnchorEnter:  " + userId);
        User user = null;
        // The accepted user is looked up by uid so that any leftover request for the same user can
        // be cleared from the list and the dialog.
        for (User tempUser : mAnchorUserList) {
            if (tempUser.getUid().equals(userId)) {
                user = tempUser;
                break;
            }
        }
        if (user != null) {
            mRequestUserList.remove(user);
            if (mConnectFragment != null) {
                mConnectFragment.removeUser(user);
            }
        }
        if (user == null) {
            // A user who is not in the accepted list still gets a slot, labelled with an empty
            // nickname.
            user = User.newBuilder().setUid(userId).setNickName("").build();
        }
        Log.v(TAG, user.toString());

        AGTCVideoView videoView;
        videoView = mVideoViewMgr.applyVideoView(user.getUid(), String.valueOf(user.getNickName()));

        // When no slot can be applied for, the SurfaceView is not attached anywhere.
        if (videoView == null) {
            return;
        }
        videoView.getFlAgView().addView(agView);
        videoView.getFlAgView().setVisibility(VISIBLE);
        // setZOrderOnTop makes the surface draw above the window, so the remote video is not
        // hidden behind other views.
        agView.setZOrderOnTop(true);
    }

    /**
     * 移除离开的用户
     */
    public void userLeaveRoom(String userId) {
        User user = null;
        for(User tempUser : mAnchorUserList){
            if(tempUser.getUid().equals(userId)){
                user = tempUser;
                break;
            }
        }
        // Removal from the accepted list depends on the uid being found, but the slot is recycled
        // for the id either way.
        if (user != null) {
            mAnchorUserList.remove(user);
        }
        Logger.info(TAG, "userLeaveRoom " + userId + " mAnchorUserList " + mAnchorUserList.size());
        mVideoViewMgr.recycleVideoView(userId);
    }

    public boolean getLinkEnable() {
        return mLinkEnable;
    }

    public List<User> getAnchorUserList(){
        // Returns the live list, so callers that change it change this view's own state.
        return mAnchorUserList;
    }
}
