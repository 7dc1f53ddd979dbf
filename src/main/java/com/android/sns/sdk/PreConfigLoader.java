/*
 * Loads the pre-config shipped as the asset "sns_pre_config.json"; the callback gets null when the
 * asset is missing or not a JSON object.
 */
package com.android.sns.sdk;

import android.content.Context;

import com.android.sns.sdk.ab.entry.PreConfigEntry;

import org.json.JSONObject;

public class PreConfigLoader {
    public interface PreConfigCallback {
        void onLoaded(PreConfigEntry entry);
    }

    public static void loadPreConfig(Context context, PreConfigCallback callback) {
        JSONObject json = JsonUtil.parseJSONObject(AssetReader.readAsset(context, "sns_pre_config.json"));
        callback.onLoaded(json == null ? null : new PreConfigEntry(json));
    }
}
