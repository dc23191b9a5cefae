/*
 * Singleton entry point that hands out analytics backends and forwards event records. The backend
 * accessors return each backend's own singleton. The save and record methods log their arguments
 * and then pass them unchanged to the RecordEventManager singleton, so the recording logic lives
 * there.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.analysis.proxy.FirebaseAnalysisManager;
import com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager;
import com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager;
import com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.analytics.IAnalysis;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;
import com.ralbetec.jalnoren.base.modules.IAnalysisManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public class AnalysisManagerImpl implements IAnalysisManager {

    /**
     * Created when the class is initialized, so getInstance never returns null.
     */
    private static AnalysisManagerImpl instance = new AnalysisManagerImpl();

    public static AnalysisManagerImpl getInstance() {
        return instance;
    }

    @Override
    public IAnalysis umeng() {
        return UmengAnalysisManager.getInstance();
    }

    @Override
    public IAnalysis firebase() {
        return FirebaseAnalysisManager.getInstance();
    }

    @Override
    public ISharjahAnalysis sharjah() {
        // The flag is read on every call and nothing is cached; a caller that keeps the returned
        // object keeps that choice even if the flag changes later.
        if(AnalysisHelper.isRecordMapEventAsync())
            return SharjahAsyncAnalysisManager.getInstance();
        else
            return SharjahAnalysisManager.getInstance();
    }
    @Override
    public ISharjahAnalysis sharjahAsync() {
        // Returns the async manager whatever the flag says, unlike sharjah().
        return SharjahAsyncAnalysisManager.getInstance();
    }

    @Override
    public IAiolosAnalysis aiolos() {
        return AiolosAnalysisManager.getInstance();
    }

    @Override
    public void saveEvent(String eventID, String page, String field_name) {
        // Logging comes before delegation, so the arguments show up in the log even if
        // RecordEventManager throws.
        LogUtil.printBorder().d("AnalysisManager", "saveEvent", eventID, page, field_name);
        // No null or empty checks are made here; the arguments reach RecordEventManager exactly as
        // given.
        RecordEventManager.getInstance().saveEvent(eventID, page, field_name);
    }

    @Override
    public void saveEventTag(String eventID, String key) {
        LogUtil.printBorder().d("AnalysisManager", "saveEventTag", eventID, key);
        // Same pattern: log, then forward the event id and tag key as given.
        RecordEventManager.getInstance().saveEventTag(eventID, key);
    }

    @Override
    public void saveEventMsg(String eventID, String msg) {
        LogUtil.printBorder().d("AnalysisManager", "saveEventMsg", eventID, msg);
        // Same pattern: log, then forward the event id and message as given.
        RecordEventManager.getInstance().saveEventMsg(eventID, msg);
    }

    @Override
    public void recordEvent(String eventID) {
        LogUtil.printBorder().d("AnalysisManager", "recordEvent", eventID);
        // The recordEvent overloads differ only in how many of page and module they pass on.
        RecordEventManager.getInstance().recordEvent(eventID);
    }

    @Override
    public void recordEvent(String eventID, String page) {
        LogUtil.printBorder().d("AnalysisManager", "recordEvent", eventID, page);
        RecordEventManager.getInstance().recordEvent(eventID, page);
    }

    @Override
    public void recordEvent(String eventID, String page, String module) {
        LogUtil.printBorder().d("AnalysisManager", "recordEvent", eventID, page, module);
        // Passes page and module through in the same order the caller gave them.
        RecordEventManager.getInstance().recordEvent(eventID, page, module);
    }


    @Override
    public void recordEvent(AnalyticsDataBean analyticsDataBean) {

    }
}
