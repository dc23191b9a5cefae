/*
 * Reports webview box events to analytics and shortens topic strings. Both methods first offer the
 * call to Robust's PatchProxy through the shared changeQuickRedirect. When a patch takes the call,
 * its result replaces the whole method body.
 */
package com.jalnoren.plugin.webview.analysis;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.bean.OpenAppBean;
import com.jalnoren.utils.ApkUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：webView box的数据统计Util类
 */
public class WebBoxAnalytics {
    /**
     * Read by every PatchProxy.proxy call in this class; while no patch applies, isSupported is
     * false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reportBoxEvent(OpenAppBean openAppBean, String eid){
        if (PatchProxy.proxy(new Object[]{openAppBean, eid}, null, changeQuickRedirect, true, "do(OpenAppBean,String)",new Class[]{OpenAppBean.class, String.class},void.class).isSupported){
            return;
        }
        // International builds report nothing.
        if (ApkUtil.isInternationalApp()){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The map holds one entry, with the app key as its key and the event id as its value, so
        // openAppBean must be non-null.
        params.put(openAppBean.appKey, eid);
        AiolosAnalytics.get().startTrack(AnalysisConstants.AnalysisIds.trackEventId, openAppBean.getWebBoxDescribe(),params);
    }

    // Any topic containing "专题" is reported as just "专题"
    public static String normalizeTopic(String topic){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{topic}, null, changeQuickRedirect, true, "do(String)",new Class[]{String.class},String.class);
        if (patchProxyResult.isSupported){
            return (String) patchProxyResult.result;
        }
        // Null and empty topics both come back as "", so this path never returns null.
        if(TextUtils.isEmpty(topic)){
            return "";
        }
        if(topic.contains("专题")){
            return "专题";
        }
        return topic;
    }
}
