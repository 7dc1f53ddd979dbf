/*
 * Stand-in for the ad layer's cache module, the SDK's cache service: it logs the config handed to it.
 */
package com.android.sns.sdk;

import android.util.Log;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;

public class AdCacheModule implements CacheStrategy {
    @Override
    public void onConfigLoaded(SDKResponseEntry ab) {
        Log.i("AdCacheModule", "config loaded " + ab);
    }
}
