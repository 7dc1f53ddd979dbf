/*
 * Stand-in for the stats service that collects the SDK's progress points: it logs each point.
 */
package com.android.sns.sdk.base.net;

import android.content.Context;
import android.util.Log;

public class ProgressReport {
    public static void reportCustomEventNewPoint(Context context, String point) {
        Log.i("ProgressReport", point);
    }
}
