package com.lenovo.anyshare;

import android.content.Context;

/**
 * Makes the service a context works with.
 */
public interface ServiceCreator {

    BaseService createService(Context context);
}
