/*
 * Keeps the app key and channel given to init and combines them with the package name and version
 * from AiolosConfig into an AppBean on request.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.pojo.AppBean;

/**
 * app信息管理
 */
public class AppInfoHolder {
    private final static AppInfoHolder INSTANCE = new AppInfoHolder();
    private Context context;
    private String appKey;
    private String channel;

    private AppInfoHolder() {

    }

    public synchronized static AppInfoHolder getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context, String appId, String channel) {
        this.context = context;
        // The appId argument is stored as the app key.
        this.appKey = appId;
        this.channel = channel;

    }

    /**
     * 获取应用信息
     */
    public AppBean buildAppInfo() {
        // A new bean is built on each call; before init runs, the key and channel are null.
        String appKey = this.appKey;
        String packageName = AiolosConfig.packageName;
        String version = AiolosConfig.version;
        String channel = this.channel;
        AppBean appBean = new AppBean();
        appBean.setAppkey(appKey);
        appBean.setPackagename(packageName);
        appBean.setVersion(version);
        appBean.setChannel(channel);
        return appBean;
    }
}
