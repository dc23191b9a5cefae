package com.ralbetec.jalnoren.base.analytics;

import java.util.Map;

/**
 * Aiolos 埋点接口
 */
public interface IBaseAiolosAnalysis {

    void setCS(String key, String value);

    void recordEvent(String event);

    void recordEvent(String event, String label);

    void recordEvent(String event, String label, String value);

    void startEvent(String event);

    void startEvent(String event, String label);

    void startEvent(String event, String label, String value);

    void endEvent(String event);

    void enterModule(String moduleName);

    void exitModule(String moduleName);

    void viewActivating(String viewName);

    void viewActivating(String viewName, String referer);

    void startTrack(String method, String eventCode);

    void startTrack(String method, String eventCode, String value);

    void startTrack(String method, String eventCode, Map<String, String> values);

    void startTrack(String method, Map<String, String> values);
}
