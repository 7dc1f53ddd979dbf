/*
 * Singleton that keeps the cached config response on disk under "sdk_config".
 */
package com.android.sns.sdk;

import com.android.sns.sdk.ab.entry.GlobalEntryHolder;
import com.android.sns.sdk.ab.entry.SDKResponseEntry;
import com.android.sns.sdk.base.manager.ContextManager;

public class ConfigCacheManager {
    /**
     * Key under which StorageHelper stores the config response text, so whatever reads the cache
     * back must use this same key.
     */
    public static final String CONFIG_KEY = "sdk_config";
    private static final ConfigCacheManager INSTANCE = new ConfigCacheManager();

    private ConfigCacheManager() {
    }

    public static ConfigCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Saves what GlobalEntryHolder cached last, as its JSON text via ConfigEntry.toString; before
     * anything has been cached this call writes nothing and leaves the stored value untouched.
     */
    public void onConfigUpdated() {
        SDKResponseEntry ab = GlobalEntryHolder.getInstance().getResponseCache();
        if (ab != null) {
            StorageHelper.saveValueAsync(ContextManager.getInstance().getApplicationContext(), CONFIG_KEY, ab.toString());
        }
    }
}
