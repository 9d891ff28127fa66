/*
 * Switches the host's video area between plain local video, a connecting split, and a split with
 * the pker's remote video, recording which one in mCurrentView. For the PK layouts it moves
 * mLocalContainer into a Pk2AnchorView inside the PKOutline's video container. changePKToNormal
 * puts the container back using the parent, index and layout params that showNormal captured, so
 * showNormal must run first. The class also maps PK data onto the outline from this account's side
 * and opens one rank dialog per outline side.
 */
package com.talnero.full_live.pk;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lenovo.anyshare.AccountManager;
import com.telrevan.live.proto.LiveAnchorPkData;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserCoinsTuple;
import com.talnero.full_live.ARTCManager;
import com.talnero.full_live.ui.widget.Pk2AnchorView;
import com.talnero.livesdk.live.pk.PkBoardAnchorDialog;
import com.talnero.livesdk.widget.pk.PKOutline;

import java.util.List;

public class AnchorVideoController {
    Context mContext;
    PKOutline mPKOutLine;
    FrameLayout mLocalContainer;
    Pk2AnchorView mPk2AnchorView;
    User mPKer;
    String mPKerRoomId;
    /**
     * 1 means plain local video, 2 the connecting split and 3 the split with remote video; several
     * methods return early when the state is already set.
     */
    int mCurrentView;
    /**
     * Captured once by storeCurrentParamsInNeed, together with the two fields below, and used by
     * changePKToNormal to restore the container.
     */
    ViewGroup.LayoutParams mLocalVideoParams;
    ViewGroup mLocalContainerParent;
    int mLocalContainerPositionInParent;
    LiveAnchorPkData mCurrentData;
    PkBoardAnchorDialog mLeftPkBoardDialog;
    PkBoardAnchorDialog mRightPkBoardDialog;
    /**
     * PK id passed to both rank dialogs, set through updatePKID.
     */
    String mPKId;

    public AnchorVideoController(Context context, FrameLayout container, PKOutline outline) {
        mContext = context;
        mLocalContainer = container;
        mPKOutLine = outline;
        // A left rank click opens dialog mode 0 and a right rank click opens mode 1; joiner and
        // mute clicks do nothing here.
        mPKOutLine.setPKClickListener(new PKOutline.PKClickListener() {
            @Override
            public void onLeftRankClick() {
                showPkDialog(0);
            }

            @Override
            public void onRightRankClick() {
                showPkDialog(1);
            }

            @Override
            public void onJoinerClick() {
            }

            @Override
            public void onRoomMuteClick() {
            }
        });
    }

    public void updateParams(User pker, String pkrRoomId) {
        mPKer = pker;
        mPKerRoomId = pkrRoomId;
        mPKOutLine.setChallengerInfo(mPKer);
    }

    public void updatePKData(LiveAnchorPkData pkData) {
        mCurrentData = pkData;
    }

    public void updatePKID(String pkId) {
        mPKId = pkId;
    }

    public void showNormal() {
        mCurrentView = 1;
        // Replaces the container's children with the local video from ARTCManager, then records
        // the original placement, which only happens on the first call.
        mLocalContainer.removeAllViews();
        mLocalContainer.addView(ARTCManager.getInstance().getLocalVideo(mContext));
        storeCurrentParamsInNeed();
    }

    public void showSelfAndConnecting() {
        if (mCurrentView == 2) {
            return;
        }
        mCurrentView = 2;
        // The -1 is never read, because the connecting branch ignores the id.
        showPKOutLine(true, -1);
    }

    public void showSelfAndPKer(int secondUserId) {
        mCurrentView = 3;
        showPKOutLine(false, secondUserId);
    }

    /**
     * Only swaps the other half of an existing split; without a Pk2AnchorView, nothing changes
     * except mCurrentView.
     */
    public void changeConnectingToPKer(int uid) {
        mCurrentView = 3;
        if (mPk2AnchorView != null) {
            mPk2AnchorView.setOtherView(ARTCManager.getInstance().getRemoteVideo(mContext, uid));
        }
    }

    public void changePKToNormal() {
        if (mCurrentView == 1) {
            return;
        }
        mCurrentView = 1;
        if (mPKOutLine == null) {
            return;
        }
        if (mPk2AnchorView != null) {
            mPk2AnchorView.removeAllViews();
        }
        // Emptying the split releases mLocalContainer. It is then detached from any remaining
        // parent and re-added at its stored index with its stored params, which stay null until
        // showNormal has run.
        if (mLocalContainer != null) {
            ViewGroup localVideoParent = (ViewGroup) mLocalContainer.getParent();
            if (localVideoParent != null) {
                localVideoParent.removeView(mLocalContainer);
            }
            mLocalContainer.setLayoutParams(mLocalVideoParams);
            mLocalContainerParent.addView(mLocalContainer, mLocalContainerPositionInParent);
        }
        mPKOutLine.setVisibility(View.GONE);
    }

