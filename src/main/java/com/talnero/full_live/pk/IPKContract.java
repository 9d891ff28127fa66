/*
 * Declares the presenter, view and model sides of the PK feature. The presenter carries the PK
 * signalling requests plus media relay and transcoding control, the view receives the server's PK
 * notices, and the model repeats the five signalling requests.
 */
package com.talnero.full_live.pk;

import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorCloseJoinNotice;
import com.telrevan.live.proto.AnchorClosePKNotice;
import com.telrevan.live.proto.AnchorHandleJoinNotice;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.LivePkDataNotice;

public interface IPKContract {
    interface IPKPresenter {
        void requestPk(String streamId, String roomId, String pkerId, boolean requestPK);

        void handlePkJoin(String streamId, String roomId, String pkerId, boolean accept);

        void anchorCloseJoin(String streamId, String roomId, String pkerId);

        void stopPK(String streamId, String roomId, String pkerId, String pkid);

        void startPk(String streamId, String roomId, String pkerId);

        void setNormalTranscoding(String roomId);

        /**
         * AbsPKController treats any nonzero return as a failed join and passes pkFullScreen == 0
         * as the flag.
         */
        int setPkTransCoding(String pkername, boolean isFullScreenOrLinkScreen);

        int stopChannelMediaRelay();

        /**
         * AbsPKController passes the pker room id as src, an empty passwd, its own room id as dest
         * and the owner id as destPasswd.
         */
        void startChannelMediaRelay(String src, String passwd, String dest, String destPasswd);

        void destroy();
    }

    interface IPKView {
        void openPKNotice(AnchorOpenPKNotice openPKNotice);

        void anchorClosePKNotice(AnchorClosePKNotice closePKNotice);

        void showPkInvitation(AnchorAskForJoinNotice askForJoinNotice, int currentRoomStatus);

        void handlePkInvitation(AnchorHandleJoinNotice handleJoinNotice);

        void anchorCloseJoinNotice(AnchorCloseJoinNotice closeJoinNotice);

        void updateLivePkData(LivePkDataNotice pkDataNotice);
    }

    interface IPKModel {
        void requestPk(String streamId, String roomId, String pkerId, boolean requestPK);

        void handlePkJoin(String streamId, String roomId, String pkerId, boolean accept);

        void anchorCloseJoin(String streamId, String roomId, String pkerId);

        void stopPK(String streamId, String roomId, String pkerId, String pkid);

        void startPk(String streamId, String roomId, String pkerId);
    }
}
