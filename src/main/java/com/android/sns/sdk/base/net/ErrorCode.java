/*
 * How a request ended.
 */
package com.android.sns.sdk.base.net;

public enum ErrorCode {
    SUCCESS, NETWORK_ERROR, PARSE_ERROR
}
