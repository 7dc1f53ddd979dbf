/*
 * The SDK's log: lines go to logcat only while debug is on.
 */
package com.android.sns.sdk.util;

import android.util.Log;

public class SDKLog {
    private static volatile boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void d(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
