/*
 * Builds the "System_Function" report. build stores a show count, a click count and a function
 * data ID, and convert turns them into a string map under fixed keys.
 */
package com.ralbetec.android.config.library.bean.report.event;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统 功能类型上报参数类
 *
 */
public class SystemFunctionReport implements ISystemReport {
    /**
     * 展现数量
     */
    private int showCount;
    /**
     * 点击数量
     */
    private int clickCount;
    /**
     * 功能数据编号
     */
    private String functionDataId;

    private SystemFunctionReport() {
    }

    public String getFunctionDataId() {
        return functionDataId;
    }

    public void setFunctionDataId(String functionDataId) {
        this.functionDataId = functionDataId;
    }

    /**
     * Arguments are taken in the order show, click, ID; no value is checked, so a negative count
     * or a null ID is stored as given.
     */
    public static SystemFunctionReport build(int showCount, int clickCount, String functionDataId) {
        SystemFunctionReport report = new SystemFunctionReport();
        report.clickCount = clickCount;
        report.showCount = showCount;
        report.functionDataId = functionDataId;
        return report;
    }

    @Override
    public String getEventCode() {
        return "System_Function";
    }

    @Override
    public Map<String, String> convert() {
        // Each call returns a new HashMap, so editing it does not touch this report; for build(5,
        // 2, null) the map holds ShowCount "5", ClickCount "2" and FunctionDataID "null".
        Map<String, String> map = new HashMap<>();
        map.put("ShowCount", String.valueOf(showCount));
        map.put("ClickCount", String.valueOf(clickCount));
        map.put("FunctionDataID", String.valueOf(functionDataId));
        return map;
    }
}
