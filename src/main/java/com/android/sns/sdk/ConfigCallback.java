/*
 * Receives the config request result and defers the rest of the handling to TaskRunner. It wraps
 * the entry, together with its manager and reload flag, in a ConfigBlockCallback, registers that
 * callback and starts the runner; errorCode is not forwarded.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;
import com.android.sns.sdk.base.net.ErrorCode;

class ConfigCallback implements ResultCallback<SDKResponseEntry> {
	final GlobalConfigManager manager;
	final boolean reload;

	ConfigCallback(GlobalConfigManager manager, boolean reload) {
		this.manager = manager;
		this.reload = reload;
	}

	@Override
	public void onResult(SDKResponseEntry entry, ErrorCode errorCode) {
		TaskRunner.getInstance().setCallback(new ConfigBlockCallback(this, entry));
		TaskRunner.getInstance().start();
	}

}
