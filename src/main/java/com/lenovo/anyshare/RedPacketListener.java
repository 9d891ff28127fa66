/*
 * Callbacks for a red packet list refresh, a click or long click with position, a load failure
 * type, and tip text being shown.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.RedPacket;

public interface RedPacketListener {
    void onRedPacketsRefreshed();
    void onRedPacketClicked(RedPacket packet, int position);
    void onRedPacketLongClicked(RedPacket packet, int position);
    void onRedPacketLoadFailed(String type);
    void onRedPacketTipShown(String content);
}
