/*
 * Singleton that applies the deep-link quick-app strategy found in the config response. Each check
 * looks up that strategy entry by its message ID. The first time one is found, a QuickAppHelper is
 * created, given a self-resetting trigger listener, initialised with that strategy and then kept.
 * On every call the strategy runs only if the helper matches it and allows execution, and true
 * then tells the caller it was handled. refresh lets other code re-arm the helper.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.ab.entry.ConfigEntry;
import com.android.sns.sdk.ab.entry.SDKResponseEntry;
import com.android.sns.sdk.ab.entry.StrategyEntry;
import com.android.sns.sdk.base.msg.MessageTranslator;

public class DeeplinkQuickAppStrategyManager {
    private final static String TAG = "DeeplinkQuickAppStrategyManager";

    private static class InstanceHolder {
        private static volatile DeeplinkQuickAppStrategyManager instance = new DeeplinkQuickAppStrategyManager();
        public static DeeplinkQuickAppStrategyManager getInstance(){
            return instance;
        }
    }

    public static final DeeplinkQuickAppStrategyManager getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * Stays null until a strategy is first seen, so refresh does nothing before then.
     */
    private QuickAppHelper quickAppHelper;

    private DeeplinkQuickAppStrategyManager(){

    }

    public void refresh(){
        if(quickAppHelper != null) {
            quickAppHelper.refresh();
        }
    }

    public boolean checkStrategy(SDKResponseEntry ab, ConfigEntry entry) {
        return handleStrategy(ab,entry);
    }

    /**
     * @return true 表示策略已处理 false 表示还没有处理 返回用户处理
     */
    private boolean handleStrategy(SDKResponseEntry ab, ConfigEntry entry) {
        if(ab != null) {
            StrategyEntry strategy = ab.getStrategyEntry(MessageTranslator.DefiniteMsg.STRATEGY_DEEPLINK_QUICK_APP.getMessageID());
            if(strategy != null) {
                // The helper is initialised only with the first strategy seen; later strategies
                // are only matched against it, not used to re-initialise it.
                if(quickAppHelper == null){
                    quickAppHelper = new QuickAppHelper();
                    quickAppHelper.setListener(new QuickAppHelper.Listener(){
                        @Override
                        public void onTrigger() {
                            // On trigger the helper resets and refreshes itself, so it can match
                            // and execute again later.
                            quickAppHelper.reset();
                            quickAppHelper.refresh();
                        }
                    });
                    quickAppHelper.init(strategy);
                }
                if(quickAppHelper.matches(strategy)){
                    if(quickAppHelper.canExecute()){
                        quickAppHelper.execute(strategy);
                        return true;
                    }
                }
            }
        }
        // False means no response, no strategy entry, no match, or the helper declined to execute,
        // and the caller must handle it.
        return false;
    }
}
