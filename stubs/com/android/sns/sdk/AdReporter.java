/*
 * Stand-in for the stats service that takes the ad config: it logs the advert and ukl reported.
 */
package com.android.sns.sdk;

import android.content.Context;
import android.util.Log;

import com.android.sns.sdk.ab.entry.AdvertEntry;

public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportConfig(Context context, AdvertEntry advert, String ukl) {
        Log.i("AdReporter", "config " + advert + " ukl " + ukl);
    }
}
