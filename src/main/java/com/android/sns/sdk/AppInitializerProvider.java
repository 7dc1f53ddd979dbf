/*
 * Where the host app hands in its AppInitializer before onAppCreate.
 */
package com.android.sns.sdk;

public class AppInitializerProvider {
    private static volatile AppInitializer appInitializer;

    public static void setAppInitializer(AppInitializer initializer) {
        appInitializer = initializer;
    }

    public static AppInitializer getAppInitializer() {
        return appInitializer;
    }
}
