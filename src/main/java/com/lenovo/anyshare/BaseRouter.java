package com.lenovo.anyshare;

/**
 * Marker for the router (navigation side) a BasePresenterImpl may hold.
 */
public interface BaseRouter {
}
