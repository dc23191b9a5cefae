/*
 * Static facade over the analytics module that ModuleManager provides under "SDK_AnalysisManager".
 * Each call looks the module up again rather than caching it, so a module registered after startup
 * is used from then on. The event-recording methods do nothing when no module is present. The
 * channel getters never return null: they fall back to the Default* singletons when either the
 * module or its channel is missing.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.analytics.IAnalysis;
import com.ralbetec.jalnoren.base.analytics.IBaseAiolosAnalysis;
import com.ralbetec.jalnoren.base.impl.DefaultAiolosAnalysis;
import com.ralbetec.jalnoren.base.impl.DefaultAnalysis;
import com.ralbetec.jalnoren.base.impl.DefaultSharjahAnalysis;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;
import com.ralbetec.jalnoren.base.modules.IAnalysisManager;

public class AnalysisManager {

    public static void saveEvent(String eventName, String name, String event) {
        // With no module registered the event is dropped silently, and no error reaches the
        // caller.
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.saveEvent(eventName, name, event);
    }

    public static void saveEventTag(String eventName, String tag) {
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.saveEventTag(eventName, tag);
    }

    public static void saveEventMsg(String eventName, String msg) {
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.saveEventMsg(eventName, msg);
    }

    public static void recordEvent(String msg) {
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.recordEvent(msg);
    }

    public static void recordEvent(String msg, String tag) {
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.recordEvent(msg, tag);
    }

    public static void recordEvent(String msg, String tag, String extra) {
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.recordEvent(msg, tag, extra);
    }

    public static void recordEvent(AnalyticsDataBean dataBean) {
        IAnalysisManager manager = getImpl();
        if (manager == null) return;
        manager.recordEvent(dataBean);
    }

    public static IBaseAiolosAnalysis aiolos() {
        IAnalysisManager manager = getImpl();
        // The module's aiolos() is called twice, once to test for null and once for the value
        // returned; the umeng, firebase, sharjah and sharjahAsync getters below do the same.
        if (manager != null && manager.aiolos() != null) {
            return manager.aiolos();
        } else {
            return DefaultAiolosAnalysis.getInstance();
        }
    }

    public static IAnalysis umeng() {
        IAnalysisManager manager = getImpl();
        if (manager != null && manager.umeng() != null) {
            return manager.umeng();
        } else {
            // Both this getter and firebase fall back to DefaultAnalysis.getInstance() when
            // nothing is supplied.
            return DefaultAnalysis.getInstance();
        }
    }

    public static IAnalysis firebase() {
        IAnalysisManager manager = getImpl();
        if (manager != null && manager.firebase() != null) {
            return manager.firebase();
        } else {
            return DefaultAnalysis.getInstance();
        }
    }

    public static ISharjahAnalysis sharjah() {
        IAnalysisManager manager = getImpl();
        if (manager != null && manager.sharjah() != null) {
            return manager.sharjah();
        } else {
            return DefaultSharjahAnalysis.getInstance();
        }
    }

    public static ISharjahAnalysis sharjahAsync() {
        IAnalysisManager manager = getImpl();
        if (manager != null && manager.sharjahAsync() != null) {
            return manager.sharjahAsync();
        } else {
            // sharjah and sharjahAsync share the DefaultSharjahAnalysis fallback, so without a
            // module an async request gets the same fallback as a synchronous one.
            return DefaultSharjahAnalysis.getInstance();
        }
    }

    private static IAnalysisManager getImpl() {
        // The lookup is by string key and expected interface; every caller above handles a null
        // result.
        return ModuleManager.getModule("SDK_AnalysisManager", IAnalysisManager.class);
    }

}
