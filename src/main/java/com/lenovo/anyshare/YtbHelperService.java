package com.lenovo.anyshare;

/**
 * YouTube helpers, registered at "ytb_helper".
 */
public interface YtbHelperService {
}
