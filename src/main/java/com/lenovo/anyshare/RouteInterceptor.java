package com.lenovo.anyshare;

/**
 * The type of a request's interceptor; no request sets one.
 */
public interface RouteInterceptor {
}
