package com.lenovo.anyshare;

/**
 * How an HTTP request is made: how often it is retried and its timeouts in milliseconds.
 */
public interface HttpConfig {

    int getRetryCount();

    int getConnectTimeout();

    int getReadTimeout();
}
