/*
 * Marker for the completion callback handed to a channel plugin.
 */
package com.android.sns.sdk;

public interface CompletionCallback {
}
