/*
 * The config server's answer to the plugin request.
 */
package com.android.sns.sdk.ab.entry;

import org.json.JSONObject;

public class PluginResponseEntry extends ConfigEntry {
    public PluginResponseEntry(JSONObject json) {
        super(json);
    }
}
