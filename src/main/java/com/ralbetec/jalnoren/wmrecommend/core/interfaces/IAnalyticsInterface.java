package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import java.util.Map;

/**
 * 业务方提供的统计接口：自媒体推荐的事件经它记录
 */
public interface IAnalyticsInterface {

    void recordEvent(String event);

    void recordEvent(String event, String attributeName);

    void recordEvent(String event, String attributeName, String attributeValue);

    void calculateEvent(String event);

    void calculateEvent(String event, String attributeName);

    void calculateEvent(String event, String attributeName, String attributeValue);

    void startTrack(String event, Map<String, String> params);

    String getSessionId();
}
