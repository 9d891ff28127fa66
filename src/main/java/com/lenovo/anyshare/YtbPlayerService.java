package com.lenovo.anyshare;

/**
 * The YouTube player module, registered at "ytb_player".
 */
public interface YtbPlayerService {
}
