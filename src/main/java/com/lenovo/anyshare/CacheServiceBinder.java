package com.lenovo.anyshare;

import android.os.Binder;

/**
 * The binder of action 4: the page cache of the hybrid service, which pages reach through the web
 * view's own cache (see CacheWebViewClient).
 */
public class CacheServiceBinder extends Binder {
}
