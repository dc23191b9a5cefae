/*
 * Wraps a SystemPageReport built from three area ids so it can be sent as a click event. The three
 * ids joined by dashes form the main key, convert() supplies the event map, and the event code
 * names the event.
 */
package com.ralbetec.android.config.library.bean.report.wrap;

import com.ralbetec.android.config.library.bean.report.IClickReportBean;
import com.ralbetec.android.config.library.bean.report.event.SystemPageReport;

import java.util.Map;

public class PageClickReport extends IClickReportBean {

    private SystemPageReport systemPageReport;

    public PageClickReport(String areaDataId, String areaId, String areaTabId) {
        this.systemPageReport = SystemPageReport.build(0, 0, areaDataId, areaId, areaTabId);
    }

    @Override
    public String getMainKeyValue() {
        // If the report returns the ids a, b and c, the key is a-b-c; a null id appears as the
        // text null.
        return systemPageReport.getAreaDataID() + "-" + systemPageReport.getAreaId() + "-" + systemPageReport.getAreaTabId();
    }

    @Override
    public Map<String, String> getInitEventMap() {
        return systemPageReport.convert();
    }

    @Override
    public String getEventName() {
        return systemPageReport.getEventCode();
    }

}
