/*
 * Looks up a resource ID of the app by name at run time.
 */
package com.android.sns.sdk.base.util;

import android.content.Context;

public class ResIdentify {
    public static int getStringIdentify(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
