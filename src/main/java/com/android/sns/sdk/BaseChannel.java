/*
 * Marker base of the channel plugin contracts.
 */
package com.android.sns.sdk;

public interface BaseChannel {
}
