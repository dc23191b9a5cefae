/*
 * Records analytics events for the box page through AiolosAnalytics, using one lazily created
 * shared instance. recordBoxEvent sends its event only when the external storage write permission
 * is granted and the stored box style is "1". trackSession starts or ends a timed event, so
 * callers pair a true call with a later false call.
 */
package com.jalnoren.plugin.webview;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.permissionsutils.PermissionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebViewStatsReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    private static WebViewStatsReporter instance;

    private WebViewStatsReporter() {

    }

    public static WebViewStatsReporter getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], WebViewStatsReporter.class);
        if (proxyResult.isSupported) {
            return (WebViewStatsReporter) proxyResult.result;
        }
        if (instance == null) {
            synchronized (WebViewStatsReporter.class) {
                if (instance == null) {
                    instance = new WebViewStatsReporter();
                }
            }
        }
        return instance;
    }


    /**
     * 百宝箱统计
     */
    public void recordBoxEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PermissionUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 说明用户允许了读写SD的权限
            String style = SpUtil.getString("box_style", "1");
            if (TextUtils.equals("1", style)) {
                AiolosAnalytics.get().recordEvent("8229e519-34d7-45cb-beb9-a0852afcc3f1");
            }
        }
    }

    /**
     * 百宝箱页面session埋点
     * @param isOnResume true开始计时，false结束计时
     */
    public void trackSession(boolean isOnResume) {
        // The boolean travels to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isOnResume ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "do(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isOnResume) {
            // The start and end calls use the same event id, which pairs them into one timed
            // session.
            AiolosAnalytics.get().startEvent("c43e7ea0-e114-49e4-a157-b9f8a09bfb45");
        } else {
            AiolosAnalytics.get().endEvent("c43e7ea0-e114-49e4-a157-b9f8a09bfb45");
        }
    }

}
