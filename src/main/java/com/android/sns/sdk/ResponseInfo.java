/*
 * Result details passed with a RequestCallback answer.
 */
package com.android.sns.sdk;

public class ResponseInfo {
}
