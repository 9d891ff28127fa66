/*
 * An immutable HttpConfig holding the three values given to its constructor. The getters return
 * them unchanged, with no checks on zero or negative values.
 */
package com.lenovo.anyshare;

/**
 * A fixed HttpConfig: retry count, connect timeout and read timeout (milliseconds).
 */
public class HttpConfigImpl implements HttpConfig {

    private final int retryCount;
    private final int connectTimeout;
    private final int readTimeout;

    /**
     * The argument order is retry count, connect timeout, read timeout; swapping the two int
     * timeouts still compiles.
     */
    public HttpConfigImpl(int retryCount, int connectTimeout, int readTimeout) {
        this.retryCount = retryCount;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }
}
