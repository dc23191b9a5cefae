/*
 * Holds the data section of a server response: app and place descriptions keyed by integer ID,
 * source, platform and template IDs, and raw config and market strings. isErrorData is the
 * validity check, and a result counts as usable only when both maps hold at least one entry. The
 * three string getters give an empty string for null, while the maps and Integer fields are
 * returned as stored and may be null.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import java.util.Map;

public class ResultDataBean {
    /**
     * Robust hotfix hook consulted by the PatchProxy call in isErrorData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Gson converts the JSON object's string keys into Integer keys for this map.
     */
    @SerializedName("appInfos")
    private Map<Integer, AppInfoBean> mAppInfoBeanMap;


    @SerializedName("places")
    private Map<Integer, PlacesInfoBean> mPlacesInfoBeanMap;


    @SerializedName("sourceAppID")
    private Integer sourceAppID;
    @SerializedName("trafficPlatFormID")
    private Integer trafficPlatFormID;

    @SerializedName("config")
    private String globalConfig;

    @SerializedName("templateID")
    private Integer templateID;

    @SerializedName("marketSilentData")
    private String marketSilentData;

    private String marketPackageNameData;


    /**
     * Returns the stored map itself, so changes made through it affect this bean.
     */
    public Map<Integer, AppInfoBean> getAppInfoBeanMap() {
        return mAppInfoBeanMap;
    }

    public String getGlobalConfig() {
        // Empty string rather than null when the config key is absent.
        return globalConfig == null ? "" : globalConfig;
    }

    public String getMarketPackageNameData() {
        return marketPackageNameData == null ? "" : marketPackageNameData;
    }

    public String getMarketSilentData() {
        return marketSilentData == null ? "" : marketSilentData;
    }

    public Map<Integer, PlacesInfoBean> getPlacesInfoBeanMap() {
        return mPlacesInfoBeanMap;
    }

    public Integer getSourceAppID() {
        return sourceAppID;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public Integer getTrafficPlatFormID() {
        return trafficPlatFormID;
    }

    /**
     * Returns true when the result is unusable; for example, a response with three apps but an
     * empty places map returns true.
     */
    public boolean isErrorData() {
        // An installed patch may supply the boolean result instead of the checks below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isErrorData()", new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The app map is checked first, so when both maps are empty only the app-map message is
        // logged.
        if (mAppInfoBeanMap == null || mAppInfoBeanMap.isEmpty()) {
            WMRLog.i("WMR_请求", "AppInfoBeanMap 为空");
            return true;

        }
        if (mPlacesInfoBeanMap == null || mPlacesInfoBeanMap.isEmpty()) {
            WMRLog.i("WMR_请求", "PlacesInfoBeanMap 为空");
            return true;

        }
        return false;
    }

    public void setAppInfoBeanMap(Map<Integer, AppInfoBean> appInfoBeanMap) {
        mAppInfoBeanMap = appInfoBeanMap;
    }


    public void setGlobalConfig(String globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setMarketPackageNameData(String marketPackageNameData) {
        this.marketPackageNameData = marketPackageNameData;
    }

    public void setMarketSilentData(String marketSilentData) {
        this.marketSilentData = marketSilentData;
    }

    public void setPlacesInfoBeanMap(Map<Integer, PlacesInfoBean> placesInfoBeanMap) {
        mPlacesInfoBeanMap = placesInfoBeanMap;
    }

    public void setSourceAppID(Integer sourceAppID) {
        this.sourceAppID = sourceAppID;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public void setTrafficPlatFormID(Integer trafficPlatFormID) {
        this.trafficPlatFormID = trafficPlatFormID;
    }
}
