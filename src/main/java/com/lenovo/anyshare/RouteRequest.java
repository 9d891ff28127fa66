/*
 * Mutable route request built by chaining: it holds the target RouteUri, a Bundle of extras,
 * intent flags, enter and exit animations, a request code, activity options and navigation
 * callbacks, and every setter returns the same object. launch and launchWithListener store the
 * context and pass the request to Router.getInstance().navigate, returning whatever it returns.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;

import java.io.Serializable;

/**
 * 基础路由对象
 */
public class RouteRequest {

    private Context context;

    private Bundle extras;

    private RouteUri routeUri;

    private int flags = 0;

    /**
     * Starts at 2 unless setType changes it.
     */
    private int type = 2;

    private String name;

    private ActivityOptionsCompat options;

    private int enterAnim;

    private int exitAnim;

    private boolean started;

    /**
     * Starts true; setEnabled is its only writer here.
     */
    private boolean enabled = true;

    /**
     * 请求码
     */
    private int requestCode = -1;

    /**
     * start activity for result callback
     */
    private NavigationCallback callback;

    private NavigationCallback fallbackCallback;

    private Runnable onStart;

    private Runnable onFinish;

    private RouteInterceptor interceptor;

    /**
     * Both the string and the Uri constructors pass null extras, so they start with an empty
     * Bundle.
     */
    public RouteRequest(String url) {
        this(new RouteUri(url), null);
    }

    /**
     * A null extras becomes a new empty Bundle, so extras is never null and the put methods and
     * addExtras can write to it without a check.
     */
    public RouteRequest(RouteUri routeUri, Bundle extras) {
        this.routeUri = routeUri;
        this.extras = extras == null ? new Bundle() : extras;
    }

    public RouteRequest(Uri uri) {
        this(new RouteUri(uri), null);
    }

    public int getType() {
        return type;
    }

    public RouteRequest setType(int type) {
        this.type = type;
        return this;
    }

    public RouteUri getRouteUri() {
        return routeUri;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Merges with putAll, so a key already present takes the incoming value; a null argument is
     * ignored.
     */
    public RouteRequest addExtras(Bundle extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public RouteRequest setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Bitwise OR keeps earlier flags: 0x1 followed by addFlags(0x4) gives 0x5, whereas setFlags
     * replaces the whole value.
     */
    public RouteRequest addFlags(int flags) {
        this.flags |= flags;
        return this;
    }


    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /**
     * Both animations are set together; each starts as 0.
     */
    public RouteRequest setAnim(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Overrides the default of -1.
     */
    public RouteRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public RouteRequest setCallback(NavigationCallback callback) {
        this.callback = callback;
        return this;
    }

    public NavigationCallback getCallback() {
        return callback;
    }

    public NavigationCallback getFallbackCallback() {
        return fallbackCallback;
    }

    public Runnable getOnStart() {
        return onStart;
    }

    public RouteRequest setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    public Runnable getOnFinish() {
        return onFinish;
    }

    public RouteInterceptor getInterceptor() {
        return interceptor;
    }

    public String getName() {
        return name;
    }

    /**
     * 跳转方法
     */
    public boolean launch(Context context) {
        return launchWithListener(context, null);
    }

    /**
     * Stores the context, then returns the Router's navigate result; launch calls this with a null
     * listener.
     */
    public boolean launchWithListener(Context context, RouteListener listener) {
        this.context = context;
        return Router.getInstance().navigate(context, this, listener);
    }

    public boolean isStarted() {
        return started;
    }

    public RouteRequest setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each put method writes straight into extras and returns this for chaining.
     */
    public RouteRequest putStringExtra(@Nullable String name, @Nullable String value) {
        extras.putString(name, value);
        return this;
    }

    public RouteRequest putBooleanExtra(@Nullable String name, boolean value) {
        extras.putBoolean(name, value);
        return this;
    }

    public RouteRequest putIntExtra(@Nullable String name, int value) {
        extras.putInt(name, value);
        return this;
    }

    public RouteRequest putLongExtra(@Nullable String name, long value) {
        extras.putLong(name, value);
        return this;
    }

    public RouteRequest putParcelableExtra(@Nullable String name, @Nullable Parcelable value) {
        extras.putParcelable(name, value);
        return this;
    }

    public RouteRequest putSerializableExtra(@Nullable String name, @Nullable Serializable value) {
        extras.putSerializable(name, value);
        return this;
    }

    public RouteRequest putBundleExtra(@Nullable String name, @Nullable Bundle value) {
        extras.putBundle(name, value);
        return this;
    }

    @RequiresApi(16)
    public RouteRequest setOptions(ActivityOptionsCompat options) {
        // A null argument keeps the previously set options instead of clearing them.
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public ActivityOptionsCompat getOptions() {
        return options;
    }

}
