/*
 * Registry of the SDK's services by name.
 */
package com.android.sns.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    public static final String CACHE_SERVICE = "cache";
    public static final String COLLECTOR_SERVICE = "collector";
    /**
     * ConcurrentHashMap lets services be registered and looked up from different threads; it
     * rejects a null name or service with NullPointerException.
     */
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    public static void registerService(String name, Object service) {
        SERVICES.put(name, service);
    }

    /**
     * Answers null for a name never registered; the value comes back as a plain Object, so the
     * caller must cast it.
     */
    public static Object getService(String name) {
        return SERVICES.get(name);
    }
}
