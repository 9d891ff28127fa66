package com.lenovo.anyshare;

import com.talnero.livesdk.comm.CommConfig;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the cloud commands (v1/command/list) into ConfigCache.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the commands of position (all of them when null) into out and the cache; reason
     * only goes to the log.
     */
    public void refresh(List<ConfigItem> out, String position, String reason) throws MobileClientException {
        Logger.debug("ConfigManager", "refresh: " + reason);
        List<CommConfig> configs = LiveApiFacade.LiveRmiClient.listConfigs(position, AccountManager.getUserId(), "");
        List<ConfigItem> items = new ArrayList<>();
        if (configs != null) {
            for (CommConfig config : configs) {
                items.add(new ConfigItem(config));
            }
        }
        ConfigCache.getInstance().replace(items);
        out.clear();
        out.addAll(items);
    }

    public void clear() {
        ConfigCache.getInstance().clear();
    }
}
