package com.lenovo.anyshare;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The decoders the players can use, by id, and the default one that a new PlayerCore plays with.
 */
public class ServiceRegistry {

    private static final Map<Integer, ServiceConfig> configs = new LinkedHashMap<>();
    private static int defaultId;

    private ServiceRegistry() {
    }

    public static synchronized void addConfig(ServiceConfig config) {
        configs.put(config.getId(), config);
    }

    public static synchronized void setDefault(int id) {
        defaultId = id;
    }

    /**
     * A new decoder of the default config.
     */
    static synchronized BasePlayer createDefault() {
        ServiceConfig config = configs.get(defaultId);
        if (config == null) {
            throw new IllegalStateException("no player registered under " + defaultId);
        }
        try {
            return (BasePlayer) Class.forName(config.getClassName()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + config.getClassName(), e);
        }
    }
}
