package com.talnero.siplayer.preload;

import android.text.TextUtils;

import com.lenovo.anyshare.DownloadConfig;
import com.lenovo.anyshare.LiveConfig;
import com.talnero.core.lang.ObjectStore;

import org.json.JSONObject;

/**
 * The preload settings from the cloud config.
 */
public class PreloadUtils {

    public static class PreloadWindowConfig {
        public final int threadNum;
        public final int buffCount;

        public PreloadWindowConfig(int threadNum, int buffCount) {
            this.threadNum = threadNum;
            this.buffCount = buffCount;
        }
    }

    /**
     * From "preload_window" ({"thread_num": n, "buff_count": m}); null when it is not set.
     */
    public static PreloadWindowConfig getWindowConfig() {
        String json = LiveConfig.getString(ObjectStore.getContext(), "preload_window", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new PreloadWindowConfig(object.optInt("thread_num", 2), object.optInt("buff_count", 10));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * How much play time to preload, by default 5 s ("preload_duration_ms").
     */
    public static PreloadConfig getConfig(String type, String portal) {
        return new PreloadConfig(LiveConfig.getLong(ObjectStore.getContext(), "preload_duration_ms", 5000L));
    }

    /**
     * Only an item with an address that is not on the device yet is preloaded.
     */
    public static boolean needPreload(DownloadConfig item, String portal) {
        return item != null && !item.isDownloaded() && !TextUtils.isEmpty(item.getUrl());
    }
}
