/*
 * Contract for looking up a View within an Activity, keyed by an int.
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.view.View;

public interface ViewProvider {
    View findView(Activity activity, int i);
}
