/*
 * The collector service, told when a config response has landed.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;

public interface CollectorStrategy {
    void onConfigLoaded(SDKResponseEntry ab);
}
