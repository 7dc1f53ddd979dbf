/*
 * Singleton that starts the global config request and holds the flags read when the result
 * arrives. requestIfNeeded and requestConfig call GlobalConfigLoader with a ConfigCallback bound
 * to this manager. The requesting flag stays true until ConfigBlockCallback clears it, which keeps
 * duplicate requests out. The package-private notify and report methods read the cached response
 * from GlobalEntryHolder and pass it to the cache service, the collector service and the
 * reporters.
 */
package com.android.sns.sdk;

import android.content.Context;

import com.android.sns.sdk.ab.entry.ACCEntry;
import com.android.sns.sdk.ab.entry.AdvertEntry;
import com.android.sns.sdk.ab.entry.GlobalEntryHolder;
import com.android.sns.sdk.ab.entry.SDKResponseEntry;
import com.android.sns.sdk.base.manager.ContextManager;
import com.android.sns.sdk.base.net.ProgressReport;

/**
 * 广告配置信息管理
 */
public class GlobalConfigManager {
    private static final String TAG = "GlobalConfigManager";

    /**
     * Volatile so that the unsynchronized write in setRequesting is seen by the check inside
     * requestIfNeeded.
     */
    private volatile boolean requesting;
    private InitController.ConfigStateListener callback;

    private boolean loaded;
    private boolean blockInit;
    private boolean floatEnabled;

    private Context appContext;


    private GlobalConfigManager() {
        requesting = false;
        loaded = false;
        blockInit = false;
        floatEnabled = false;
        // Can still be null here; requestConfig falls back to SnsApplicationCtrl before using it.
        appContext = ContextManager.getInstance().getApplicationContext();
    }

    private static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first getInstance call.
         */
        private static volatile GlobalConfigManager instance = new GlobalConfigManager();

        public static GlobalConfigManager getInstance() {return instance;}
    }


    public static GlobalConfigManager getInstance() { return InstanceHolder.getInstance(); }

    void reportAdConfig(){
        // 上报配置信息
        SDKResponseEntry ab = GlobalEntryHolder.getInstance().getResponseCache();
        if (ab != null){
            // Only the advert entry stored under "1003" is reported, and ukl stays empty when the
            // response has no ACC entry.
            AdvertEntry adEntry = ab.getAdvertEntry("1003");
            ACCEntry accEntry = ab.getAccEntry();
            String ukl = "";
            if (accEntry != null) {
                ukl = accEntry.getUkl();
            }
            AdReporter.getInstance().reportConfig(appContext, adEntry, ukl);
        }
    }


    /**
     * 通知各服务配置已返回
     */
    void notifyStrategy() {
        // The cache service must be registered with ServiceLocator before this runs, since its
        // result is used without a null check.
        CacheStrategy cache = (CacheStrategy) ServiceLocator.getService(ServiceLocator.CACHE_SERVICE);
        SDKResponseEntry ab = GlobalEntryHolder.getInstance().getResponseCache();
        cache.onConfigLoaded(ab);
    }

    /**
     * 通知信息收集服务配置已返回
     */
    void notifyCollector() {
        CollectorStrategy collector = (CollectorStrategy) ServiceLocator.getService(ServiceLocator.COLLECTOR_SERVICE);
        SDKResponseEntry ab = GlobalEntryHolder.getInstance().getResponseCache();
        collector.onConfigLoaded(ab);
    }

    /**
     *  没有缓存配置且当前不在请求中时，发起配置请求
     */
    public void requestIfNeeded(){
        // The cache check is a fast path outside the lock; inside it, the requesting flag stops a
        // second caller from starting another request while one is in flight.
        if (GlobalEntryHolder.getInstance().getResponseCache() == null) {
            synchronized (this) {
                if(!requesting) {
                    requesting = true;
                    // Passing true marks the request as a reload, so ConfigBlockCallback will skip
                    // the wake-float report and the listener callbacks.
                    requestConfig(true);
                }
            }
        }
    }

    public void setCallback(InitController.ConfigStateListener callback) {
        this.callback = callback;
    }

    /**
     * Read by ConfigBlockCallback after a non-reload load: if blockInit is set, floatEnabled is
     * passed to onInitBlockReleased.
     */
    public void setFlags(boolean blockInit, boolean floatEnabled){
        this.blockInit = blockInit;
        this.floatEnabled = floatEnabled;
    }

    InitController.ConfigStateListener getCallback() {
        return callback;
    }

    void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    boolean isLoaded() {
        return loaded;
    }

    boolean isBlockInit() {
        return blockInit;
    }

    boolean isFloatEnabled() {
        return floatEnabled;
    }


    /**
     * Sets requesting itself so that a direct call also blocks requestIfNeeded; it shares the
     * instance lock with requestIfNeeded.
     */
    public synchronized void requestConfig(boolean reQueryConfig) {
        requesting = true;
        if (appContext == null) {
            appContext = SnsApplicationCtrl.getInstance().getAppContext();
        }
        GlobalConfigLoader.requestConfig(appContext, reQueryConfig, new ConfigCallback(this, reQueryConfig));// 获取全局配置
    }

    void reportWakeFloat(SDKResponseEntry ab){
        boolean wakeOn = ab.getGlobalConfig() != null && ab.getGlobalConfig().isBGWEnable();
        String onStr = wakeOn ? "ON" : "OFF";
        String workStr = WakeFloatChecker.isEnabled(appContext) ? "ON" : "OFF";
        // For example, a response that enables BGW while the local checker reports off yields
        // "wake_float_ON_OFF".
        String point = String.format("wake_float_%s_%s", onStr, workStr);
        ProgressReport.reportCustomEventNewPoint(appContext, point);
    }
}
