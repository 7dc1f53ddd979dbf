/*
 * Singleton that moves a config result onto the main thread: start posts the current callback to
 * the main looper with the manager's blockInit flag.
 */
package com.android.sns.sdk;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private volatile ConfigBlockNotifier.Callback callback;

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void setCallback(ConfigBlockNotifier.Callback callback) {
        this.callback = callback;
    }

    public void start() {
        final ConfigBlockNotifier.Callback target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onBlockChecked(GlobalConfigManager.getInstance().isBlockInit());
            }
        });
    }
}
