package com.lenovo.anyshare;

/**
 * The web player module, registered at "web_player".
 */
public interface WebPlayerService {
}
