package com.lenovo.anyshare;

import com.talnero.entity.item.SZItem;

/**
 * Turns a page's content item into what the preloader works on; the item id is the cache key.
 */
public class ItemConverter {

    public static DownloadConfig convert(SZItem item) {
        return new DownloadConfig(item.getId(), item.getType(), item.getUrls(), item.getDuration(), item.getPlayerType(), item.isLive());
    }
}
