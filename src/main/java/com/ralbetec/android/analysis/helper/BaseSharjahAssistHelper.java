/*
 * Routes analytics calls to whatever module BBAnalysis returns for the key "analysis_sharjah", so
 * callers never hold a reference to that module themselves. Every public static method works in
 * two steps. It first offers the call to PatchProxy with its boxed arguments and signature, and
 * stops if a patch reports the call as handled. Otherwise it looks the module up and forwards the
 * arguments unchanged, but only when the module implements IBBSharjahAnalysis. A few shorter
 * overloads fill a trailing int with 0 and call a longer overload of the same name, and the only
 * shared state is the static changeQuickRedirect field.
 */
package com.ralbetec.android.analysis.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IAiolosParamFetcher;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBSharjahAnalysis;

import java.util.Map;

/**
 * Holds no instance state and is used only through static methods; every method returns void, so a
 * caller cannot tell whether an event reached the module, was taken by a patch, or was dropped
 * because no suitable module was found.
 */
public class BaseSharjahAssistHelper {
    // Robust hot-fix hook; when a patch handles a call, the method returns early.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Forwards the post-initialisation call to the module once; nothing here remembers or retries
     * it, so if the module is registered with BBAnalysis only after this runs, the module never
     * receives it from this class.
     */
    public static void aftInit() {
        // The empty Object array and empty Class array describe a method with no parameters; null
        // as the target together with true marks the call as static, and Void.TYPE states the void
        // return type.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "aftInit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The module is fetched again on every call instead of being cached in a field, so each
        // call follows whatever BBAnalysis returns at that moment.
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        // The instanceof test also rejects null, as well as a module of some other IBBAnalysis
        // type; in both cases the method ends quietly without forwarding anything.
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).aftInit();
        }
    }

    /**
     * Passes the fetcher on to the module; this class keeps no copy, so a fetcher set while no
     * suitable module is registered is simply not delivered and must be set again later.
     */
    public static void setAiolosParamFetcher(IAiolosParamFetcher paramFetcher) {
        // The fetcher sits at index 0 of the Object array and its declared type at index 0 of the
        // Class array, so both arrays describe the same one-parameter list.
        if (PatchProxy.proxy(new Object[]{paramFetcher}, null, changeQuickRedirect, true, "setAiolosParamFetcher(IAiolosParamFetcher)", new Class[]{IAiolosParamFetcher.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).setAiolosParamFetcher(paramFetcher);
        }
    }

    /**
     * Plain report of an event id and a string map; the map reference is handed on as received,
     * with no copy or null check made here.
     */
    public static void customEventsReport(String eventId, Map<String, String> map) {
        // When a parameter list changes, the boxed Object array, the signature string and the
        // Class array must be changed together and in parameter order, because they are passed as
        // one description of this method.
        if (PatchProxy.proxy(new Object[]{eventId, map}, null, changeQuickRedirect, true, "customEventsReport(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReport(eventId, map);
        }
    }

    /**
     * Same plain report with one extra boolean, forwarded in the same position to the module's
     * matching overload.
     */
    public static void customEventsReport(String eventId, boolean flag, Map<String, String> map) {
        // The boolean is boxed as a Byte holding 1 or 0 while the Class array still lists
        // Boolean.TYPE; for example flag=true places Byte 1 at index 1 of the Object array.
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), map}, null, changeQuickRedirect, true, "customEventsReport(String,boolean,Map)", new Class[]{String.class, Boolean.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReport(eventId, flag, map);
        }
    }

    /**
     * Time-tagged report: time and timeType go through unchanged after the two flags, and no range
     * check is made on either value here.
     */
    public static void customEventsReportWithTime(String eventId, boolean flag, boolean secondFlag, long time, int timeType, Map<String, String> map) {
        // time is boxed as a Long and timeType as an Integer, matching Long.TYPE and Integer.TYPE
        // at indexes 3 and 4 of the Class array.
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Long(time), new Integer(timeType), map}, null, changeQuickRedirect, true, "customEventsReportWithTime(String,boolean,boolean,long,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Long.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReportWithTime(eventId, flag, secondFlag, time, timeType, map);
        }
    }

    /**
     * Read-info overload with four int values and no fifth; it never talks to the module directly
     * but always goes through the eleven-parameter overload below.
     */
    public static void customEventsReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), new Integer(firstValue), new Integer(secondValue), new Integer(thirdValue), new Integer(fourthValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,boolean,boolean,int,long,int,int,int,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills fifthValue with 0: values 1, 2, 3, 4 reach the module as 1, 2, 3, 4, 0. The
        // delegate runs its own patch check and lookup, so a patch on the longer overload also
        // covers calls made through this one.
        customEventsReportWithReadInfo(eventId, flag, secondFlag, readType, time, firstValue, secondValue, thirdValue, fourthValue, 0, map);
    }

    /**
     * Performs the actual forwarding for both int-only read-info overloads without a type; the
     * five int values keep their order from firstValue to fifthValue.
     */
    public static void customEventsReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), new Integer(firstValue), new Integer(secondValue), new Integer(thirdValue), new Integer(fourthValue), new Integer(fifthValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,boolean,boolean,int,long,int,int,int,int,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReportWithReadInfo(eventId, flag, secondFlag, readType, time, firstValue, secondValue, thirdValue, fourthValue, fifthValue, map);
        }
    }

    /**
     * Read-info overload carrying a String content and a single int; content is passed through
     * untouched, including when it is null.
     */
    public static void customEventsReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), content, new Integer(firstValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,boolean,boolean,int,long,String,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills secondValue with 0, so content "x" and firstValue 7 reach the module as "x", 7, 0
        // through the overload below.
        customEventsReportWithReadInfo(eventId, flag, secondFlag, readType, time, content, firstValue, 0, map);
    }

    /**
     * Performs the actual forwarding for both content-based read-info overloads without a type.
     */
    public static void customEventsReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, int secondValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), content, new Integer(firstValue), new Integer(secondValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,boolean,boolean,int,long,String,int,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReportWithReadInfo(eventId, flag, secondFlag, readType, time, content, firstValue, secondValue, map);
        }
    }

    /**
     * Same shape as the plain report but calls the module's immediate method instead; this class
     * adds no timing or queueing of its own, so any difference between the two paths lies in the
     * module.
     */
    public static void customEventsImmediateReport(String eventId, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, map}, null, changeQuickRedirect, true, "customEventsImmediateReport(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsImmediateReport(eventId, map);
        }
    }

    /**
     * Immediate report with one boolean, boxed the same way as in the other overloads and
     * forwarded in the same position.
     */
    public static void customEventsImmediateReport(String eventId, boolean flag, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), map}, null, changeQuickRedirect, true, "customEventsImmediateReport(String,boolean,Map)", new Class[]{String.class, Boolean.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsImmediateReport(eventId, flag, map);
        }
    }

    /**
     * Immediate counterpart of the time-tagged report; the argument order and boxing match
     * customEventsReportWithTime(String,boolean,boolean,long,int,Map) exactly.
     */
    public static void customEventsImmediateReportWithTime(String eventId, boolean flag, boolean secondFlag, long time, int timeType, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Long(time), new Integer(timeType), map}, null, changeQuickRedirect, true, "customEventsImmediateReportWithTime(String,boolean,boolean,long,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Long.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsImmediateReportWithTime(eventId, flag, secondFlag, time, timeType, map);
        }
    }

    /**
     * From here the overloads add an int type directly after eventId, both in the forwarded call
     * and as an Integer at index 1 of the boxed array.
     */
    public static void customEventsReport(String eventId, int type, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), map}, null, changeQuickRedirect, true, "customEventsReport(String,int,Map)", new Class[]{String.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReport(eventId, type, map);
        }
    }

    /**
     * Like the type-only report, plus a boolean boxed as a Byte at index 2, after type.
     */
    public static void customEventsReport(String eventId, int type, boolean flag, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0), map}, null, changeQuickRedirect, true, "customEventsReport(String,int,boolean,Map)", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReport(eventId, type, flag, map);
        }
    }

    /**
     * Time-tagged report with type; time is boxed at index 4 and timeType at index 5, each after
     * the two flags.
     */
    public static void customEventsReportWithTime(String eventId, int type, boolean flag, boolean secondFlag, long time, int timeType, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Long(time), new Integer(timeType), map}, null, changeQuickRedirect, true, "customEventsReportWithTime(String,int,boolean,boolean,long,int,Map)", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Long.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReportWithTime(eventId, type, flag, secondFlag, time, timeType, map);
        }
    }

    /**
     * Four-value read-info overload with type; like its typeless counterpart, it never reaches the
     * module directly.
     */
    public static void customEventsReportWithReadInfo(String eventId, int type, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), new Integer(firstValue), new Integer(secondValue), new Integer(thirdValue), new Integer(fourthValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,int,boolean,boolean,int,long,int,int,int,int,Map)", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills fifthValue with 0 while keeping type in second place: type 3 with values 1, 2, 3,
        // 4 reaches the module as 3 and then 1, 2, 3, 4, 0.
        customEventsReportWithReadInfo(eventId, type, flag, secondFlag, readType, time, firstValue, secondValue, thirdValue, fourthValue, 0, map);
    }

    /**
     * Forwards the full twelve-parameter read-info call with type to the module; it is also the
     * target of the delegation just above.
     */
    public static void customEventsReportWithReadInfo(String eventId, int type, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), new Integer(firstValue), new Integer(secondValue), new Integer(thirdValue), new Integer(fourthValue), new Integer(fifthValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,int,boolean,boolean,int,long,int,int,int,int,int,Map)", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReportWithReadInfo(eventId, type, flag, secondFlag, readType, time, firstValue, secondValue, thirdValue, fourthValue, fifthValue, map);
        }
    }

    /**
     * Content-based read-info overload with type and a single int value; it relies on the overload
     * below to reach the module.
     */
    public static void customEventsReportWithReadInfo(String eventId, int type, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), content, new Integer(firstValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,int,boolean,boolean,int,long,String,int,Map)", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills secondValue with 0 and passes type, both flags, readType, time and content through
        // unchanged.
        customEventsReportWithReadInfo(eventId, type, flag, secondFlag, readType, time, content, firstValue, 0, map);
    }

    /**
     * Performs the actual forwarding for both content-based read-info overloads with type.
     */
    public static void customEventsReportWithReadInfo(String eventId, int type, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, int secondValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Integer(type), new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), content, new Integer(firstValue), new Integer(secondValue), map}, null, changeQuickRedirect, true, "customEventsReportWithReadInfo(String,int,boolean,boolean,int,long,String,int,int,Map)", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsReportWithReadInfo(eventId, type, flag, secondFlag, readType, time, content, firstValue, secondValue, map);
        }
    }

    /**
     * Immediate read-info call with four int values; there is no five-value immediate overload, so
     * it forwards directly without adding a default.
     */
    public static void customEventsImmediateReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), new Integer(firstValue), new Integer(secondValue), new Integer(thirdValue), new Integer(fourthValue), map}, null, changeQuickRedirect, true, "customEventsImmediateReportWithReadInfo(String,boolean,boolean,int,long,int,int,int,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsImmediateReportWithReadInfo(eventId, flag, secondFlag, readType, time, firstValue, secondValue, thirdValue, fourthValue, map);
        }
    }

    /**
     * Immediate read-info call with content and one int value; unlike the non-immediate content
     * overloads, no secondValue is added before forwarding.
     */
    public static void customEventsImmediateReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventId, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), new Integer(readType), new Long(time), content, new Integer(firstValue), map}, null, changeQuickRedirect, true, "customEventsImmediateReportWithReadInfo(String,boolean,boolean,int,long,String,int,Map)", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis moduleInfo = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (moduleInfo != null && (moduleInfo instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) moduleInfo).customEventsImmediateReportWithReadInfo(eventId, flag, secondFlag, readType, time, content, firstValue, map);
        }
    }
}
