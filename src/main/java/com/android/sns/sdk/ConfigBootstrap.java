/*
 * Makes the first config request at start-up.
 */
package com.android.sns.sdk;

public class ConfigBootstrap {
    public static void bootstrap() {
        GlobalConfigManager.getInstance().requestConfig(false);
    }
}
