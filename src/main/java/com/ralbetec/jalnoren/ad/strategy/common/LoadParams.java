/*
 * Carries the inputs of a single ad load: a context, the placement, a typed parameter object, a
 * listener and a preload flag. Construction immediately runs enableDemoId. When the platform
 * config asks for test ids, it hands param to each ad unit of the placement, changing those units
 * in place. updateParamForC2S overwrites the fields of the existing param object instead of
 * swapping the reference, so anything already holding getParam() sees the new values.
 */
package com.ralbetec.jalnoren.ad.strategy.common;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告加载参数
 */
public class LoadParams<K extends AdParam.Base> {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private K param;
    private AdPlacement adPlacement;
    private LoadListener listener;
    private boolean preload;

    public LoadParams(Context context, AdPlacement adPlacement, K param, LoadListener listener, boolean preload) {
        this.context = context;
        this.adPlacement = adPlacement;
        this.param = param;
        this.listener = listener;
        this.preload = preload;
        // Runs last, because it reads adPlacement and param, which must already be assigned.
        enableDemoId();
    }

    /**
     * 配置开启测试id时，为广告位下的所有广告单元启用测试id
     */
    private void enableDemoId() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "enableDemoId()", new Class[]{}, void.class);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Any exception here, including one from a null platform config, is caught and printed, so
        // construction never fails at this step.
        try {
            if (BBAdPlatform.getInstance().getAdConfig().isUseDemoIdForApp()) {
                // A null placement, a null unit list or an empty unit list leaves every unit
                // untouched.
                if (adPlacement == null || adPlacement.getAdUnitList() == null || adPlacement.getAdUnitList().isEmpty()) {
                    return;
                }
                List<AdPlacement.AdUnit> adUnits = adPlacement.getAdUnitList();
                for (AdPlacement.AdUnit adUnit : adUnits) {
                    // Changes the AdUnit objects of the placement passed in, not copies of them.
                    adUnit.enableUseDemoId(param);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdPlacement getAdPlacement() {
        return adPlacement;
    }

    public Context getContext() {
        return context;
    }

    public LoadListener getListener() {
        return listener;
    }

    public K getParam() {
        return param;
    }

    public boolean isPreload() {
        return preload;
    }

    /**
     * 适配c2s请求，替换之前的数据
     *
     * @param newParam 用于替换的参数
     */
    public void updateParamForC2S(K newParam) {
        // The signature string names AdParam$Base because the erased type of K is AdParam.Base.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{newParam}, this, changeQuickRedirect, false, "updateParamForC2S(AdParam$Base)", new Class[]{AdParam.Base.class}, void.class);
        if (patchProxyResult.isSupported) {
            return;
        }
        // A null newParam leaves param exactly as it was.
        if (newParam != null) {
            this.param.setAdProviderType(newParam.getAdProviderType());
            this.param.setAppId(newParam.getAppId());
            this.param.setAdUnitId(newParam.getAdUnitId());
            this.param.setTriggerType(newParam.getTriggerType());
            this.param.setPlacementId(newParam.getPlacementId());
            this.param.setAppKey(newParam.getAppKey());
            this.param.setHybridType(newParam.getHybridType());
            this.param.setOwnData(newParam.getOwnData());
            AdBusinessUtils.copyParamForReferenceType(this.param, newParam);
            // The destination list is reset to a new, empty, synchronized list rather than copied
            // from newParam, so earlier entries are dropped.
            this.param.setDestParamList(Collections.synchronizedList(new ArrayList<>()));
            this.param.setIndependentC2S(newParam.isIndependentC2S());
        }
    }
}
