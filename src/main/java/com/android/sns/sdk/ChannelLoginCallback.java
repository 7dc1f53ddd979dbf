/*
 * Marker for the callback a channel plugin answers a login through.
 */
package com.android.sns.sdk;

public interface ChannelLoginCallback {
}
