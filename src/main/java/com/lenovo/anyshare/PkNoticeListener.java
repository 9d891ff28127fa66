/*
 * BaseListener subtype whose one callback takes LivePkDataNotice messages.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.LivePkDataNotice;

/**
 * PK信息监听
 */
public interface PkNoticeListener extends BaseListener {
    void onPkNoticeChange(LivePkDataNotice livePkDataNotice);
}
