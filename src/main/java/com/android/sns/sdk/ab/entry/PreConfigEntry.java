/*
 * The pre-config shipped with the host app.
 */
package com.android.sns.sdk.ab.entry;

import org.json.JSONObject;

public class PreConfigEntry extends ConfigEntry {
    public PreConfigEntry(JSONObject json) {
        super(json);
    }
}
