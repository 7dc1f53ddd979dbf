/*
 * A dialog that shows a policy page in a WebView, with an OK button that closes it.
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

public class PrivacyDialog {
    public static void show(Activity activity, String type) {
        WebView webView = new WebView(activity);
        webView.loadUrl(RequestParams.buildPolicyUrl(type));
        new AlertDialog.Builder(activity).setView(webView).setPositiveButton(android.R.string.ok, null).show();
    }
}
