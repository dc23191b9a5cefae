/*
 * Pairs an event name with its parameter map. Instances are made through build because the
 * constructor is private, and setters can replace either value later.
 */
package com.ralbetec.android.config.library.bean.report;

import java.util.Map;

/**
 * std 暴露出去的 具体事件对象类
 *
 */
public class ReportEventValue {
    /**
     * 事件编号/标题
     */
    private String eventName;
    /**
     * 字段和对应值的map
     */
    private Map<String, String> eventParams;

    private ReportEventValue() {
    }

    public static ReportEventValue build(String eventName, Map<String, String> eventParams) {
        ReportEventValue value = new ReportEventValue();
        value.eventName = eventName;
        // The map is kept by reference, so changes the caller makes to it afterwards are visible
        // here too.
        value.eventParams = eventParams;
        return value;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, String> getEventParams() {
        return eventParams;
    }

    public void setEventParams(Map<String, String> eventParams) {
        this.eventParams = eventParams;
    }
}
