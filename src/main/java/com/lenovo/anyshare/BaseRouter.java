package com.lenovo.anyshare;

/**
 * Marker for the router (navigation side) a BasePresenter2 may hold.
 */
public interface BaseRouter {
}
