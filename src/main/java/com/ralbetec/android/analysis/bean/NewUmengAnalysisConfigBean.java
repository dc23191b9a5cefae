/*
 * Mutable holder for an analytics module's settings: key, secret, channel, a debug flag, an
 * event-processing flag, a page-collection mode and a pre-init flag. Each has a plain getter and
 * setter with no validation, so callers fill it before handing it on as an IAnalysisModuleConfig.
 * Unset strings stay null, flags false and the mode 0.
 */
package com.ralbetec.android.analysis.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.android.analysis.interfaces.IAnalysisModuleConfig;

public class NewUmengAnalysisConfigBean implements IAnalysisModuleConfig {
    /**
     * Public and static, and no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String appKey;
    private String appSecret;
    private String channel;
    //是否是调试模式
    private boolean debugMode;
    //是否对umeng事件做进一步处理
    private boolean processEvent;
    /**
     * 新版页面统计事件收集mode
     */
    private int newPageCollectionMode=0;

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setProcessEvent(boolean processEvent) {
        this.processEvent = processEvent;
    }

    public boolean isProcessEvent() {
        return processEvent;
    }

    public int getNewPageCollectionMode() {
        return newPageCollectionMode;
    }

    /**
     * Any int is stored as given, and nothing here limits its range.
     */
    public void setNewPageCollectionMode(int newPageCollectionMode) {
        this.newPageCollectionMode = newPageCollectionMode;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Backs isPreInit, the one accessor here marked as overriding the interface, and defaults to
     * false.
     */
    private boolean preInit;
    @Override
    public boolean isPreInit() {
        return preInit;
    }

    public void setPreInit(boolean preInit) {
        this.preInit = preInit;
    }
}
