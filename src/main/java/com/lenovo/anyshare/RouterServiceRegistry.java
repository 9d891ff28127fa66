package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Services by interface and key. An implementation is created with its no-argument constructor when
 * it is asked for; a singleton entry is created once and then handed out again.
 */
public class RouterServiceRegistry {

    private static final Map<Class, Map<String, ServiceEntry>> entries = new HashMap<>();
    private static final Map<Class, Object> singletons = new HashMap<>();

    public static void register(Class type, String key, Class implementation, boolean singleton) {
        register(type, key, implementation, singleton, 0);
    }

    public static synchronized void register(Class type, String key, Class implementation, boolean singleton, int priority) {
        Map<String, ServiceEntry> byKey = entries.get(type);
        if (byKey == null) {
            byKey = new LinkedHashMap<>();
            entries.put(type, byKey);
        }
        byKey.put(key, new ServiceEntry(key, implementation, singleton, priority));
    }

    /**
     * The service registered for the interface under the key, or null.
     */
    public static synchronized <T> T getService(Class<T> type, String key) {
        Map<String, ServiceEntry> byKey = entries.get(type);
        ServiceEntry entry = byKey == null ? null : byKey.get(key);
        return entry == null ? null : type.cast(create(entry));
    }

    /**
     * Every service registered for the interface, the highest priority first.
     */
    public static synchronized <T> List<T> getServices(Class<T> type) {
        List<T> services = new ArrayList<>();
        Map<String, ServiceEntry> byKey = entries.get(type);
        if (byKey == null) {
            return services;
        }
        List<ServiceEntry> sorted = new ArrayList<>(byKey.values());
        Collections.sort(sorted, new Comparator<ServiceEntry>() {
            @Override
            public int compare(ServiceEntry a, ServiceEntry b) {
                return Integer.compare(b.getPriority(), a.getPriority());
            }
        });
        for (ServiceEntry entry : sorted) {
            services.add(type.cast(create(entry)));
        }
        return services;
    }

    /**
     * The singleton of the implementation class made so far, or null.
     */
    public static synchronized Object getSingleton(Class implementation) {
        return singletons.get(implementation);
    }

    private static Object create(ServiceEntry entry) {
        Class implementation = entry.getImplementation();
        Object service = entry.isSingleton() ? singletons.get(implementation) : null;
        if (service == null) {
            try {
                service = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + implementation.getName(), e);
            }
            if (entry.isSingleton()) {
                singletons.put(implementation, service);
            }
        }
        return service;
    }
}
