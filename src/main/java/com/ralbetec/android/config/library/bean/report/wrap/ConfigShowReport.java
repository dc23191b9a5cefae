/*
 * Wraps a SystemConfigReport built from one config id so it can be sent as a show event: the
 * config id is the main key, convert() supplies the event map, and the report's event code names
 * the event.
 */
package com.ralbetec.android.config.library.bean.report.wrap;

import com.ralbetec.android.config.library.bean.report.IShowReportBean;
import com.ralbetec.android.config.library.bean.report.event.SystemConfigReport;

import java.util.Map;

public class ConfigShowReport extends IShowReportBean {

    private SystemConfigReport systemConfigReport;

    public ConfigShowReport(String configId) {
        // Both leading build arguments are fixed at zero here; only configId differs between
        // instances.
        systemConfigReport = SystemConfigReport.build(0, 0, configId);
    }

    @Override
    public String getMainKeyValue() {
        return systemConfigReport.getConfigId();
    }

    @Override
    public Map<String, String> getInitEventMap() {
        return systemConfigReport.convert();
    }

    @Override
    public String getEventName() {
        return systemConfigReport.getEventCode();
    }
}
