/*
 * Runs the receiving side of an anchor PK. showInviteDialog stores the inviter and the notice's
 * seq and posts a dialog whose accept and refuse answers go to the presenter's handlePkJoin. Two
 * seq fields make sure each invitation is accepted at most once. When the PKer enters, a posted
 * step shows the end button and both streams, or stops the PK if inviter data is missing. The
 * clean-up methods post a dialog dismissal or a return to the normal view, then zero both seqs and
 * reset the base state.
 */
package com.talnero.full_live.pk;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.stats.LiveStats;
import com.talnero.livesdk.widget.dialog.PKDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PassivePKController extends AbsPKController {

    /**
     * Seq of the invitation last answered by accept; refusing leaves it unchanged.
     */
    int mLastSeq; //上次处理的seq
    /**
     * Seq of the most recent invitation received.
     */
    int mLatestSeq; //最新处理的seq
    PKDialog mPKDialog;

    public PassivePKController(Context context, IPKContract.IPKPresenter presenter, PKHandler handler,
                               TXRoomInfo roomInfo, AnchorSettings selfData,
                               AnchorVideoController uiController, View endPkBtn) {
        super(context, presenter, handler, roomInfo, selfData, uiController, endPkBtn);
    }

    public void showInviteDialog(final AnchorAskForJoinNotice notice, int seq) {
        if (notice == null) {
            return;
        }

        // Stored before the checks below, so the seq and room id change even when no dialog is
        // shown.
        mLatestSeq = seq;
        mPKerRoomId = notice.getRoomId();
        mPKer = notice.getUser();
        // Returns without a dialog when the notice has no user or the end button is missing.
        if (mPKer == null) {
            return;
        }

        if (mEndPkBtn == null) {
            return;
        }

        // Copied into finals so the posted runnable and the dialog listener keep this inviter even
        // if mPKer changes later.
        final String inviterAnchorId = mPKer.getUid();
        final String inviterAvatarUrl = mPKer.getAvatar();
        final String inviterUserName = mPKer.getNickName();

        LiveStats.beylaShowReport("/live_start_camera/pk_invited_box/x", getItemJson(mPKer.getUid()), "", "", getPortal());
        postToHandler(new Runnable() {
            @Override
            public void run() {
                showPKDialog(inviterAnchorId, inviterAvatarUrl, inviterUserName);
            }
        });
    }

    private JSONObject getItemJson(String accountId) {
        // Same payload as on the inviting side: room, stream, own subscription and the given
        // account id, returned even after a JSONException.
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

    private void showPKDialog(final String inviterAnchorId, String inviterAvatarUrl, String inviterUserName) {
        // The dialog is created once and reused; its listener is set again for each invitation.
        if (mPKDialog == null) {
            mPKDialog = new PKDialog();
        }
            mPKDialog.setListener(new PKDialog.PKDialogListener() {
                @Override
                public void onAllow() {

                    // For example, with last 3 and latest 4, the first accept sees 3 < 4, sends
                    // the acceptance and sets last to 4; a second tap sees 4 < 4 as false and only
                    // shows the toast.
                    if (mLastSeq < mLatestSeq) {
                        mLastSeq = mLatestSeq;
                        mPresenter.handlePkJoin(mCurrentRoom.streamId,
                                String.valueOf(mCurrentRoom.roomId), inviterAnchorId, true);
                    } else {
                        // An equal or older seq sends nothing; the fields are still synced.
                        mLastSeq = mLatestSeq;
                        ToastUtils.show("The host refuse your request", Toast.LENGTH_SHORT);
                    }
                    LiveStats.beylaClickReport("/live_start_camera/pk_invited_box/accept", getItemJson(inviterAnchorId), "", "", getPortal());

                }

                @Override
                public void onRefuse() {
                    LiveStats.beylaClickReport("/live_start_camera/pk_invited_box/cancel", getItemJson(inviterAnchorId), "", "", getPortal());
                    ToastUtils.show("You have refused the request", Toast.LENGTH_SHORT);
                    // A refusal is sent on every tap and leaves the seq fields unchanged.
                    mPresenter.handlePkJoin(mCurrentRoom.streamId,
                            String.valueOf(mCurrentRoom.roomId), inviterAnchorId, false);
                }
            });

        // mContext must be a FragmentActivity, otherwise this cast throws ClassCastException.
        FragmentActivity fragmentActivity = (FragmentActivity) mContext;
        // The avatar is the current user's as AppConfig holds it.
        mPKDialog.setDuelInfo(inviterAvatarUrl, AppConfig.INSTANCE.getUserInfoHolder().avatarUrl, inviterUserName);
        mPKDialog.show(fragmentActivity.getSupportFragmentManager(), "pk-dialog");
    }

    @Override
    protected void changeUIAfterPKerEnterRoom(final int uid) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (mEndPkBtn != null) {
                    mEndPkBtn.setVisibility(View.VISIBLE);
                }
                // Both streams are shown only when the controller, the inviter and the room id are
                // all present; otherwise stopPKWhenJoinFailed ends the PK.
                if (mUIController != null && mPKer != null && mPKerRoomId != null) {
                    Logger.debug("AbsPKController", "PassivePKController changeUIAfterPKerEnterRoom: showSelfAndPKer 成功");
                    mUIController.updateParams(mPKer, mPKerRoomId);
                    mUIController.showSelfAndPKer(uid);
                } else {
                    Logger.debug("AbsPKController", "PassivePKController changeUIAfterPKerEnterRoom: showSelfAndPKer 失败");
                    stopPKWhenJoinFailed();
                }
            }
        });

    }

    @Override
    public void cleanForPKNotStarted() {
        // Unlike the inviting side, there is no timer or list entry to reset and no PK id check.
        Logger.debug("AbsPKController", "PassivePKController cleanForPKNotStarted");
        resetUIFromPKNotStart();
        resetToInit();
    }

    @Override
    public void cleanForRealPK() {
        Logger.debug("AbsPKController", "PassivePKController cleanForRealPK");
        resetUIFromPKing();
        resetToInit();
    }

    @Override
    protected void resetUIFromPKNotStart() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                Logger.debug("AbsPKController", "PassivePKController resetUIFromPKNotStart");
                if (mPKDialog != null) {
                    // dismissAllowingStateLoss does not throw if the activity state has already
                    // been saved by the time this posted runnable runs.
                    mPKDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void resetUIFromPKing() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                Logger.debug("AbsPKController", "PassivePKController resetUIFromPKing");
                // Returns to the normal view and hides the end button only when both references
                // exist.
                if (mUIController != null && mEndPkBtn != null) {
                    mUIController.changePKToNormal();
                    mEndPkBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void resetToInit() {
        Logger.debug("AbsPKController", "PassivePKController resetToInit");
        // Zeroing both seqs lets the next invitation with a seq above 0 be accepted.
        mLatestSeq = 0;
        mLastSeq = 0;
        super.resetToInit();
    }

    protected String getPortal() {
        return "agora-camera";
    }

}
