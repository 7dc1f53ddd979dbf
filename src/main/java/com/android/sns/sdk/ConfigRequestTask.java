/*
 * Runs a config request on a worker thread and answers the parsed response: the entry with
 * SUCCESS, null with PARSE_ERROR when the text is not a JSON object, or null with NETWORK_ERROR.
 */
package com.android.sns.sdk;

import android.content.Context;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;
import com.android.sns.sdk.base.net.ErrorCode;
import com.android.sns.sdk.util.SDKLog;

import org.json.JSONObject;

import java.io.IOException;

public class ConfigRequestTask implements Runnable {
    private static final String TAG = "ConfigRequestTask";
    private final Context context;
    private final HttpRequest request;
    private ResultCallback<SDKResponseEntry> callback;

    public ConfigRequestTask(Context context, HttpRequest request) {
        this.context = context;
        this.request = request;
    }

    public ConfigRequestTask setCallback(ResultCallback<SDKResponseEntry> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void run() {
        try {
            JSONObject json = JsonUtil.parseJSONObject(request.execute());
            if (json == null) {
                callback.onResult(null, ErrorCode.PARSE_ERROR);
            } else {
                callback.onResult(new SDKResponseEntry(json), ErrorCode.SUCCESS);
            }
        } catch (IOException e) {
            SDKLog.d(TAG, "request failed: " + e);
            callback.onResult(null, ErrorCode.NETWORK_ERROR);
        }
    }
}
