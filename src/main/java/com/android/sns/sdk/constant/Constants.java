/*
 * Build switches and property keys of the SDK.
 */
package com.android.sns.sdk.constant;

public class Constants {
    public static final boolean DECOMPOSE = true;
    public static final String COMPANY_NAME = "company";
}
