package com.ralbetec.jalnoren.base.modules;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.analytics.IAnalysis;
import com.ralbetec.jalnoren.base.analytics.IBaseAiolosAnalysis;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;

/**
 * 埋点管理模块，以 SDK_AnalysisManager 登记
 */
public interface IAnalysisManager {

    IAnalysis umeng();

    IAnalysis firebase();

    ISharjahAnalysis sharjah();

    ISharjahAnalysis sharjahAsync();

    IBaseAiolosAnalysis aiolos();

    void saveEvent(String eventID, String page, String fieldName);

    void saveEventTag(String eventID, String key);

    void saveEventMsg(String eventID, String msg);

    void recordEvent(String eventID);

    void recordEvent(String eventID, String page);

    void recordEvent(String eventID, String page, String module);

    void recordEvent(AnalyticsDataBean analyticsDataBean);
}
