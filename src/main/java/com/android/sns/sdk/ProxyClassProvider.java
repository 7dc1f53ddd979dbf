package com.android.sns.sdk;

/**
 * 外部自定义代理接口
 */
public interface ProxyClassProvider {
    /**
     * 自定义开屏广告的代理类
     */
    Class<?> getCustomSplashProxyClass();

    /**
     * 自定义原生广告的代理类
     */
    Class<?> getCustomNativeProxyClass();

    /**
     * 自定义横幅广告的代理类
     */
    Class<?> getCustomBannerProxyClass();

    /**
     * 自定义插屏广告的代理类
     */
    Class<?> getCustomInterstitialProxyClass();

    /**
     * 自定义视频插屏广告的代理类
     */
    Class<?> getCustomVideoInterstitialProxyClass();


    /**
     * 自定义激励视频广告的代理类
     */
    Class<?> getCustomRewardVideoProxyClass();

    /**
     * 自定义初始化代理类
     */
    Class<?> getCustomInitProxyClass();

    /**
     * 自定义悬浮广告图标代理类
     */
    Class<?> getCustomFloatIconProxyClass();

    /**
     * 自定义模板式原声广告
     */
    Class<?> getCustomTemplateNativeProxyClass();
}
