/*
 * Keeps the login token in memory, backed by SlcCache, and fetches a new one. connect clears the
 * stored token and runs an HttpConnector on SlcTaskExecutor with this object as the callback. On
 * success, any returned connectors are saved, and a non-empty token is stored before
 * SlcConnectionManager is asked to connect. getToken falls back to the cached value when the field
 * is empty.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class TokenManager implements HttpConnector.Callback {

    private static volatile TokenManager instance = null;
    private String token;
    private Context context;

    /**
     * Only the context from the first call is kept, and later calls return the same instance
     * whatever context they pass.
     */
    public static TokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(context);
                }
            }
        }
        return instance;
    }

    public TokenManager(Context context) {
        this.context = context;
    }

    public void connect() {
        // Clearing both the field and the cache first makes hasToken return false until a new
        // token arrives.
        setToken("");
        HttpConnector httpConnector = new HttpConnector(context, false, TokenManager.this);
        SlcTaskExecutor.execute(httpConnector, httpConnector);
    }

    public boolean hasToken() {
        // Checking the cache as well lets a new instance report a token saved earlier, before
        // getToken has loaded it.
        boolean hasToken = !TextUtils.isEmpty(token) || !TextUtils.isEmpty(SlcCache.getLoginToken());
        Logger.debug("TokenManager", "has token=" + hasToken);
        return hasToken;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SlcCache.getLoginToken();
        }
        return token;
    }

    public void setToken(String token) {
        Logger.debug("TokenManager", "Notice!!! set token=" + (TextUtils.isEmpty(token) ? "" : "***"));
        this.token = token;
        SlcCache.setLoginToken(token);
    }

    @Override
    public void onTokenAndConnectorSuccess(String token, List<SlcConnector> connectors) {
        Logger.debug("TokenManager", "onTokenAndConnectorSuccess>>token=" + (TextUtils.isEmpty(token) ? "" : "***") + ", slcConnectors=" + connectors);
        if (connectors != null && connectors.size() > 0) {
            SlcConnectorStore.getInstance(context).saveConnectors(connectors);
        }
        // An empty token skips both storing and connecting, even when connectors were saved above.
        if (!TextUtils.isEmpty(token)) {
            setToken(token);
            SlcConnectionManager.getInstance(context).connect();
        }
    }

    @Override
    public void onTokenAndConnectorFailure(int errCode, String errMsg) {
        Logger.debug("TokenManager", "onTokenAndConnectorFailure>>errCode=" + errCode + ", errMsg=" + errMsg);
    }
}
