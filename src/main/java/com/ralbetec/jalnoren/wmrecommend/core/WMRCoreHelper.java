/*
 * Static lookup that hands callers the core, default-data, operational, network and download
 * implementations, typed only by their interfaces. Each getter first asks the patch proxy, giving
 * its own signature string and expected return class. If the patch supports the call, that object
 * is returned; otherwise the object comes from the matching implementation class's getInstance. No
 * state is kept here apart from the shared patch hook field.
 */
package com.ralbetec.jalnoren.wmrecommend.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.download.DownloadImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDefaultData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownload;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.INetwork;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IOperational;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCore;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalImpl;

/**
 * Description: WeMediaRecommend核心帮助类
 * <br>
 */
public class WMRCoreHelper {
    /**
     * Patch hook shared by all five getters. The shown code never assigns it, so the proxy is
     * always handed whatever value was set elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Description: 获取 WeMediaRecommend 核心功能实现类
     */
    public static IWMRCore getWeMediaRecommendImpl() {
        // The empty argument and type arrays describe a method with no arguments. IWMRCore.class
        // tells the proxy what result type the caller expects.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getWeMediaRecommendImpl()", new Class[0], IWMRCore.class);
        if (result.isSupported) {
            return (IWMRCore) result.result;
        }
        // Without a patch, the object comes from WMRCoreImpl.getInstance, so whether it is shared
        // or created fresh is decided there, not here.
        return WMRCoreImpl.getInstance();
    }

    /**
     * Description: 获取 DefaultDataRecommend 实现类
     */
    public static IDefaultData getDefaultDataRecommend() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getDefaultDataRecommend()", new Class[0], IDefaultData.class);
        if (result.isSupported) {
            return (IDefaultData) result.result;
        }
        // Same patch-then-getInstance path, returning the default-data implementation.
        return DefaultDataImpl.getInstance();
    }

    /**
     * Description: 获取 OperationalRecommend 实现类
     */
    public static IOperational getOperationalRecommend() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getOperationalRecommend()", new Class[0], IOperational.class);
        if (result.isSupported) {
            return (IOperational) result.result;
        }
        // Falls back to the operational implementation's own getInstance.
        return OperationalImpl.getInstance();
    }

    /**
     * Description: 获取网络实现类
     */
    public static INetwork getNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetwork()",
                new Class[0], INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // Without a patch, network access goes through whatever NetworkImpl.getInstance returns.
        return NetworkImpl.getInstance();
    }

    /**
     * Description：获取下载实现类
     */
    public static IDownload getDownload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDownload()",
                new Class[0], IDownload.class);
        if (result.isSupported) {
            return (IDownload) result.result;
        }
        // Download is the last getter and follows the same pattern; a patch result is cast to
        // IDownload before it is returned.
        return DownloadImpl.getInstance();
    }
}
