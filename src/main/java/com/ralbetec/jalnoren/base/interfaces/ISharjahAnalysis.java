package com.ralbetec.jalnoren.base.interfaces;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import java.util.Map;

/**
 * Sharjah 埋点接口；Immediate 立即上报，WidthTime 附带发生时间与时长
 */
public interface ISharjahAnalysis {

    void recordEvent(String category, Map<String, String> labelMap);

    void recordEventImmediate(String category, Map<String, String> labelMap);

    void recordEventWidthTime(String category, long timestamp, long duration, Map<String, String> labelMap);

    void recordEventImmediateWidthTime(String category, long timestamp, long duration, Map<String, String> labelMap);

    void recordEvent(String category, String[] events, Map<String, String> labelMap);

    void recordEventImmediate(String category, String[] events, Map<String, String> labelMap);

    void recordEventWidthTime(String category, String[] events, long timestamp, long duration, Map<String, String> labelMap);

    void recordEventImmediateWidthTime(String category, String[] events, long timestamp, long duration, Map<String, String> labelMap);

    void recordEvent(AnalyticsDataBean analyticsData);
}
