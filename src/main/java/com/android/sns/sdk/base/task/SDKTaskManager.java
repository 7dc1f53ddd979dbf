/*
 * Singleton that runs the SDK's work tasks, in order, on one background thread.
 */
package com.android.sns.sdk.base.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SDKTaskManager {
    private static final SDKTaskManager INSTANCE = new SDKTaskManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private SDKTaskManager() {
    }

    public static SDKTaskManager getInstance() {
        return INSTANCE;
    }

    public void executeWorkTask(Runnable task) {
        worker.execute(task);
    }
}
