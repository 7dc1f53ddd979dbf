/*
 * The ACC part of the config response, reported with the ad config as ukl.
 */
package com.android.sns.sdk.ab.entry;

import com.android.sns.sdk.JsonUtil;

import org.json.JSONObject;

public class ACCEntry extends ConfigEntry {
    public ACCEntry(JSONObject json) {
        super(json);
    }

    public String getUkl() {
        return JsonUtil.getString(json, "ukl");
    }
}
