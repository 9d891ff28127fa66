package com.lenovo.anyshare;

/**
 * Listener registered for PK sessions; the PK data itself arrives through PkNoticeListener.
 */
public interface PkListener extends BaseListener {
}
