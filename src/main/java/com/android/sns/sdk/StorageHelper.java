/*
 * Thin wrapper over KeyValueStore offering blocking and background-thread saves and loads. Each
 * async variant starts a new thread and returns at once. Nothing orders async calls against each
 * other, so a load right after saveValueAsync may still see the old value.
 */
package com.android.sns.sdk;

import android.content.Context;

public class StorageHelper {
    public static final String UUID_KEY = "uuid";

    public static void saveValue(Context context, String key, String value) {
        KeyValueStore.save(context, key, value);
    }


    public static void saveValueAsync(Context context, String key, String value) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                KeyValueStore.save(context, key, value);
            }
        }).start();
    }

    public interface StringCallback {
        public void onResult(String str);
    }

    public static String loadValue(Context context, String key) {
        return KeyValueStore.read(context, key);
    }

    public static void loadValueAsync(Context context, String key, StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = KeyValueStore.read(context, key);
                if (callback != null) {
                    // The callback runs on the worker thread, not the caller's thread; with a null
                    // callback the value read is dropped.
                    callback.onResult(result);
                }
            }
        }).start();
    }
}
