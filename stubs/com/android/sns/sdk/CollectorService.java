/*
 * Stand-in for the data collection service, the SDK's collector service: it logs the config handed
 * to it.
 */
package com.android.sns.sdk;

import android.util.Log;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;

public class CollectorService implements CollectorStrategy {
    @Override
    public void onConfigLoaded(SDKResponseEntry ab) {
        Log.i("CollectorService", "config loaded " + ab);
    }
}
