/*
 * String helpers: the config server URL of a path, and the non-empty check.
 */
package com.android.sns.sdk.base.util;

import com.android.sns.sdk.PropertyUtil;

public class StringUtil {
    public static String buildRequestURL(String path) {
        return PropertyUtil.getInstance().getValue("host") + path;
    }

    public static boolean isNotEmptyString(String text) {
        return text != null && text.length() > 0;
    }
}
