package com.ralbetec.jalnoren.base.analytics;

/**
 * 以数据对象记录埋点
 */
public interface IMapAnalysis {

    void recordEvent(AnalyticsDataBean analyticsData);
}
