/*
 * Marker base of the SDK's request callbacks.
 */
package com.android.sns.sdk;

public interface BaseCallback {
}
