/*
 * Holds one cached ad result: the load parameters, the helper that loaded it, the native ads it
 * produced, a second price, and a freshness window. isLoaded combines that window with the
 * helper's own state to decide whether the cached entry can still be used.
 */
package com.ralbetec.jalnoren.ad.strategy.bean;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AdCacheBean {
    private AdParam.Base param;
    private BaseHelper baseHelper;
    /**
     * Lifetime in milliseconds added to updateTime. For example, updateTime 1000 and cacheTime 500
     * means the entry expires once the clock passes 1500.
     */
    private long cacheTime;
    private long updateTime;
    /**
     * Starts empty, but the setter stores the caller's list reference as given, so it may hold
     * null or a list shared with the caller.
     */
    private List<AdNativeBean> adObjectList = new ArrayList<>();

    private float secondPrice;//第二价格

    /**
     * 判断缓存广告是否加载成功
     * <p>
     * 需同时满足如下条件:
     * 1.缓存广告未过期
     * 2.广告已加载成功
     *
     * @return true 成功 false 失败
     */
    public boolean isLoaded(String placementId) {
        // The comparison is strict, so at exactly updateTime + cacheTime the entry still counts as
        // fresh. With both fields left at 0, any current time makes the entry expired.
        if (updateTime + cacheTime < System.currentTimeMillis()) {
            LogUtil.iP(placementId, "SDK", () -> "AdCacheBean isLoaded overTime is true, updateTime:"
                    + updateTime + ",cacheTime:" + cacheTime);
            return false;
        }
        // A missing helper counts as not loaded, so only a set helper that reports loaded returns
        // true.
        boolean isLoaded = baseHelper != null && baseHelper.isLoaded();
        if (!isLoaded) {
            LogUtil.iP(placementId, "SDK", () -> "AdCacheBean isLoaded overTime is false:"
                    + (baseHelper == null
                    ? "baseHelper == null" : "baseHelper.isLoaded() is false, baseHelper:"
                    + baseHelper.getClass().getSimpleName()));
        }
        return isLoaded;
    }

    @Override
    public String toString() {
        // Only the helper, the timing fields and the ads are printed; param and secondPrice are
        // not included.
        return "AdCacheBean{" +
                ", baseHelper=" + baseHelper +
                ", cacheTime=" + cacheTime +
                ", updateTime=" + updateTime +
                ", adObjectList=" + adObjectList +
                '}';
    }

    public List<AdNativeBean> getAdObjectList() {
        return adObjectList;
    }

    public void setAdObjectList(List<AdNativeBean> adObjectList) {
        this.adObjectList = adObjectList;
    }

    public BaseHelper getBaseHelper() {
        return baseHelper;
    }

    public void setBaseHelper(BaseHelper baseHelper) {
        this.baseHelper = baseHelper;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public AdParam.Base getParam() {
        return param;
    }

    public void setParam(AdParam.Base param) {
        this.param = param;
    }

    public float getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(float secondPrice) {
        this.secondPrice = secondPrice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
