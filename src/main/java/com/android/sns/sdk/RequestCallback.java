/*
 * Callback that receives a policy string together with its ResponseInfo result.
 */
package com.android.sns.sdk;

public interface RequestCallback extends BaseCallback{
    void onResult(String policy, ResponseInfo result);
}
