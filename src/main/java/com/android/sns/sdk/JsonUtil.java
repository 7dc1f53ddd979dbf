/*
 * Null-tolerant accessors for org.json objects and arrays: each getter checks for a null target
 * and a present key, prints any JSONException, and returns a fallback (null, an empty string,
 * false or a caller-given default) instead of throwing. getBoolean, getInt and getDouble also
 * accept string forms of their values. A small builder turns parallel key and value arrays into a
 * JSONObject, which buildShareJson uses for the title, desc and img fields.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.base.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private JsonUtil() {
    }

    public static String[] getStringArray(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            try {
                JSONArray array = json.getJSONArray(key);
                // An empty array, or a value that is not an array, yields null rather than an
                // empty String[].
                if (array != null && array.length() > 0) {
                    String[] result = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        result[i] = array.getString(i);
                    }
                    return result;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static JSONObject getJSONObject(JSONObject target, String key) {
        if (target != null && target.has(key)) {
            try {
                return target.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static JSONArray getJSONArray(JSONObject target, String key) {
        if (target != null && target.has(key)) {
            try {
                return target.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getString(JSONObject target, String key) {
        if (target != null && target.has(key)) {
            try {
                return target.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing key or null target gives an empty string, unlike the object and array getters,
        // which give null.
        return "";
    }

    public static JSONObject parseJSONObject(String source) {
        // Only text that starts with "{" and ends with "}" is parsed, so a top-level array or text
        // with surrounding whitespace returns null without a parse attempt.
        if (StringUtil.isNotEmptyString(source) && source.startsWith("{") && source.endsWith("}")) {
            try {
                return new JSONObject(source);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean getBoolean(JSONObject target, String key) {
        if (target != null && target.has(key)) {
            try {
                return target.getBoolean(key);
            } catch (JSONException e) {
                // fall back to "1" strings and 1 integers
                try {
                    // Reached when getBoolean rejects the value: the string "1" or the Integer 1
                    // gives true, while "yes", 2 or 1.0 gives false.
                    Object value = target.get(key);
                    if (value instanceof String) {
                        return "1".equalsIgnoreCase((String) value);
                    }
                    return value instanceof Integer && ((Integer) value).intValue() == 1;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }

    public static int getInt(JSONObject target, String key, int nilValue) {
        if (target != null && target.has(key)) {
            try {
                return target.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    // Fallback re-reads the value as a string; an empty string returns nilValue,
                    // and text Integer.valueOf cannot parse ends in nilValue below.
                    String value = getString(target, key);
                    if (StringUtil.isNotEmptyString(value)) {
                        return Integer.valueOf(value).intValue();
                    }
                    return nilValue;
                } catch (NumberFormatException es) {
                    es.printStackTrace();
                }
            }
        }
        return nilValue;
    }

    public static double getDouble(JSONObject target, String key, double nil) {
        if (target != null && target.has(key)) {
            try {
                return target.getDouble(key);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    // Same fallback as getInt, parsing with Double.valueOf and returning nil on
                    // empty or unparsable text.
                    String value = getString(target, key);
                    if (StringUtil.isNotEmptyString(value)) {
                        return Double.valueOf(value).doubleValue();
                    }
                    return nil;
                } catch (NumberFormatException es) {
                    es.printStackTrace();
                }
            }
        }
        return nil;
    }

    public static JSONObject getJSONObjectAt(JSONArray array, int i) {
        // The index is not range-checked here; an out-of-range or non-object element is caught as
        // a JSONException and gives null, as does a null or empty array.
        if (array == null || array.length() <= 0) {
            return null;
        }
        try {
            return array.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ArrayList<String> toStringList(JSONArray array) {
        if (array == null || array.length() <= 0) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                // Elements that fail getString are skipped, so the list can be shorter than the
                // array; a null or empty array gives null, not an empty list.
                result.add(array.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static JSONObject toJSONObject(String[] keys, String[] values) {
        try {
            JSONObject obj = new JSONObject();
            // keys and values are parallel, so values must be at least as long as keys; a repeated
            // key is overwritten by its later value.
            for (int i = 0; i < keys.length; i++) {
                obj.put(keys[i], values[i]);
            }
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String buildShareJson(String realTitle, String realDescription, String imgUrl) {
        JSONObject json = toJSONObject(new String[]{"title", "desc", "img"}, new String[]{realTitle, realDescription, imgUrl});
        // A failed build gives an empty string rather than null.
        return json != null ? json.toString() : "";
    }
}
