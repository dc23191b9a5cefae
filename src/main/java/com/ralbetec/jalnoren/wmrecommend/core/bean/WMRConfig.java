/*
 * Holds the settings a host app supplies to the recommendation SDK: ids, environment, channel, the
 * analytics, network, download and UI callback hooks, default-data paths, privacy switches and
 * per-place configs. It is a plain mutable bean with no validation.
 * SourceDataManager.initWithConfig copies several values out of it, so later changes to those
 * fields here do not reach the copies. Some string getters turn null into an empty string, while
 * getDomainInfo and getPlaceConfigList return the stored value as is.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IAnalyticsInterface;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownload;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.INetwork;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCallback;

import java.util.List;

public class WMRConfig {
    /**
     * Static hook passed to PatchProxy; when the proxy call reports the invocation as supported,
     * showInfo returns the proxied result instead of building its own string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int businessId;
    private IAnalyticsInterface mIAnalyticsInterface;
    private INetwork mINetwork;
    private IDownload mIDownload;
    private IWMRCallback mCallback;
    private String headInDemoMode;

    private int runEnvironment;
    private String channel;
    private int aiolosProductId;
    private boolean isDebug;

    private String domainInfo;
    private String defaultDataJsonFilePath;
    private String defaultDataResourcePath;

    /**
     * Starts true, so use of the installed-app list stays on unless the host turns it off; the
     * personal-data switch below starts false.
     */
    private boolean isAllowToUseInstalledAppList = true;//是否允许使用当前已安装应用的列表
    private boolean isDisablePersonalData = false;

    private List<PlaceConfig> mPlaceConfigList;
    private boolean isScreenVertical;

    /**
     * Does nothing: the argument is dropped and the config stores no Context.
     */
    @Deprecated
    public void setContext(Context context) {
    }

    public int getAiolosProductId() {
        return aiolosProductId;
    }

    public void setAiolosProductId(int aiolosProductId) {
        this.aiolosProductId = aiolosProductId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public IAnalyticsInterface getIAnalyticsInterface() {
        return mIAnalyticsInterface;
    }

    public void setIAnalyticsInterface(IAnalyticsInterface mIAnalyticsInterface) {
        this.mIAnalyticsInterface = mIAnalyticsInterface;
    }

    public INetwork getINetwork() {
        return mINetwork;
    }

    public void setINetwork(INetwork network) {
        this.mINetwork = network;
    }

    public IDownload getIDownload() {
        return mIDownload;
    }

    public void setIDownload(IDownload mIDownload) {
        this.mIDownload = mIDownload;
    }

    public int getRunEnvironment() {
        return runEnvironment;
    }

    public void setRunEnvironment(int runEnvironment) {
        this.runEnvironment = runEnvironment;
    }

    /**
     * Returns "" instead of null when no channel was set, so callers can concatenate or compare
     * without a null check.
     */
    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isAllowToUseInstalledAppList() {
        return isAllowToUseInstalledAppList;
    }

    public void setAllowToUseInstalledAppList(boolean allowToUseInstalledAppList) {
        isAllowToUseInstalledAppList = allowToUseInstalledAppList;
    }

    public boolean isDisablePersonalData() {
        return isDisablePersonalData;
    }

    public void setDisablePersonalData(boolean disablePersonalData) {
        isDisablePersonalData = disablePersonalData;
    }

    public IWMRCallback getCallback() {
        return mCallback;
    }

    public void setCallback(IWMRCallback callback) {
        this.mCallback = callback;
    }

    public String getHeadInDemoMode() {
        return headInDemoMode == null ? "" : headInDemoMode;
    }

    public void setHeadInDemoMode(String headInDemoMode) {
        this.headInDemoMode = headInDemoMode;
    }

    /**
     * Unlike the neighbouring string getters, this returns null when nothing was set.
     */
    public String getDomainInfo() {
        return domainInfo;
    }

    public void setDomainInfo(String domainInfo) {
        this.domainInfo = domainInfo;
    }

    /**
     * As with the resource path getter, null becomes "", so an unset JSON path reads as empty
     * rather than null.
     */
    public String getDefaultDataJsonFilePath() {
        return defaultDataJsonFilePath == null ? "" : defaultDataJsonFilePath;
    }

    public void setDefaultDataJsonFilePath(String defaultDataJsonFilePath) {
        this.defaultDataJsonFilePath = defaultDataJsonFilePath;
    }

    public String getDefaultDataResourcePath() {
        return defaultDataResourcePath == null ? "" : defaultDataResourcePath;
    }

    public void setDefaultDataResourcePath(String defaultDataResourcePath) {
        this.defaultDataResourcePath = defaultDataResourcePath;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<PlaceConfig> getPlaceConfigList() {
        return mPlaceConfigList;
    }

    public void setPlaceConfigList(List<PlaceConfig> placeConfigList) {
        this.mPlaceConfigList = placeConfigList;
    }

    public boolean isScreenVertical() {
        return isScreenVertical;
    }

    public void setScreenVertical(boolean screenVertical) {
        isScreenVertical = screenVertical;
    }

    public String showInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "showInfo()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the raw fields, so an unset channel or path prints as "null" here even though its
        // getter returns "". Interfaces, callback, domain info, demo head and the place list are
        // left out.
        return "" +
                "isScreenVertical=" + isScreenVertical +
                ", isDebug=" + isDebug +
                ", aiolosProductId=" + aiolosProductId +
                ", channel='" + channel +
                ", runEnvironment=" + runEnvironment +
                ", businessId=" + businessId +
                ", defaultDataJsonFilePath='" + defaultDataJsonFilePath +
                ", defaultDataResourcePath='" + defaultDataResourcePath +
                ", isAllowToUseInstalledAppList='" + isAllowToUseInstalledAppList +
                ", isDisablePersonalData='" + isDisablePersonalData;
    }
}
