/*
 * Carries the state of one ad unit's load: the unit, the beans requested for loading, a working
 * list of beans, the bean chosen for use, and flags for manual close and preload. The two-argument
 * constructor copies the load list's entries into a fresh working list, so removing entries from
 * the working list leaves the load list intact. The one-argument constructor leaves both lists
 * null.
 */
package com.ralbetec.jalnoren.ad.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;

import java.util.ArrayList;
import java.util.List;

public class BAdInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mManualClose;
    private boolean mPreLoad;
    private AdNativeBean mAdNativeBean;
    private List<AdNativeBean> mAdNativeBeanListForLoad;
    private List<AdNativeBean> mAdNativeList;
    private AdPlacement.AdUnit mAdUnit;

    public BAdInfo(AdPlacement.AdUnit mAdUnit, List<AdNativeBean> list) {
        this.mAdUnit = mAdUnit;
        this.mAdNativeBeanListForLoad = new ArrayList();
        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes to it show through getAdNativeBeanListForLoad.
        this.mAdNativeBeanListForLoad = list;
        this.mAdNativeList = new ArrayList();
        // A null load list leaves mAdNativeList empty but non-null.
        List<AdNativeBean> listForLoad = this.mAdNativeBeanListForLoad;
        if (listForLoad != null) {
            this.mAdNativeList.addAll(listForLoad);
        }
    }

    public BAdInfo(AdPlacement.AdUnit mAdUnit) {
        this.mAdUnit = mAdUnit;
    }

    public AdNativeBean getAdNativeBean() {
        return this.mAdNativeBean;
    }

    public List<AdNativeBean> getAdNativeBeanListForLoad() {
        return this.mAdNativeBeanListForLoad;
    }

    public List<AdNativeBean> getAdNativeList() {
        return this.mAdNativeList;
    }

    public AdPlacement.AdUnit getAdUnit() {
        return this.mAdUnit;
    }

    public boolean isManualClose() {
        return this.mManualClose;
    }

    public boolean isPreLoad() {
        return this.mPreLoad;
    }

    public void setAdNativeBean(AdNativeBean adNativeBean) {
        this.mAdNativeBean = adNativeBean;
    }

    /**
     * The setters store the given lists directly; replacing the load list does not rebuild
     * mAdNativeList.
     */
    public void setAdNativeBeanListForLoad(List<AdNativeBean> list) {
        this.mAdNativeBeanListForLoad = list;
    }

    public void setAdNativeList(List<AdNativeBean> list) {
        this.mAdNativeList = list;
    }

    public void setAdUnit(AdPlacement.AdUnit adUnit) {
        this.mAdUnit = adUnit;
    }

    public void setManualClose(boolean manualClose) {
        this.mManualClose = manualClose;
    }

    public void setPreLoad(boolean preLoad) {
        this.mPreLoad = preLoad;
    }
}
