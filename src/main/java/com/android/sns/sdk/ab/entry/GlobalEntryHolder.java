/*
 * Singleton that holds the last config response and whether SDK init is done.
 */
package com.android.sns.sdk.ab.entry;

public class GlobalEntryHolder {
    private static final GlobalEntryHolder INSTANCE = new GlobalEntryHolder();
    private volatile boolean sdkInitDone;
    private volatile SDKResponseEntry responseCache;

    private GlobalEntryHolder() {
    }

    public static GlobalEntryHolder getInstance() {
        return INSTANCE;
    }

    public void setSdkInitDone(boolean done) {
        sdkInitDone = done;
    }

    public void cacheConfig(SDKResponseEntry entry) {
        responseCache = entry;
    }

    public SDKResponseEntry getResponseCache() {
        return responseCache;
    }
}
