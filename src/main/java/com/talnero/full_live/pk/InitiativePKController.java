/*
 * Runs the inviting side of an anchor PK. A list dialog of other anchors lets the user pick one,
 * who is stored as the PKer. requestPKInRemote sends the invitation, and a 15000 ms timer then
 * clears the attempt if no PK id has arrived by the time it fires. When the PKer enters, a posted
 * step marks the list item as status 2, shows the end button and switches the video controller to
 * the PKer. The clean-up methods cancel the timer, set the item back to status 0, post the UI
 * reset and call the base resetToInit, in that order.
 */
package com.talnero.full_live.pk;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.Subscription;
import com.talnero.full_live.stats.LiveStats;
import com.talnero.full_live.ui.widget.dialog.PKListDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class InitiativePKController extends AbsPKController {

    PKListDialog mPkListDialog;
    /**
     * RTC type handed to the list dialog when it is first built.
     */
    String mRtcType;
    /**
     * Built on the first invite and reused afterwards, so resetCountDown cancels the same instance
     * that was posted.
     */
    Runnable mInviteTimeOutRunnable;
    /**
     * List entry of the anchor being invited; its mPkStatus goes to 1 on invite, 2 when the PKer
     * enters and 0 on reset.
     */
    AnchorSettings mPKerSetting;
    private IPKContract.IPKPresenter mPkPresenter;

    public InitiativePKController(Context context, IPKContract.IPKPresenter presenter, PKHandler handler,
                                  TXRoomInfo roomInfo, AnchorSettings selfData, AnchorVideoController uiController,
                                  View endPkBtn, String RtcType) {
        super(context, presenter, handler, roomInfo, selfData, uiController, endPkBtn);
        mRtcType = RtcType;
    }

    /**
     * The dialog and its click listener are created only on the first call; later calls show the
     * same instance again, so the constructor arguments, including the allow flag, are read once.
     */
    public void showPKList() {
        if (mPkListDialog == null) {
            // PK counts as allowed only when own settings exist and mAllowPk equals 1; null
            // settings or any other value pass false.
            mPkListDialog = new PKListDialog(mSelfSettings != null && 1 == mSelfSettings.mAllowPk, mRtcType, mSelfSettings, mCurrentRoom);
            mPkListDialog.setItemClickListener(new PKListDialog.ItemClickListener() {
                @Override
                public void onItemClick(AnchorSettings itemData) {
                    if (itemData == null || itemData.getSubscription() == null) {
                        return;
                    }

                    LiveStats.beylaClickReport("/live_start_camera/pk_request_box/invite", getItemJson(itemData.getmUserId()), "", "", getPortal());
                    Subscription subscription = itemData.getSubscription();
                    // Kept so the invited item's status can move to 2 when the PKer enters and
                    // back to 0 in resetDialogList.
                    // Only invite when the anchor is not already in a PK
                    if (itemData.mPkStatus == 0) {
                        // mPKer and mPKerSetting are replaced only while no PK id is set; with a
                        // PK running, inviteOtherJoinPk below just shows a toast and returns.
                        if (mPkId == null) {
                            mPKerSetting = itemData;
                            mPKer = User.newBuilder().setUid(itemData.getmUserId()).setAvatar(subscription.avatar).setNickName(subscription.name).build();
                        }
                        inviteOtherJoinPk(itemData);
                    }
                }
            });
        }

        // mContext must be a FragmentActivity, otherwise this cast throws ClassCastException.
        FragmentActivity fragmentActivity = (FragmentActivity) mContext;
        mPkListDialog.show(fragmentActivity.getSupportFragmentManager(), "pk-list-dialog");
    }


    //item_data中则需要加入account_id
    private JSONObject getItemJson(String accountId) {
        // Fills the stats payload from the current room, the own subscription and the given
        // account id; a JSONException is printed, and the partly filled object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", mCurrentRoom.roomId);
            jsonObject.put("stream_id", mCurrentRoom.streamId);
            jsonObject.put("subscription_id", mSelfSettings.getSubscriptionId());
            jsonObject.put("account_id", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Expects mPKer to be set already, as the list click does, because its uid is sent with the
     * request.
     */
    public void inviteOtherJoinPk(final AnchorSettings pkSetting) {
        if (mPkId != null) {
            ToastUtils.show("You are pking", Toast.LENGTH_SHORT);
            return;
        }
        // Status 1 marks the entry as invited before the dialog is refreshed and closed.
        pkSetting.mPkStatus = 1;
        if (mPkListDialog != null) {
            mPkListDialog.refresh(false);
            mPkListDialog.dismiss();
        }

        mPKerRoomId = String.valueOf(pkSetting.getmRoomId());
        requestPKInRemote(true, mPKer.getUid());

        // The runnable is created once, and its mPkId check means the timeout only cleans up when
        // the other side never opened the PK.
        if (mInviteTimeOutRunnable == null) {
            mInviteTimeOutRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mPkId == null) {
                        cleanForPKNotStarted();
                        ToastUtils.show("The host refuse your request", Toast.LENGTH_SHORT);
                    }
                }
            };
        }
        // Reposted with a 15000 ms delay on each invite; joinRoom and both clean-up paths cancel
        // it through resetCountDown.
        postToHandlerDelay(mInviteTimeOutRunnable, 15000);
        ToastUtils.show("Waiting for reception...", Toast.LENGTH_SHORT);
    }

    @Override
    public void joinRoom() {
        Logger.debug("AbsPKController", "InitiativePKController joinRoom");
        // The timer is cancelled before joining so it cannot tear down a PK that is starting.
        resetCountDown();
        super.joinRoom();
    }

    @Override
    protected void changeUIAfterPKerEnterRoom(final int uid) {
        // Runs through the handler. If mPKer or mPKerRoomId has been cleared before the step runs,
        // the PK is torn down instead of switching the view.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                Logger.debug("AbsPKController", "InitiativePKController changeUIAfterPKerEnterRoom");
                if (mPKerSetting != null) {
                    mPKerSetting.mPkStatus = 2;
                    if (mPkListDialog != null) {
                        mPkListDialog.refresh(true);
                    }
                }
                if (mEndPkBtn != null) {
                    mEndPkBtn.setVisibility(View.VISIBLE);
                }
                if (mUIController != null) {
                    if (mPKer != null && mPKerRoomId != null) {
                        mUIController.updateParams(mPKer, mPKerRoomId);
                        mUIController.changeConnectingToPKer(uid);
                    } else {
                        cleanForRealPK();
                    }
                }
            }
        });
    }

    @Override
    public void cleanForPKNotStarted() {
        // Returns once a PK id exists, so a late timeout cannot undo a PK that has begun.
        if (mPkId != null) {
            return;
        }
        Logger.debug("AbsPKController", "InitiativePKController cleanForPKNotStarted");
        // The timer and list state are reset at once, while the dialog update is only posted and
        // so runs after resetToInit has cleared the base state.
        resetCountDown();
        resetDialogList();
        resetUIFromPKNotStart();
        resetToInit();
    }

    @Override
    public void cleanForRealPK() {
        Logger.debug("AbsPKController", "InitiativePKController cleanForRealPK");
        resetCountDown();
        resetDialogList();
        resetUIFromPKing();
        resetToInit();
    }

    @Override
    protected void resetUIFromPKNotStart() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                Logger.debug("AbsPKController", "InitiativePKController resetUIFromPKNotStart");
                if (mPkListDialog != null) {
                    mPkListDialog.refresh(true);
                    mPkListDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void resetUIFromPKing() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                Logger.debug("AbsPKController", "InitiativePKController resetUIFromPKing");
                if (mPkListDialog != null) {
                    mPkListDialog.refresh(true);
                    mPkListDialog.dismiss();
                }
                if (mUIController != null) {
                    mUIController.changePKToNormal();
                }
                if (mEndPkBtn != null) {
                    mEndPkBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    void resetCountDown() {
        Logger.debug("AbsPKController", "InitiativePKController resetCountDown");
        cancelRunnable(mInviteTimeOutRunnable);
    }

    /**
     * Puts the invited entry back to status 0 so it can be invited again, then drops the
     * reference.
     */
    void resetDialogList() {
        Logger.debug("AbsPKController", "InitiativePKController resetDialogList");
        if (mPKerSetting != null) {
            mPKerSetting.mPkStatus = 0;
        }
        mPKerSetting = null;
    }

    /**
     * Portal label sent with every stats report from this controller.
     */
    protected String getPortal() {
        return "agora-camera";
    }

}
