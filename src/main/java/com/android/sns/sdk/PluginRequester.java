/*
 * Asks the config server for the app's plugins on the SDK's worker thread.
 */
package com.android.sns.sdk;

import android.content.Context;

import com.android.sns.sdk.ab.entry.PluginResponseEntry;
import com.android.sns.sdk.base.task.SDKTaskManager;
import com.android.sns.sdk.base.util.StringUtil;

public class PluginRequester {
    /**
     * The POST runs as a ConfigRequestTask on SDKTaskManager's single worker thread, so the
     * callback is called on that thread. The response JSON is rewrapped as a PluginResponseEntry;
     * a null entry stays null and the error code passes through unchanged.
     */
    public static void requestPlugins(Context context, final ResultCallback<PluginResponseEntry> callback) {
        HttpRequest req = new HttpRequest(StringUtil.buildRequestURL("plugin"), "POST");
        req.addParam("pkg", context.getPackageName());
        SDKTaskManager.getInstance().executeWorkTask(new ConfigRequestTask(context, req).setCallback(
                (entry, errorCode) -> callback.onResult(entry == null ? null : new PluginResponseEntry(entry.getJson()), errorCode)));
    }
}
