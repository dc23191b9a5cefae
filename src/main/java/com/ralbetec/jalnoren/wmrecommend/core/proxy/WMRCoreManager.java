/*
 * Forwards nearly every public SDK call to the core implementation that WMRCoreHelper returns,
 * after two gates. First, a PatchProxy guard lets a registered patch handle the call and supply
 * its result. Second, most methods call isError, which passes only when an implementation exists
 * and init has run in the main process; otherwise the method returns quietly. When isError fails,
 * getConfig returns null and getData reports code 10000 to its callback. init must therefore come
 * before the other calls, and the implementation is looked up again on every call instead of being
 * kept.
 */
package com.ralbetec.jalnoren.wmrecommend.core.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRProcessUtil;
import com.ralbetec.jalnoren.wmrecommend.core.WMRCoreHelper;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.util.DefaultDataCache;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCore;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRExitListener;

import java.util.HashMap;
import java.util.List;

/**
 * @description 微媒推荐 SDK Core版 对外接口管理类
 */
public class WMRCoreManager implements IWMRCore {
    /**
     * Read by every PatchProxy guard in this class. When a guard reports isSupported, the method
     * returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 单例
    private static WMRCoreManager instance = new WMRCoreManager();

    // 是否已初始化
    private boolean isInit;


    @Override
    public String getSDKVersion() {
        // Returned without a patch check or an init check, so it works before init.
        return "4.2.0";
    }

    @Override
    public void init(WMRConfig wmrConfig) {
        if (PatchProxy.proxy(new Object[]{wmrConfig}, this, changeQuickRedirect, false, "init(WMRConfig)", new Class[]{WMRConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the implementation is missing, the call is only logged and isInit stays false, so
        // every later gated call keeps failing.
        if (getImpl() == null) {
            WMRLog.e("WMR_CORE", "Core SDK不存在");
        } else if (WMRProcessUtil.isMainProcess(BBModuleManager.getContext())) {
            // Only the main process forwards init and sets isInit. In any other process, every
            // gated method stays a no-op.
            getImpl().init(wmrConfig);
            isInit = true;
        } else {
            WMRLog.t("WMR_CORE", "非主进程不初始化");
        }
    }

    @Override
    public void clickApp(String recommendsJson) {
        // Because || short-circuits, isError runs only when no patch handled the call. It also
        // writes a log line whenever it returns true.
        if (PatchProxy.proxy(new Object[]{recommendsJson}, this, changeQuickRedirect, false, "clickApp(String)", new Class[]{String.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().clickApp(recommendsJson);
    }

    @Override
    public void clickApp(RecommendsData recommendsData, IClickActionCallback iClickActionCallback) {
        if (PatchProxy.proxy(new Object[]{recommendsData, iClickActionCallback}, this, changeQuickRedirect, false, "clickApp(RecommendsData,IClickActionCallback)", new Class[]{RecommendsData.class, IClickActionCallback.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().clickApp(recommendsData, iClickActionCallback);
    }

    @Override
    public void exposureApp(String recommendsJson) {
        if (PatchProxy.proxy(new Object[]{recommendsJson}, this, changeQuickRedirect, false, "exposureApp(String)", new Class[]{String.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().exposureApp(recommendsJson);
    }

    public static IWMRCore getInstance() {
        return instance;
    }

    /**
     * Not cached. A gated call looks the implementation up twice, once inside isError and once to
     * forward, so the two lookups can differ if the helper's answer changes.
     */
    public IWMRCore getImpl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getImpl()", new Class[0], IWMRCore.class);
        if (proxyResult.isSupported) {
            return (IWMRCore) proxyResult.result;
        }
        return WMRCoreHelper.getWeMediaRecommendImpl();
    }


    @Override
    public void exit(IWMRExitListener iWMRExitListener) {
        if (PatchProxy.proxy(new Object[]{iWMRExitListener}, this, changeQuickRedirect, false, "exit(IWMRExitListener)", new Class[]{IWMRExitListener.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().exit(iWMRExitListener);
    }

    @Override
    public void fromBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fromBackground()", new Class[0], Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().fromBackground();
    }

    @Override
    public void intoBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "intoBackground()", new Class[0], Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().intoBackground();
    }

    @Override
    public void updateBlackList(RecommendsBean recommendsBean) {
        if (PatchProxy.proxy(new Object[]{recommendsBean}, this, changeQuickRedirect, false, "updateBlackList(RecommendsBean)", new Class[]{RecommendsBean.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().updateBlackList(recommendsBean);
    }

    @Override
    public WMRConfig getConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getConfig()", new Class[0], WMRConfig.class);
        if (proxyResult.isSupported) {
            return (WMRConfig) proxyResult.result;
        } else if (isError()) {
            return null;
        } else {
            return getImpl().getConfig();
        }
    }

    @Override
    public void prepareCacheData(List<Integer> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "prepareCacheData(List)", new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isError()) {
            return;
        }
        getImpl().prepareCacheData(list);
    }

    @Override
    public void setRequestPlacesInfo(List<Integer> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "setRequestPlacesInfo(List)", new Class[]{List.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        getImpl().setRequestPlacesInfo(list);
    }

    @Override
    public void getData(PlaceConfig placeConfig, IGetDataCallback iGetDataCallback) {
        if (PatchProxy.proxy(new Object[]{placeConfig, iGetDataCallback}, this, changeQuickRedirect, false, "getData(PlaceConfig,IGetDataCallback)", new Class[]{PlaceConfig.class, IGetDataCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the void forwards, getData tells the caller why no data comes. A non-null
        // callback gets fail(10000, ...), while a null callback only produces a log line.
        if (isError()) {
            if (iGetDataCallback != null) {
                iGetDataCallback.fail(10000, "SDK未初始化");
            } else {
                WMRLog.e("WMR_CORE", "iGetDataCallback == null");
            }
        } else {
            getImpl().getData(placeConfig, iGetDataCallback);
        }
    }

    @Override
    public void loadResourceInfoFromAssets(PlaceConfig placeConfig) {
        if (PatchProxy.proxy(new Object[]{placeConfig}, this, changeQuickRedirect, false, "loadResourceInfoFromAssets(PlaceConfig)", new Class[]{PlaceConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        if (placeConfig == null) {
            boolean loaded = DefaultDataCache.loaded;
        } else {
            // Created lazily on first use and keyed by place id.
            if (DefaultDataCache.resourceMap == null) {
                DefaultDataCache.resourceMap = new HashMap<>();
            }
            // Each place id is read from assets only once. For example, a second call for place 5
            // returns without touching files, even if its default data path has changed.
            if (!DefaultDataCache.resourceMap.containsKey(placeConfig.getPlaceId())) {
                // The asset path is the DefaultDataImpl assets root, then "/", then the place's
                // default data path. For example, root "wmr" and path "a.json" give "wmr/a.json".
                DefaultDataCache.resourceMap.put(placeConfig.getPlaceId(), WMRFileUtil.assetsFileInfo(BBModuleManager.getContext().getApplicationContext(), DefaultDataImpl.getInstance().getAssetsPath() + "/" + placeConfig.getDefaultDataPath()));
                WMRLog.t("WMR_默认图", "addAssetsResource:" + placeConfig.getPlaceId());
                // Turns true after the first place is added and is not reset here.
                DefaultDataCache.loaded = true;
            }
        }
    }

    /**
     * Returns true and logs unless an implementation exists and isInit is set. A missing
     * implementation takes priority, so with no implementation the "不存在" message is logged even if
     * isInit were true.
     */
    public boolean isError() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isError()", new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        String message = "Core SDK未初始化";
        if (getImpl() == null) {
            message = "Core SDK不存在";
        } else if (isInit) {
            return false;
        }
        WMRLog.e("WMR_CORE", message);
        return true;
    }
}
