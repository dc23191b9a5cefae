/*
 * Classifies the running app into one of four layout modes from two flags: whether App reports a
 * vertical screen and whether ApkUtil reports an international build. getLayoutMode recomputes the
 * mode on every call and keeps no state. The four boolean predicates each compare its result
 * against one constant. getNetworkType separately turns the current connection into a display
 * label.
 */
package com.jalnoren.plugin.welcomewemedia.common;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMode {
    /**
     * Robust patch hook; when a patch is loaded, each method returns the patched result instead of
     * running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 国内版竖版
    public static final int MODE_VERTICAL_DOMESTIC = 0x01;
    // 国内版横版
    public static final int MODE_HORIZONTAL_DOMESTIC = 0x02;
    // 国际版竖版
    public static final int MODE_VERTICAL_INTERNATIONAL = 0x03;
    // 国际版横版
    public static final int MODE_HORIZONTAL_INTERNATIONAL = 0x04;

    /**
     * 获取当前布局模式
     */
    public static int getLayoutMode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) return (Integer) patchProxyResult.result;
        // Each branch re-reads both flags. The final else is reached only for a vertical screen on
        // a domestic build: with isScreenVertical true and international false, the first three
        // tests fail and MODE_VERTICAL_DOMESTIC is returned.
        if (!App.get().isScreenVertical && ApkUtil.isInternationalApp()) {
            return MODE_HORIZONTAL_INTERNATIONAL;
        } else if (App.get().isScreenVertical && ApkUtil.isInternationalApp()) {
            return MODE_VERTICAL_INTERNATIONAL;
        } else if (!App.get().isScreenVertical && !ApkUtil.isInternationalApp()) {
            return MODE_HORIZONTAL_DOMESTIC;
        } else {
            return MODE_VERTICAL_DOMESTIC;
        }
    }

    /**
     * Equivalent to getLayoutMode() == MODE_VERTICAL_DOMESTIC; the three predicates below follow
     * the same pattern for the other modes.
     */
    public static boolean isVerticalDomestic() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "new()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        return getLayoutMode() == MODE_VERTICAL_DOMESTIC;
    }

    public static boolean isVerticalInternational() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "case()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        return getLayoutMode() == MODE_VERTICAL_INTERNATIONAL;
    }

    public static boolean isHorizontalDomestic() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "for()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        return getLayoutMode() == MODE_HORIZONTAL_DOMESTIC;
    }

    public static boolean isHorizontalInternational() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "try()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        return getLayoutMode() == MODE_HORIZONTAL_INTERNATIONAL;
    }

    public static String getNetworkType() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "if()", new Class[0], String.class);
        if (patchProxyResult.isSupported) return (String) patchProxyResult.result;
        // Wi-Fi is tested first, so a device with both Wi-Fi and mobile data active reports
        // "WIFI"; the other two strings are Chinese labels for mobile data and no network.
        if (NetUtil.isWiFiActive()) {
            return "WIFI";
        } else {
            if (NetUtil.isUseTraffic()) {
                return "数据网络";
            } else {
                return "无网络";
            }
        }
    }
}
