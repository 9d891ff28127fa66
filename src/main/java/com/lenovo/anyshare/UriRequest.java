package com.lenovo.anyshare;

/**
 * A request handed along a chain of handlers (ChainedHandler).
 */
public class UriRequest {
}
