/*
 * Finishes a config load once TaskRunner reports its block check. It clears requesting and marks
 * the manager loaded, and on success notifies the collector and cache services and reports the ad
 * config. A reload stops there. A first load also reports the wake-float state, tells the
 * manager's listener whether config loaded and, if blockInit is set, releases the init block.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;

class ConfigBlockCallback implements ConfigBlockNotifier.Callback {
	final ConfigCallback configCallback;
	final SDKResponseEntry entry;

	ConfigBlockCallback(ConfigCallback callback, SDKResponseEntry entry) {
		configCallback = callback;
		this.entry = entry;
	}


	@Override
	public void onBlockChecked(boolean block) {
		GlobalConfigManager manager = configCallback.manager;
		boolean configLoaded = false;
		manager.setRequesting(false);
		// Set even when the entry is null, so a failed first load still reaches the block release
		// below.
		manager.setLoaded(true);
		if (entry != null) {
			manager.notifyCollector();
			// 通知各服务，广告已经配置返回
			manager.notifyStrategy();
			// 广告配置加载完成，上报AB及ukl
			manager.reportAdConfig();
			if (configCallback.reload) {
				return;
			}
			manager.reportWakeFloat(entry);
			configLoaded = true;
		}
		if (configCallback.reload) {
		    return;
        }

        if(manager.getCallback() != null) {
            manager.getCallback().onConfigResult(configLoaded);
        }
        if(manager.isLoaded() && manager.isBlockInit()){
            // This call has no null check on the listener, so when blockInit is set a listener
            // must have been registered through setCallback.
            manager.getCallback().onInitBlockReleased(manager.isFloatEnabled());
        }
	}

}
