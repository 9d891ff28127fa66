package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * The message-list tip that the room is losing the PK. A room's message list holds at most one: every instance equals every other.
 */
public class RoomLossTipMessage extends LiveMessage {

    public RoomLossTipMessage() {
        super(MsgType.PK_ROOM_LOSS_TIP);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoomLossTipMessage;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
