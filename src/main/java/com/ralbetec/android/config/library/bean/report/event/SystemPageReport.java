/*
 * Builds the "System_Page" report. build stores a show count, a click count and three IDs for the
 * area data, the area and the area tab. convert then turns all five into a string map under fixed
 * keys.
 */
package com.ralbetec.android.config.library.bean.report.event;

import java.util.HashMap;
import java.util.Map;

/**
 * std 系统 页面类型上报参数类
 *
 */
public class SystemPageReport implements ISystemReport {
    /**
     * 展现数量
     */
    private int showCount;
    /**
     * 点击数量
     */
    private int clickCount;
    /**
     * 区域数据编号
     */
    private String areaDataID;
    /**
     * 区域编号
     */
    private String areaId;
    /**
     * 区域选项卡编号
     */
    private String areaTabId;

    private SystemPageReport() {
    }

    /**
     * Arguments are taken in the order show, click, area data ID, area ID, tab ID; all three are
     * Strings, so swapping two of them compiles without error, and no value is checked.
     */
    public static SystemPageReport build(int showCount, int clickCount, String areaDataID, String areaId, String areaTabId) {
        SystemPageReport report = new SystemPageReport();
        report.clickCount = clickCount;
        report.showCount = showCount;
        report.areaDataID = areaDataID;
        report.areaId = areaId;
        report.areaTabId = areaTabId;
        return report;
    }

    public String getAreaDataID() {
        return areaDataID;
    }

    public void setAreaDataID(String areaDataID) {
        this.areaDataID = areaDataID;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaTabId() {
        return areaTabId;
    }

    public void setAreaTabId(String areaTabId) {
        this.areaTabId = areaTabId;
    }

    @Override
    public String getEventCode() {
        return "System_Page";
    }

    @Override
    public Map<String, String> convert() {
        // Each call returns a new HashMap with five entries, so editing it does not touch this
        // report; for build(1, 0, "d7", "a2", null) it holds ShowCount "1", ClickCount "0",
        // AreaDataID "d7", AreaID "a2" and AreaTabID "null".
        Map<String, String> map = new HashMap<>();
        map.put("ShowCount", String.valueOf(showCount));
        map.put("ClickCount", String.valueOf(clickCount));
        map.put("AreaDataID", String.valueOf(areaDataID));
        map.put("AreaID", String.valueOf(areaId));
        map.put("AreaTabID", String.valueOf(areaTabId));
        return map;
    }
}
