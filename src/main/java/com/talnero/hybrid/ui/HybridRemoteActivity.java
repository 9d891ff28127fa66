/*
 * Sets up its controller the same way as the local hybrid screen. It also tells the locator's
 * common service when it is created and when it is destroyed, if that service exists.
 */
package com.talnero.hybrid.ui;

import android.os.Bundle;

import com.lenovo.anyshare.HostCallbacks;
import com.lenovo.anyshare.HybridPageFactory;
import com.lenovo.anyshare.HybridServiceLocator;

public class HybridRemoteActivity extends BaseHybridActivity {
    /**
     * Looked up once per instance during construction, before onCreate, and may be null.
     */
    HostCallbacks.CommonService remoteListener = HybridServiceLocator.getCommonService();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = HybridPageFactory.create(this);
        controller.saveState(savedInstanceState);

        if (remoteListener != null) {
            remoteListener.onHybridRemoteActivityCreate(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteListener != null) {
            remoteListener.onHybridRemoteActivityDestroy(this);
        }
    }
}
