/*
 * Singleton that registers the SDK's services: the collector service.
 */
package com.android.sns.sdk;

import android.content.Context;

public class SdkServiceManager {
    private static final SdkServiceManager INSTANCE = new SdkServiceManager();

    private SdkServiceManager() {
    }

    public static SdkServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call puts a new CollectorService under COLLECTOR_SERVICE, so a second call replaces the
     * instance that getService answered before.
     */
    public void init(Context context) {
        ServiceLocator.registerService(ServiceLocator.COLLECTOR_SERVICE, new CollectorService());
    }
}
