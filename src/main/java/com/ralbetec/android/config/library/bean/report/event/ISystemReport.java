package com.ralbetec.android.config.library.bean.report.event;

import java.util.Map;

/**
 * 系统上报参数：事件编码及其属性
 */
public interface ISystemReport {
    String getEventCode();

    Map<String, String> convert();
}
