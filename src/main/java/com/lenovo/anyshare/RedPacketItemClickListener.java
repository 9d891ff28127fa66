/*
 * Callbacks from the red packet picker: a gift or gold packet clicked at a position, a type
 * chosen, the send button with type, a string count and a condition, and the selection cleared.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.SendRedPacketReq;
import com.talnero.livesdk.remote.data.RedPacketConfig;

public interface RedPacketItemClickListener {

    void onGiftPacketClicked(int position, RedPacketConfig.GiftPacket item);
    void onGoldPacketClicked(int position, RedPacketConfig.GoldPacket item);

    void onRedPacketTypeSelected(SendRedPacketReq.RedPacketType type);

    void onRedPacketSendClicked(SendRedPacketReq.RedPacketType type, String count, SendRedPacketReq.RedPacketCondition cond);

    void onSelectionCleared();
}
