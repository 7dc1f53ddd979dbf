/*
 * The cache service, told when a config response has landed.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;

public interface CacheStrategy {
    void onConfigLoaded(SDKResponseEntry ab);
}
