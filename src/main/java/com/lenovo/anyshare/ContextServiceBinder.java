package com.lenovo.anyshare;

import android.content.Context;
import android.os.Binder;

/**
 * The binder of action 1: the hybrid service's side of a page, in the service's context.
 */
public class ContextServiceBinder extends Binder {
    private final Context context;

    public ContextServiceBinder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
