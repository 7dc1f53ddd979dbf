/*
 * Requests the SDK's global configuration over HTTP and, on success, caches it and fetches the
 * plugin configuration before answering the caller. requestConfig records a progress point and
 * delegates to requestConfigInAsyncMode. That method builds an encrypted, signed POST and hands it
 * to the task manager. When the parsed entry arrives, the wrapping callback marks init done,
 * caches the entry in GlobalEntryHolder and notifies ConfigCacheManager, and only then requests
 * plugins. The caller's callback fires after the plugin request ends, whatever its outcome. A null
 * entry is passed to the caller at once.
 */
package com.android.sns.sdk;

import android.content.Context;

import com.android.sns.sdk.ab.entry.GlobalEntryHolder;
import com.android.sns.sdk.ab.entry.PluginResponseEntry;
import com.android.sns.sdk.ab.entry.SDKResponseEntry;
import com.android.sns.sdk.base.net.ErrorCode;
import com.android.sns.sdk.base.net.ProgressReport;
import com.android.sns.sdk.base.task.SDKTaskManager;
import com.android.sns.sdk.base.util.StringUtil;

/**
 * 加载配置，加载完成后数据会缓存下来
 */
public class GlobalConfigLoader {
    private static final String TAG = "RequestGlobalConfig";

    public static void requestConfig(Context context, boolean reQueryConfig, ResultCallback<SDKResponseEntry> callback) {
        String tag = "reqCfg";
        // The tag becomes "reqCfgRE" for a re-query or "reqCfgIM" otherwise; the flag changes only
        // this report point, not the request that follows.
        if (reQueryConfig) {
            tag += "RE";
        } else {
            tag += "IM";
        }

        ProgressReport.reportCustomEventNewPoint(context, tag);

        requestConfigInAsyncMode(context, callback);
    }

    private static void requestConfigInAsyncMode(Context context, final ResultCallback<SDKResponseEntry> callback) {
        HttpRequest req = new HttpRequest(StringUtil.buildRequestURL("adconf"), "POST");
        String productionData = ConfigCodec.buildRequestData(context);
        // The body sent is the encrypted form of the request data, and the signature below must be
        // computed from this same string.
        String encryptStr = ConfigCodec.encrypt(productionData);
        req.setBody(encryptStr);

        // 请求体签名
        String st = DigestUtil.digest(encryptStr + ConfigCodec.SIGN_KEY);
        // The "st" parameter digests the encrypted body joined with ConfigCodec.SIGN_KEY, so
        // changing the body encoding without recomputing it breaks the pairing.
        req.addParam("st", st);

        ConfigRequestTask dataRequestWork = new ConfigRequestTask(context,req);

        ResultCallback<SDKResponseEntry> callbackHandler = new ResultCallback<SDKResponseEntry>() {
            @Override
            public void onResult(SDKResponseEntry ab, ErrorCode errorCode) {
                // A non-null entry counts as success whatever errorCode says; only null takes the
                // failure branch.
                if (ab != null) {
                    ProgressReport.reportCustomEventNewPoint(context, "cfgParsed");
                    GlobalEntryHolder.getInstance().setSdkInitDone(true);
                    GlobalEntryHolder.getInstance().cacheConfig(ab);

                    ConfigCacheManager.getInstance().onConfigUpdated();

                    // 配置返回后再请求插件配置，插件请求结束后回调配置结果
                    PluginRequester.requestPlugins(context, new ResultCallback<PluginResponseEntry>() {
                        @Override
                        public void onResult(PluginResponseEntry pluginResponseEntry, ErrorCode pluginErrorCode) {
                            if (callback != null) {
                                // The caller receives the config entry and the config request's
                                // own errorCode; the plugin result and pluginErrorCode are ignored
                                // here.
                                callback.onResult(ab, errorCode);
                            }
                        }
                    });
                } else {
                    ProgressReport.reportCustomEventNewPoint(context, "cfgParse" + errorCode.name());
                    if (callback != null) {
                        callback.onResult(ab, errorCode);
                    }
                }
            }
        };
        // setCallback returns the task itself, so the configured task is queued in one chained
        // call and the request runs asynchronously.
        SDKTaskManager.getInstance().executeWorkTask(dataRequestWork.setCallback(callbackHandler));
    }
}
