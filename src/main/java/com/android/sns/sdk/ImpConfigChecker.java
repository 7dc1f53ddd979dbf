/*
 * Reads a boolean flag (false when absent) from the named SharedPreferences file.
 */
package com.android.sns.sdk;

import android.content.Context;

public class ImpConfigChecker {
    public static boolean check(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
