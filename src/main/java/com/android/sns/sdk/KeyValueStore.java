/*
 * String values kept in the SharedPreferences file "sns_store"; read answers null for a missing key.
 */
package com.android.sns.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStore {
    private static final String STORE_NAME = "sns_store";

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    public static String read(Context context, String key) {
        return store(context).getString(key, null);
    }
}
