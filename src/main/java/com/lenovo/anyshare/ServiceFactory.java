/*
 * Creates a LocalServiceImpl for the storage that StorageUtils reports as current and returns it
 * as the BaseService that ServiceCreator asks for.
 */
package com.lenovo.anyshare;

import android.content.Context;

public class ServiceFactory implements ServiceCreator {

    @Override
    public BaseService createService(Context context) {
        return createDefaultService(context);
    }

    public LocalService createDefaultService(Context context) {
        return new LocalServiceImpl(context, StorageUtils.getCurrentStorage(context));
    }

}
