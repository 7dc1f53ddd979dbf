/*
 * Holds the listener that the SDK's caller hands to GlobalConfigManager.setCallback to hear how the
 * first config load ended and when the init block is released.
 */
package com.android.sns.sdk;

public class InitController {
    public interface ConfigStateListener {
        void onConfigResult(boolean loaded);

        void onInitBlockReleased(boolean floatEnabled);
    }
}
