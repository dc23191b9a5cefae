/*
 * Builds the "System_Config" report. build stores a show count, a click count and a config ID, and
 * convert turns them into a string map under fixed keys.
 */
package com.ralbetec.android.config.library.bean.report.event;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统 配置类型上报参数类
 *
 */
public class SystemConfigReport implements ISystemReport {
    /**
     * 展现数量
     */
    private int showCount;
    /**
     * 点击数量
     */
    private int clickCount;
    /**
     * 配置编号
     */
    private String configId;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    private SystemConfigReport() {
    }

    /**
     * Arguments are taken in the order show, click, ID; negative counts or a null ID are stored
     * with no check.
     */
    public static SystemConfigReport build(int showCount, int clickCount, String configId) {
        SystemConfigReport report = new SystemConfigReport();
        report.clickCount = clickCount;
        report.showCount = showCount;
        report.configId = configId;
        return report;
    }

    @Override
    public String getEventCode() {
        return "System_Config";
    }

    @Override
    public Map<String, String> convert() {
        // Each call returns a new HashMap, so editing it does not touch this report;
        // String.valueOf turns a count of 3 into "3" and a null configId into "null".
        Map<String, String> map = new HashMap<>();
        map.put("ShowCount", String.valueOf(showCount));
        map.put("ClickCount", String.valueOf(clickCount));
        map.put("ConfigID", String.valueOf(configId));
        return map;
    }
}
