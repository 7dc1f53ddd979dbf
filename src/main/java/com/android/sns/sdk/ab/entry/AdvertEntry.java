/*
 * One advert of the config response.
 */
package com.android.sns.sdk.ab.entry;

import org.json.JSONObject;

public class AdvertEntry extends ConfigEntry {
    public AdvertEntry(JSONObject json) {
        super(json);
    }
}
