/*
 * Web-based player fragment that creates its web view lazily on the first getView and resets all
 * playback fields at that moment. Position is reported only once ready is set. The playing and
 * full-screen queries always return false, and setFullScreen only logs.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class YtbWebFragment implements PlayerFragment {

    private static YtbWebFragment sInstance;

    private Context context;
    private PlayerConfig config;

    private YtbWebView webView;

    private String url;
    private Map<String, Object> params = new HashMap<>();
    private String userAgent;

    private boolean ready;
    private boolean loading;
    private boolean failed;
    private boolean visible;

    private boolean paused;
    private long position;
    private long duration;

    public View getView() {
        ensureView();
        return webView;
    }

    private void ensureView() {
        if (webView == null) {
            webView = YtbWebView.create(context);
           // Resetting right after creation clears url, flags and params, and sets userAgent from
           // the config's API key, or null without a config.
           reset();
        }
    }

    private void reset() {
        url = null;
        ready = false;
        loading = false;
        failed = false;
        visible = true;

        paused = false;
        position = 0L;
        duration = 0L;

        params.clear();
        userAgent = config != null ? config.getApiKey() : null;
    }

    @Override
    public long getPosition() {
        // Until ready is set, the position reads 0 whatever value is stored.
        if(ready) {
            return position;
        }
        return 0l;
    }

    @Override
    public void setFullScreen(boolean full) {
        Logger.debug("YtbWebFragment","setFullScreen : "+full);
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
