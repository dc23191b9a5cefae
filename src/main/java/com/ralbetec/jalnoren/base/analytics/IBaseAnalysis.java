package com.ralbetec.jalnoren.base.analytics;

/**
 * 以事件 ID 及标签记录埋点
 */
public interface IBaseAnalysis {

    void recordEvent(String event);

    void recordEvent(String event, String label);

    void recordEvent(String event, String label, String value);
}
