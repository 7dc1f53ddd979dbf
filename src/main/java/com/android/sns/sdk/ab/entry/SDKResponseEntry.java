/*
 * The config server's answer: strategies and adverts by ID, the ACC entry and the global config,
 * each null when absent.
 */
package com.android.sns.sdk.ab.entry;

import com.android.sns.sdk.JsonUtil;

import org.json.JSONObject;

public class SDKResponseEntry extends ConfigEntry {
    public SDKResponseEntry(JSONObject json) {
        super(json);
    }

    public StrategyEntry getStrategyEntry(String id) {
        JSONObject entry = child("strategy", id);
        return entry == null ? null : new StrategyEntry(entry);
    }

    public AdvertEntry getAdvertEntry(String id) {
        JSONObject entry = child("advert", id);
        return entry == null ? null : new AdvertEntry(entry);
    }

    public ACCEntry getAccEntry() {
        JSONObject entry = JsonUtil.getJSONObject(json, "acc");
        return entry == null ? null : new ACCEntry(entry);
    }

    public GlobalConfigEntry getGlobalConfig() {
        JSONObject entry = JsonUtil.getJSONObject(json, "global");
        return entry == null ? null : new GlobalConfigEntry(entry);
    }
}
