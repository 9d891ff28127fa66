package com.lenovo.anyshare;

import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.MsgStyle;

/**
 * Listener for users entering the room and for the room's like and audience counts. userEntered is
 * true when the notice carries the user who entered. The room's anchor also hears the audience
 * asking to link or leaving the queue.
 */
public interface RoomSessionListener extends BaseListener {
    void onRTDataUpdate(IORoomNotice notice, boolean userEntered, MsgStyle msgStyle);

    default void onReceiveAudienceStatusChange(LinkerNotice linkerNotice, MsgStyle msgStyle) {
    }
}
