package com.lenovo.anyshare;

/**
 * Registered at "ytb_player"; the players are YtbSDKFragment and YtbWebFragment behind YtbPlayerWrapper.
 */
public class YtbPlayerServiceImpl implements YtbPlayerService {
}
