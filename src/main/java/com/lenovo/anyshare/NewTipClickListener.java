package com.lenovo.anyshare;

/**
 * Told how many new messages arrived while the message list was scrolled away from its end, once
 * the list is back at the end.
 */
public interface NewTipClickListener {
    void onNewTipClick(int count);
}
