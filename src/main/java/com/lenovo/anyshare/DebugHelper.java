package com.lenovo.anyshare;

import com.talnero.livesdk.comm.CommConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud-command tools of the debug screen: fetch the commands (v1/command/list) and pick one
 * to show.
 */
public class DebugHelper {

    /** Fetches the commands of position in the background into ConfigCache. */
    public static void sendCommand(final String position, final String userId, final String identity) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ConfigManager.getInstance().refresh(new ArrayList<ConfigItem>(), position, "debug " + userId + identity);
                } catch (Exception e) {
                    Logger.warn("DebugHelper", "sendCommand", e);
                }
            }
        });
    }

    /** The first command fetched, or null before any. */
    public static CommConfig getCommConfig() {
        List<ConfigItem> items = ConfigCache.getInstance().getAll();
        return items.isEmpty() ? null : items.get(0).config;
    }
}
