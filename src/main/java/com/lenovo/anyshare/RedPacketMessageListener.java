package com.lenovo.anyshare;

import com.telrevan.live.proto.RedPacket;

/**
 * 抢红包消息监听器
 */
public interface RedPacketMessageListener extends BaseListener {
	/**
	 * 红包信息接收回调
	 */
	void onRedPacket(RedPacket redPacket);
}
