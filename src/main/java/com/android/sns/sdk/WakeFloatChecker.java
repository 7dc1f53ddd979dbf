/*
 * Whether the app may draw its float window over other apps.
 */
package com.android.sns.sdk;

import android.content.Context;
import android.provider.Settings;

public class WakeFloatChecker {
    public static boolean isEnabled(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
