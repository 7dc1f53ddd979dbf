/*
 * The global part of the config response; "bgw" turns the background wake float on.
 */
package com.android.sns.sdk.ab.entry;

import com.android.sns.sdk.JsonUtil;

import org.json.JSONObject;

public class GlobalConfigEntry extends ConfigEntry {
    public GlobalConfigEntry(JSONObject json) {
        super(json);
    }

    public boolean isBGWEnable() {
        return JsonUtil.getBoolean(json, "bgw");
    }
}
