/*
 * Builds the config request: the app's facts as JSON text, sent Base64-encoded; SIGN_KEY is joined
 * to the body before it is digested into the "st" signature.
 */
package com.android.sns.sdk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class ConfigCodec {
    public static final String SIGN_KEY = "sns-sdk-sign";

    public static String buildRequestData(Context context) {
        return JsonUtil.toJSONObject(
                new String[]{"pkg", "versionName", "versionCode", "appID", "companyID", "brand", "abi"},
                new String[]{PackageUtil.getPackageName(context), PackageUtil.getVersionName(context),
                        String.valueOf(PackageUtil.getVersionCode(context)),
                        PackageUtil.getMetaData(context, PackageUtil.META_APP_ID_KEY),
                        PackageUtil.getMetaData(context, PackageUtil.META_COMPANY_ID_KEY),
                        SecretInfoManager.getInstance().getBrandCode(), PackageUtil.getPrimaryAbi()}).toString();
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
