package com.lenovo.anyshare;

import java.util.List;

/**
 * 消息位置选择器，选择消息在消息流中的位置
 *
 */
public interface MsgLocator<M extends LiveMessage> {

    /**
     * @return 返回插入的位置
     */
    int findInsertIndex(List<M> messages, boolean isHeaderChanged);
}
