/*
 * A strategy of the config response; the quick-app strategy carries a deep link.
 */
package com.android.sns.sdk.ab.entry;

import com.android.sns.sdk.JsonUtil;

import org.json.JSONObject;

public class StrategyEntry extends ConfigEntry {
    public StrategyEntry(JSONObject json) {
        super(json);
    }

    public String getDeeplink() {
        return JsonUtil.getString(json, "deeplink");
    }
}
