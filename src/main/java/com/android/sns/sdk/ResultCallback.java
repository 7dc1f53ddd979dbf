/*
 * Answer of an asynchronous request: the parsed entry (null on failure) and its error code.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.base.net.ErrorCode;

public interface ResultCallback<T> {
    void onResult(T entry, ErrorCode errorCode);
}
