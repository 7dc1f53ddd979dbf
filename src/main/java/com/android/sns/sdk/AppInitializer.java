/*
 * The host app's own start-up step, run by the SDK once its pre-config is loaded.
 */
package com.android.sns.sdk;

import android.app.Application;

public interface AppInitializer {
    void initApp(Application app);
}
