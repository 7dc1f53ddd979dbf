/*
 * Base of the config entries: wraps one JSON object, and its text is the JSON text.
 */
package com.android.sns.sdk.ab.entry;

import com.android.sns.sdk.JsonUtil;

import org.json.JSONObject;

public class ConfigEntry {
    protected final JSONObject json;

    public ConfigEntry(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * The object under key inside the object under group, or null.
     */
    protected JSONObject child(String group, String key) {
        return JsonUtil.getJSONObject(JsonUtil.getJSONObject(json, group), key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
