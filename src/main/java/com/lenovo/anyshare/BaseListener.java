package com.lenovo.anyshare;

import com.telrevan.live.proto.NoticeType;

import im.IMError;

/**
 * What every room notice listener hears besides its own notices: a notice of its type that could
 * not be read.
 */
public interface BaseListener {
    void onError(NoticeType type, IMError error);
}
