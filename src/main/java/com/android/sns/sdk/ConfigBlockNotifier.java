/*
 * Holds the callback that TaskRunner calls on the main thread with the init block state.
 */
package com.android.sns.sdk;

public class ConfigBlockNotifier {
    public interface Callback {
        void onBlockChecked(boolean block);
    }
}
