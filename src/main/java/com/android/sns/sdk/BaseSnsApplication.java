/*
 * Base of the application controller: onAppCreate hands the app to ContextManager, then runs onInit.
 */
package com.android.sns.sdk;

import android.app.Application;

import com.android.sns.sdk.base.manager.ContextManager;

public abstract class BaseSnsApplication {
    public void onAppCreate(Application app) {
        ContextManager.getInstance().init(app);
        onInit();
    }

    public void onInit() {
    }
}
