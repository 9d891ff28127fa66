package com.lenovo.anyshare;

/**
 * Told about every navigation: onStart, then onSuccess or onFailed with a result code
 * (Router.CODE_*), then onComplete.
 */
public interface RouteListener {
    void onStart(RouteRequest request);

    void onSuccess(RouteRequest request);

    void onFailed(RouteRequest request, int resultCode);

    void onComplete(RouteRequest request);
}
