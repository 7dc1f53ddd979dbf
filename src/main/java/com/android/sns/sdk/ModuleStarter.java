/*
 * Starts the SDK's modules: the ad cache module becomes the cache service.
 */
package com.android.sns.sdk;

public class ModuleStarter {
    public static void start() {
        ServiceLocator.registerService(ServiceLocator.CACHE_SERVICE, new AdCacheModule());
    }
}
