/*
 * Wraps a SystemFunctionReport built from one function data id so it can be sent as a click event:
 * that id is the main key, convert() supplies the event map, and the report's event code names the
 * event.
 */
package com.ralbetec.android.config.library.bean.report.wrap;

import com.ralbetec.android.config.library.bean.report.IClickReportBean;
import com.ralbetec.android.config.library.bean.report.event.SystemFunctionReport;

import java.util.Map;

public class FunctionClickReport extends IClickReportBean {

    private SystemFunctionReport systemFunctionReport;

    public FunctionClickReport(String dataId) {
        // Both leading build arguments are fixed at zero here; only dataId differs between
        // instances.
        this.systemFunctionReport = SystemFunctionReport.build(0, 0, dataId);
    }

    @Override
    public String getMainKeyValue() {
        return systemFunctionReport.getFunctionDataId();
    }

    @Override
    public Map<String, String> getInitEventMap() {
        return systemFunctionReport.convert();
    }

    @Override
    public String getEventName() {
        return systemFunctionReport.getEventCode();
    }
}
