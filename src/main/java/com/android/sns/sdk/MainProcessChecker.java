/*
 * Whether this process is the app's main one: its name is the package name.
 */
package com.android.sns.sdk;

import android.app.Application;

public class MainProcessChecker {
    public static boolean isMainProcess(Application app) {
        return app.getPackageName().equals(Application.getProcessName());
    }
}
