package com.talnero.hybrid.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lenovo.anyshare.HybridServiceConnector;

/**
 * The app's side of hybrid pages, bound by HybridServiceConnector; pages in the hybrid process
 * reach the app through it.
 */
public class HybridService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new HybridServiceConnector.BinderFactory(this);
    }
}
