/*
 * Measures play time with one static start timestamp and sends it, along with page-view events, to
 * analytics. markStart records the current time, and reportDuration turns the time since then into
 * whole seconds, formats it and sends it through recordEvent. The timestamp is shared by all
 * callers, so a second markStart before a report replaces the first start.
 */
package com.jalnoren.plugin.videool.analysis;

import android.text.TextUtils;

import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.AnalysisStrUitl;
import com.jalnoren.utils.NetUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * 统计视频播放时长
 */
public class PlayStatsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_ID = "878a14f036134fa19e5586be0d60dd87";   //埋点ID
    /**
     * Zero means no start is pending; reportDuration sends nothing while it is zero.
     */
    private static long lastStartTime;   //上次开始播放时间点

    /**
     * 开始播放
     */
    public static void markStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "do()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lastStartTime = System.currentTimeMillis();
    }

    /**
     * 计算播放时长，时长有效时重置开始时间点
     */
    public static void reportDuration() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "if()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Integer division truncates toward zero; for example, a start at 10,000 ms and a report
        // at 12,500 ms give 2 seconds, and anything under one second gives 0 and is skipped.
        long duration = (System.currentTimeMillis() - lastStartTime) / 1000;
        if (lastStartTime != 0 && duration > 0) {
            String durationServer = AnalysisStrUitl.getDuration4Analytics(duration);
            if (!TextUtils.isEmpty(durationServer)) {
                recordEvent(durationServer);
                // The start is cleared only after a non-empty formatted duration is sent, so a
                // failed format keeps the old start for the next report.
                lastStartTime = 0;
            }
        }
    }

    /**
     * data: 数据
     */
    public static void recordEvent(String data) {
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
                "do(String)",
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UmengAnalytics.get().sendEvent(EVENT_ID,data);
    }

    /**
     * state:"数据网络"   / "WIFI"   /  "无网络"
     * isScienceAd:  true:"学科宣传页"    false:"默认播放页面"
     */
    public static void reportPlayPage(Boolean isScienceAd) {
        if (PatchProxy.proxy(new Object[]{isScienceAd}, null, changeQuickRedirect, true,
                "do(Boolean)",
                new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mobile data is checked before Wi-Fi, so "WIFI" is reported only when isUseTraffic is
        // false; if neither holds, the no-network label is sent.
        AnalysisManager.recordEvent(AnalysisIds.PagePlayEventIds.PLAY_PAGE_EVENT,
                NetUtil.isUseTraffic() ? "数据网络" : (NetUtil.isWiFiActive() ? "WIFI" : "无网络"),
                isScienceAd ? "学科宣传页" : "默认播放页面");
    }

}
