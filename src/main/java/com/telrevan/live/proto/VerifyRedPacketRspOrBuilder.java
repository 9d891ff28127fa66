/*
 * Read access to can_open, shared by the message and its Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface VerifyRedPacketRspOrBuilder extends MessageOrBuilder {
    /**
     * bool can_open = 1;
     */
    boolean getCanOpen();
}
