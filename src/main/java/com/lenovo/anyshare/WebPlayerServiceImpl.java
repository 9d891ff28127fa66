package com.lenovo.anyshare;

/**
 * Registered at "web_player"; the web player itself is YtbWebFragment.
 */
public class WebPlayerServiceImpl implements WebPlayerService {
}