    public void updatePKOutline(LiveAnchorPkData pkData) {
        if (mPKOutLine == null) {
            return;
        }

        int myScore;
        int otherScore;
        User otherUser;
        List<UserCoinsTuple> myRank = null;
        List<UserCoinsTuple> otherRank = null;
        // Whichever of the data's user and joiner is this account becomes the own side, so scores
        // and rank lists swap when this account is the joiner.
        if (TextUtils.equals(pkData.getUser().getUid(), AccountManager.getUserId())) {
            myScore = pkData.getUserReceiveCoin();
            otherScore = pkData.getJoinerReceiveCoin();
            otherUser = pkData.getJoiner();
            myRank = pkData.getUserRewardRankList();
            otherRank = pkData.getJoinerRewardRankList();
        } else {
            myScore = pkData.getJoinerReceiveCoin();
            otherScore = pkData.getUserReceiveCoin();
            otherUser = pkData.getUser();
            myRank = pkData.getJoinerRewardRankList();
            otherRank = pkData.getUserRewardRankList();
        }
        mPKOutLine.updateScore(myScore, otherScore);
        mPKOutLine.setChallengerInfo(otherUser);
        mPKOutLine.updateContributors(myRank, otherRank);
        mPKOutLine.updateRoundState(pkData.getStatus(), pkData.getPlanPunishTimeLength(), pkData.getPlanPkTimeLength(), pkData.getStartTime(), System.currentTimeMillis());
        // The flag is given from the user's side. When this account is the joiner, 1 and 2 are
        // swapped and other values are kept; for example, a flag of 1 becomes 2.
        int otherResult = pkData.getUserPkResultFlag();
        if (!TextUtils.equals(pkData.getUser().getUid(), AccountManager.getUserId())) {
            switch (pkData.getUserPkResultFlag()) {
                case 1:
                    otherResult = 2;
                    break;
                case 2:
                    otherResult = 1;
                    break;
                default:
                    break;
            }
        }
        // The round result is only shown for status 2 and above.
        if (pkData.getStatus() >= 2) {
            mPKOutLine.setRoundResult(otherResult);
        }
    }

    public void reset() {
        mPKOutLine.reset();
    }

    void showPKOutLine(boolean showConnecting, int otherUid) {
        setUpSelfInAnchorViewWithStatus(showConnecting, otherUid);
        if (mPKOutLine != null) {
            mPKOutLine.setChallengerInfo(mPKer);
            mPKOutLine.setVisibility(View.VISIBLE);
        }
    }

    void storeCurrentParamsInNeed() {
        if (mLocalVideoParams == null) {
            mLocalContainerParent = (ViewGroup) mLocalContainer.getParent();
            mLocalContainerPositionInParent = mLocalContainerParent.indexOfChild(mLocalContainer);
            mLocalVideoParams = mLocalContainer.getLayoutParams();
        }
    }

    void setUpSelfInAnchorViewWithStatus(boolean isConnecting, int id) {
        // The split view is built once at full size and replaces whatever the outline's video
        // container held. Later calls reuse it and only reset its two halves.
        if (mPk2AnchorView == null) {
            mPk2AnchorView = new Pk2AnchorView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPk2AnchorView.setLayoutParams(params);

            ViewGroup parent = mPKOutLine.getVideoContainer();
            parent.removeAllViews();
            parent.addView(mPk2AnchorView);
        }
        mPk2AnchorView.setSelfView(mLocalContainer);
        if (isConnecting) {
            mPk2AnchorView.showConnectingView();
        } else {
            mPk2AnchorView.setOtherView(ARTCManager.getInstance().getRemoteVideo(mContext, id));
        }
    }

    void showPkDialog(int who) {
        // Needs updateParams to have set the pker. Each dialog is built on first use with its mode
        // fixed, while host, guest and PK id are refreshed on every show.
        if (mContext == null || mPKer == null) {
            return;
        }
        // who 0 opens the left board, and any other value opens the right one.
        if (who == 0) {
            if (mLeftPkBoardDialog == null) {
                mLeftPkBoardDialog = new PkBoardAnchorDialog(mContext);
                mLeftPkBoardDialog.setPopupAnimationStyle(0);
                mLeftPkBoardDialog.setPopupGravity(Gravity.BOTTOM);
                mLeftPkBoardDialog.setMode(who);
            }
            mLeftPkBoardDialog.setHostUid(AccountManager.getUserId());
            mLeftPkBoardDialog.setGuestUid(mPKer.getUid());
            mLeftPkBoardDialog.setPkId(mPKId);
            mLeftPkBoardDialog.showPopupWindow();
        } else {
            if (mRightPkBoardDialog == null) {
                mRightPkBoardDialog = new PkBoardAnchorDialog(mContext);
                mRightPkBoardDialog.setPopupAnimationStyle(0);
                mRightPkBoardDialog.setPopupGravity(Gravity.BOTTOM);
                mRightPkBoardDialog.setMode(who);
            }
            mRightPkBoardDialog.setHostUid(AccountManager.getUserId());
            mRightPkBoardDialog.setGuestUid(mPKer.getUid());
            mRightPkBoardDialog.setPkId(mPKId);
            mRightPkBoardDialog.showPopupWindow();
        }
    }
}
