/*
 * Lists sixteen load-source kinds as plain enum constants, with no fields or behavior, covering
 * network, offline, built-in, local and cached variants.
 */
package com.talnero.siplayer.helper;

public enum LoadSourceStrategy {
    NETWORK, // 在线网络播放
    NETWORK_PRELOAD, // 在线网络预加载
    NETWORK_PUSHPRE1,
    NETWORK_PUSHPRE2,
    OFFLINE,
    BUILT_IN, // 内置
    LOCAL, // 本地
    CACHED, // 缓存
    NETWORK_TRANS,
    NETWORK_TRANS_ALL,
    NETWORK_LANG_POP,
    NETWORK_BACKKEY,
    OFFLINE_BACKKEY,
    NETWORK_LANG_FIRST_POP,
    CACHED_SPLASH,
    NETWORK_SPLASH,
}
