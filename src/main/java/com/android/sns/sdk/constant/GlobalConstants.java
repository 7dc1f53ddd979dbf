/*
 * Hosts and query parts of the policy and age pages, pointing at the stand-in server on this
 * machine.
 */
package com.android.sns.sdk.constant;

public class GlobalConstants {
    public static final String REQ_LAW_HOST = "http://127.0.0.1:18080/law/";
    public static final String REQ_PROTO_QUERY = "?type=proto";
    public static final String REQ_PRIVACY_QUERY = "?type=privacy";
    public static final String REQ_AGE_HOST = "http://127.0.0.1:18080/age/";
}
