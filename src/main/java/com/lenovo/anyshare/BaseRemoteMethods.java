package com.lenovo.anyshare;

import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.net.rmframework.client.MobileClientManager;

import java.util.Map;

/**
 * Base of the clients that name their calls request rather than connect; both send the same way.
 */
public class BaseRemoteMethods extends BaseMobileClient {

    protected Object request(MobileClientManager.Method method, BaseHostConfig host, String path,
                             Map<String, Object> params) throws MobileClientException {
        return connect(method, host, path, params);
    }
}
