/*
 * Initializes the Router singleton with the application and installs a listener. The listener
 * ignores start, success and completion but reports each failed route as an SRouter_Failed_Request
 * stats event.
 */
package com.lenovo.anyshare;

import android.app.Application;

import java.util.HashMap;

public class RouterInitializer {
    public static long startTime = 0L;

    public static void init(final Application application) {
        Router.getInstance().init(application);
        Router.getInstance().setListener(new RouteListener() {
            @Override
            public void onStart(RouteRequest request) {
            }

            @Override
            public void onSuccess(RouteRequest request) {
            }

            @Override
            public void onFailed(final RouteRequest request, final int resultCode) {
                // The event carries two string fields, the request's URI string under RouterUrl
                // and the result code as decimal text under ResultCode; for example, code 3
                // becomes "3".
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("RouterUrl", request.getRouteUri().getUriString());
                map.put("ResultCode", String.valueOf(resultCode));

                StatsReporter.onEvent(application, "SRouter_Failed_Request", map);
            }

            @Override
            public void onComplete(RouteRequest request) {
            }
        });
    }
}
