/*
 * Stand-in for the ad layer's game API, which isn't part of this SDK: it logs the ads asked for and
 * the application registered with it.
 */
package com.android.sns.sdk.decompose;

import android.app.Application;
import android.util.Log;

public class SNSGameApi {
    public static void showAd(String adPosition) {
        Log.i("SNSGameApi", "showAd " + adPosition);
    }

    public static void registerDecomposeApplication(Application app) {
        Log.i("SNSGameApi", "registerDecomposeApplication " + app.getPackageName());
    }
}
