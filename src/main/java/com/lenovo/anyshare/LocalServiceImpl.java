package com.lenovo.anyshare;

import android.content.Context;

/**
 * The local service on one storage (a storage root path) of the context.
 */
public class LocalServiceImpl implements LocalService {

    private final Context context;
    private final String storage;

    public LocalServiceImpl(Context context, String storage) {
        this.context = context;
        this.storage = storage;
    }
}
