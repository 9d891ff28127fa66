package com.lenovo.anyshare;

import com.talnero.livesdk.comm.CommConfig;

/**
 * One cloud command (v1/command/list) as the debug settings list it: position, id and action.
 */
public class ConfigItem {
    public final CommConfig config;

    public ConfigItem(CommConfig config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return config.getPosition() + " " + config.getId() + " " + config.getAction();
    }
}
