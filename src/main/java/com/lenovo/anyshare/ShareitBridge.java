/*
 * Exposes invoke to page JavaScript: it looks up a named action in the current action group,
 * parses the JSON params with Gson and runs the action. bindWebView must run before invoke can
 * find anything, since the group is null until then; release drops it again. Sync actions answer
 * through invoke's return value. Other actions run later on the main thread and answer through
 * their ResultCallback, or through resultBack with -5 if they throw.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnero.hybrid.action.dto.InterLevelAction;

import java.util.HashMap;
import java.util.Map;

/**
 * The "shareitBridge" interface through which a page calls the host's actions:
 * invoke(actionName, paramsJson, callbackId). An action of mode 0 answers at once with the
 * returned text; an action of mode 1 runs on the main thread and answers by calling the page's
 * callbackId function.
 */
public class ShareitBridge {
    private final Context context;
    private final HybridServiceConnector connector;
    private final HybridWebView.ResultBack resultBack;
    private final ResultCallback resultCallback;
    /**
     * Posts async actions to the main thread, because JavaScript interface calls arrive on a
     * background thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int webViewHashCode;
    private HybridActionGroup actionGroup;

    public ShareitBridge(Context context, int webViewHashCode, HybridServiceConnector connector,
                         HybridWebView.ResultBack resultBack, ResultCallback resultCallback) {
        this.context = context;
        this.webViewHashCode = webViewHashCode;
        this.connector = connector;
        this.resultBack = resultBack;
        this.resultCallback = resultCallback;
    }

    /**
     * Gives the web view its actions: the page's own group with the host's registered ones.
     */
    public void bindWebView(int webViewHashCode) {
        this.webViewHashCode = webViewHashCode;
        // Releases the previous group before making a new one, so rebinding doesn't leave two
        // groups registered.
        if (actionGroup != null) {
            actionGroup.release();
        }
        actionGroup = new InterLevelAction(context, false);
        actionGroup.registerActions(true);
    }

    public void release() {
        if (actionGroup != null) {
            actionGroup.release();
            actionGroup = null;
        }
    }

    @JavascriptInterface
    public String invoke(final String actionName, String paramsJson, final String callbackId) {
        // Reads the field once, so a release on another thread can't null it between the check and
        // the lookup.
        HybridActionGroup group = actionGroup;
        final HybridAction action = group == null ? null : group.getAction(actionName);
        if (action == null) {
            // Returns -7 when no group is bound or the name is unknown; below, -4 is returned when
            // the params are not valid JSON.
            return ResponseBuilder.buildResponse("-7").toString();
        }
        final Map params;
        try {
            Map parsed = TextUtils.isEmpty(paramsJson) ? null
                    : new Gson().<Map<String, Object>>fromJson(paramsJson, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            // Empty or "null" params become an empty map, so actions never receive null here.
            params = parsed == null ? new HashMap<String, Object>() : parsed;
        } catch (RuntimeException e) {
            return ResponseBuilder.buildResponse("-4", e).toString();
        }
        if (action.getMode() == ResponseBuilder.FROM_SYNC) {
            return action.handleAction(context, null, ResponseBuilder.FROM_SYNC, callbackId, params, resultCallback);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    action.handleAction(context, null, action.getMode(), callbackId, params, resultCallback);
                } catch (RuntimeException e) {
                    resultBack.callback(callbackId, ResponseBuilder.buildResponse("-5", e).toString());
                }
            }
        });
        // Async calls return an empty string at once; the real answer comes through the callback.
        return "";
    }
}
