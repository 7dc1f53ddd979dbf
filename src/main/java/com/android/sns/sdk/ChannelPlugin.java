/*
 * Contract a channel plugin implements, beyond BaseChannel, for login, exit, the game center,
 * more-recommend and store or comment pages. Login results come back through
 * channelLoginActivityResult with the activity result values, and initLoginPluginCtrl receives the
 * config entry.
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.content.Intent;

import com.android.sns.sdk.ab.entry.ConfigEntry;

public interface ChannelPlugin extends BaseChannel {
	void channelLogin(Activity activity, ChannelLoginCallback loginCb);//渠道登陆接口
	
    void showMoreRecommend(Activity activity);//更多推荐接口
    
    void toGameCenter(Activity activity);//前往游戏中心接口

	boolean channelExit(Activity activity);//渠道退出接口

	/**
	 * 跳转渠道评论页面
	 */
	void channelComment(Activity activity);


	/**
	 * 跳转渠道应用商店软件页面  方便评论
	 */
	void toChannelAppStore(Activity activity);
	
	void channelLoginActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void setCallback(CompletionCallback callback);

	void initLoginPluginCtrl(ConfigEntry entry);

}
