/*
 * Builds the URLs for the agreement, privacy and age-notice pages. Hosts and query parts come from
 * GlobalConstants passed through StringDecoder, the company segment comes from the "cmp"
 * properties, and the age URL uses manifest metadata.
 */
package com.android.sns.sdk;

import android.content.Context;

import com.android.sns.sdk.base.util.StringUtil;
import com.android.sns.sdk.constant.Constants;
import com.android.sns.sdk.constant.GlobalConstants;

public class RequestParams {
    private static final String TAG = "RequestParams";

    /*协议或隐私政策地址*/
    public static String buildPolicyUrl(String type) {
        StringBuilder requestUrl = new StringBuilder();
        String host = StringDecoder.decode(GlobalConstants.REQ_LAW_HOST);
        String companyName = PropertyUtil.getInstance("cmp").getValue(Constants.COMPANY_NAME);
        String defaultName = PropertyUtil.getInstance("cmp").getValue("def");
        // Uses the COMPANY_NAME property when it is non-empty and the "def" property otherwise;
        // either value is decoded before use.
        String companyInfo = StringDecoder.decode((StringUtil.isNotEmptyString(companyName) ? companyName : defaultName));
        String queryType = "";
        // The type is matched ignoring case; any type other than "proto" or "privacy" leaves the
        // query empty, so the URL is just host plus company.
        if ("proto".equalsIgnoreCase(type)) {
            queryType = StringDecoder.decode(GlobalConstants.REQ_PROTO_QUERY);
        }
        if ("privacy".equalsIgnoreCase(type)) {
            queryType = StringDecoder.decode(GlobalConstants.REQ_PRIVACY_QUERY);
        }
        requestUrl.append(host).append(companyInfo).append(queryType);
        return requestUrl.toString();
    }

    /*年龄提示地址*/
    public static String buildAgeUrl(Context context){
        String appId = PackageUtil.getMetaData(context, PackageUtil.META_APP_ID_KEY);
        String companyId = PackageUtil.getMetaData(context, PackageUtil.META_COMPANY_ID_KEY);
        StringBuilder requestUrl = new StringBuilder();
        // With appID "A" and companyID "B", the result is the decoded host followed by "A_B_3018".
        requestUrl.append(StringDecoder.decode(GlobalConstants.REQ_AGE_HOST)).append(appId).
                append("_").append(companyId).append("_3018");
        return requestUrl.toString();
    }

}
