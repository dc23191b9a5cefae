/*
 * Builds analytics events for the rate and feedback dialogs and passes each to
 * AnalysisManager.sharjah().recordEvent. Every public method fills a new AnalyticsDataBean with a
 * fixed event name and a small map of custom extras. All but recordRateResult also set the
 * caller's id as the event source. The methods differ only in the event name and the extras they
 * add.
 */
package com.jalnoren.plugin.rate.manager;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.util.HashMap;
import java.util.Map;

public class RateAnalytics {

    /**
     * The id is stored twice, as the event source and as the from extra, next to the clicked
     * action.
     */
    public static void recordFeedbackDialogClick(String id, String action) {
        AnalyticsDataBean analytics = new AnalyticsDataBean();
        analytics.setEventName("公共-反馈弹窗点击");
        analytics.setSource(id);
        Map<String, String> m = new HashMap<>(1);
        m.put("from", id);
        m.put("click_action", action);
        analytics.setCustomExtras(m);
        AnalysisManager.sharjah().recordEvent(analytics);
    }

    public static void recordRateDialogClick(String id, String action) {
        AnalyticsDataBean analytics = new AnalyticsDataBean();
        analytics.setEventName("公共-好评弹窗点击");
        analytics.setSource(id);
        Map<String, String> m = new HashMap<>(1);
        m.put("from", id);
        m.put("click_action", action);
        analytics.setCustomExtras(m);
        AnalysisManager.sharjah().recordEvent(analytics);
    }

    public static void recordRateDialogExposure(String id) {
        AnalyticsDataBean analytics = new AnalyticsDataBean();
        analytics.setEventName("公共-好评弹窗曝光");
        analytics.setSource(id);
        Map<String, String> m = new HashMap<>(1);
        m.put("from", id);
        analytics.setCustomExtras(m);
        AnalysisManager.sharjah().recordEvent(analytics);
    }

    /**
     * stackName goes as it is under the source extra, which is separate from the event source that
     * holds id.
     */
    public static void recordFeedbackDialogExposure(String id, String stackName) {
        AnalyticsDataBean analytics = new AnalyticsDataBean();
        analytics.setEventName("公共-反馈弹窗曝光");
        analytics.setSource(id);
        Map<String, String> m = new HashMap<>(1);
        m.put("from", id);
        m.put("source", stackName);
        analytics.setCustomExtras(m);
        AnalysisManager.sharjah().recordEvent(analytics);
    }

    /**
     * Maps the codes "1" and "2" to fixed labels and any other code to a catch-all label. A null
     * stackName throws NullPointerException, because a switch on a String calls hashCode.
     */
    private static String describeSource(String stackName) {
        switch (stackName) {
            case "1":
                return "家长中心";
            case "2":
                return "返回大地图";
            default:
                return "其它";
        }
    }

    /**
     * Sets no event source, only the user value under the user extra.
     */
    public static void recordRateResult(String user) {
        AnalyticsDataBean analytics = new AnalyticsDataBean();
        analytics.setEventName("公共-好评结果");
        Map<String, String> m = new HashMap<>(1);
        m.put("user", user);
        analytics.setCustomExtras(m);
        AnalysisManager.sharjah().recordEvent(analytics);
    }
}
