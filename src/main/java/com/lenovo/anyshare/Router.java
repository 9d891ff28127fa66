package com.lenovo.anyshare;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/**
 * Opens screens by route path. init loads every RouteRegistrar registered with RouterServiceRegistry
 * into the route table; build gives a request for a path (or an http(s) address, which opens the
 * web client route); navigate starts the activity registered for it, with the request's extras,
 * flags and options and the route as the intent's data, for a result when it has a request code.
 * Services are looked up by key.
 */
public class Router {

    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private static final String WEB_ROUTE = "/hybrid/activity/webclient";

    private static final Router instance = new Router();

    private final RouteCollector routes = new RouteCollector();

    private RouteListener listener;

    public static Router getInstance() {
        return instance;
    }

    public void init(Application application) {
        for (RouteRegistrar registrar : RouterServiceRegistry.getServices(RouteRegistrar.class)) {
            registrar.registerRoutes(routes);
        }
    }

    public void setListener(RouteListener listener) {
        this.listener = listener;
    }

    public RouteRequest build(String url) {
        return new RouteRequest(url);
    }

    public <T> T getService(String key, Class<T> type) {
        return RouterServiceRegistry.getService(type, key);
    }

    public <T> List<T> getServices(Class<T> type) {
        return RouterServiceRegistry.getServices(type);
    }

    /**
     * Starts the activity for the request; false when the route is unknown, the request is
     * disabled or the start fails. The listener set with setListener and the one given here both
     * hear of it.
     */
    public boolean navigate(Context context, RouteRequest request, RouteListener requestListener) {
        RouteListener[] listeners = {listener, requestListener};
        for (RouteListener l : listeners) {
            if (l != null) {
                l.onStart(request);
            }
        }
        int code = start(context, request);
        for (RouteListener l : listeners) {
            if (l != null) {
                if (code == 0) {
                    l.onSuccess(request);
                } else {
                    l.onFailed(request, code);
                }
                l.onComplete(request);
            }
        }
        if (request.getOnFinish() != null) {
            request.getOnFinish().run();
        }
        return code == 0;
    }

    /**
     * 0 when the activity was started, else the failure code.
     */
    private int start(Context context, RouteRequest request) {
        if (context == null || !request.isEnabled()) {
            return CODE_BAD_REQUEST;
        }
        Uri uri = request.getRouteUri().getUri();
        String target = resolve(uri);
        if (target == null) {
            return CODE_NOT_FOUND;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), target));
        // The screen can tell which of its routes opened it.
        intent.setData(uri);
        intent.putExtras(request.getExtras());
        intent.addFlags(request.getFlags());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle options = request.getOptions() == null ? null : request.getOptions().toBundle();
        try {
            if (request.getRequestCode() >= 0 && context instanceof Activity) {
                Activity activity = (Activity) context;
                if (request.getCallback() != null) {
                    ActivityLauncher.create(activity).startActivityForResult(intent, request.getRequestCode(), options, request.getCallback());
                } else {
                    activity.startActivityForResult(intent, request.getRequestCode(), options);
                }
            } else {
                context.startActivity(intent, options);
            }
        } catch (RuntimeException e) {
            Logger.warn("Router", "start " + target + " failed", e);
            return CODE_ERROR;
        }
        if (context instanceof Activity && (request.getEnterAnim() != 0 || request.getExitAnim() != 0)) {
            ((Activity) context).overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
        }
        return 0;
    }

    /**
     * The class registered for the route's path; an http(s) address without a route of its own
     * goes to the web client.
     */
    private String resolve(Uri uri) {
        if (UriUtils.isEmpty(uri)) {
            return null;
        }
        String target = routes.getTarget(uri.getScheme(), uri.getHost(), uri.getPath());
        if (target == null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            target = routes.getTarget("", "", WEB_ROUTE);
        }
        return target;
    }
}
