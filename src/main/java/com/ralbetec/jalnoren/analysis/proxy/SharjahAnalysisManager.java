/*
 * A singleton implementation of ISharjahAnalysis in which each of eight recording overloads first
 * lets a hot patch replace it. Unless patched, each one builds a join point from a static part
 * prepared at class load, packs its arguments into a matching closure and hands that closure to
 * IPCIntercept's around advice. A closure's run calls the static action method, which forwards to
 * whatever AnalysisHelper.getSharjahAnalysis returns, or drops the event when that is null.
 * recordEvent(AnalyticsDataBean) is not intercepted itself; it picks one of the four sourced
 * overloads from the bean's fields.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no instance fields. The recording methods read only the static join point parts and the
 * static patch hook.
 */
public class SharjahAnalysisManager implements ISharjahAnalysis {
    /**
     * Hot-patch hook passed to every PatchProxy.proxy call here. While it holds no patch for a
     * method's signature, the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once during class initialization, after the join point parts have been built.
     */
    private final static SharjahAnalysisManager INSTANCE;

    static {
        // This must run before INSTANCE is built and before any recording call, because each
        // intercepted method passes its static part to Factory.makeJP.
        initJoinPoints();
        INSTANCE = new SharjahAnalysisManager();
    }

    /**
     * Returns the same instance on every call. The IPC annotations name this method, so renaming
     * it means changing them too.
     */
    public static SharjahAnalysisManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reached through the closure AjcClosure1's run. It forwards the name and extras as given to
     * the current recorder.
     */
    static final void recordEventAction(SharjahAnalysisManager holder, final String eventName, final Map<String, String> customExtras, final JoinPoint jp) {
        // With no recorder registered, the event is dropped without queuing. The getter is called
        // again on the next line, so the recorder is looked up twice per event.
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEvent(eventName, customExtras);
    }

    /**
     * The annotation names getInstance as the instance accessor and tags this method with the
     * process name "Main".
     */
    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEvent(String eventName, Map<String, String> customExtras) {
        // A patch that handles this exact signature string replaces the whole method, and the
        // interception below never happens. The signature text and class array must match the
        // declaration.
        if (PatchProxy.proxy(new Object[]{eventName, customExtras}, this, changeQuickRedirect, false, "recordEvent(String,Map)", new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // Two arguments fit Factory's two-argument makeJP overload, so no array is built here.
        JoinPoint joinPoint = Factory.makeJP(recordEventJp, this, this, eventName, customExtras);
        // The closure state order (this, name, extras, join point) must match the indices read in
        // AjcClosure1.run. The event reaches recordEventAction only when the around advice runs
        // the closure.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure1(new Object[]{this, eventName, customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure3. It passes the sources array to the recorder alongside the name
     * and extras.
     */
    static final void recordEventStringsAction(SharjahAnalysisManager holder, final String eventName, String[] sources, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEvent(eventName, sources, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEvent(String eventName, String[] sources, Map<String, String> customExtras) {
        // The patch key is the three-parameter signature, which is distinct from the two-parameter
        // overload's key.
        if (PatchProxy.proxy(new Object[]{eventName, sources, customExtras}, this, changeQuickRedirect, false, "recordEvent(String,String[],Map)", new Class[]{String.class, String[].class, Map.class}, void.class).isSupported) {
            return;
        }
        // With three or more arguments, the Object[] overload of makeJP is used, so the values are
        // packed in declaration order.
        JoinPoint joinPoint = Factory.makeJP(recordEventStringsJp, this, this, new Object[]{eventName, sources, customExtras});
        // AjcClosure3 reads this state as this, name, sources, extras, join point.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure3(new Object[]{this, eventName, sources, customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure5. It uses the recorder's recordEventImmediate path instead of
     * recordEvent.
     */
    static final void recordEventImmediateAction(SharjahAnalysisManager holder, final String eventName, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEventImmediate(eventName, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEventImmediate(String eventName, Map<String, String> customExtras) {
        if (PatchProxy.proxy(new Object[]{eventName, customExtras}, this, changeQuickRedirect, false, "recordEventImmediate(String,Map)", new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(recordEventImmediateJp, this, this, eventName, customExtras);
        // AjcClosure5 reads this layout back as this, name, extras, join point.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure5(new Object[]{this, eventName, customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure7. This is the immediate variant that also forwards the sources
     * array.
     */
    static final void recordEventImmediateStringsAction(SharjahAnalysisManager holder, final String eventName, String[] sources, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEventImmediate(eventName, sources, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEventImmediate(String eventName, String[] sources, Map<String, String> customExtras) {
        if (PatchProxy.proxy(new Object[]{eventName, sources, customExtras}, this, changeQuickRedirect, false, "recordEventImmediate(String,String[],Map)", new Class[]{String.class, String[].class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(recordEventImmediateStringsJp, this, this, new Object[]{eventName, sources, customExtras});
        // AjcClosure7 expects five slots in this order.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure7(new Object[]{this, eventName, sources, customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure9. createTime and playTime arrive already unboxed by the closure
     * and are forwarded unchanged.
     */
    static final void recordEventWidthTimeAction(SharjahAnalysisManager holder, final String eventName, final long createTime, final long playTime, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEventWidthTime(eventName, createTime, playTime, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEventWidthTime(String eventName, long createTime, long playTime, Map<String, String> customExtras) {
        // The primitive longs are boxed with new Long because the patch arguments travel in an
        // Object[]. The class array keeps long.class so the patch signature still names
        // primitives.
        if (PatchProxy.proxy(new Object[]{eventName, new Long(createTime), new Long(playTime), customExtras}, this, changeQuickRedirect, false, "recordEventWidthTime(String,long,long,Map)", new Class[]{String.class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        // Conversions.longObject boxes the two times for the join point's argument list, and boxes
        // them again for the closure state, where AjcClosure9 unboxes them with
        // Conversions.longValue.
        JoinPoint joinPoint = Factory.makeJP(recordEventWidthTimeJp, this, this, new Object[]{eventName, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras});
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure9(new Object[]{this, eventName, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure11. It forwards sources and both times to the recorder's timed,
     * non-immediate path.
     */
    static final void recordEventWidthTimeStringsAction(SharjahAnalysisManager holder, final String eventName, String[] sources, final long createTime, final long playTime, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEventWidthTime(eventName, sources, createTime, playTime, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEventWidthTime(String eventName, String[] sources, long createTime, long playTime, Map<String, String> customExtras) {
        if (PatchProxy.proxy(new Object[]{eventName, sources, new Long(createTime), new Long(playTime), customExtras}, this, changeQuickRedirect, false, "recordEventWidthTime(String,String[],long,long,Map)", new Class[]{String.class, String[].class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(recordEventWidthTimeStringsJp, this, this, new Object[]{eventName, sources, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras});
        // AjcClosure11 reads seven slots: this, name, sources, createTime, playTime, extras, join
        // point.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure11(new Object[]{this, eventName, sources, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure13. It combines the timed path with immediate delivery.
     */
    static final void recordEventImmediateWidthTimeAction(SharjahAnalysisManager holder, final String eventName, final long createTime, final long playTime, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEventImmediateWidthTime(eventName, createTime, playTime, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEventImmediateWidthTime(String eventName, long createTime, long playTime, Map<String, String> customExtras) {
        if (PatchProxy.proxy(new Object[]{eventName, new Long(createTime), new Long(playTime), customExtras}, this, changeQuickRedirect, false, "recordEventImmediateWidthTime(String,long,long,Map)", new Class[]{String.class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(recordEventImmediateWidthTimeJp, this, this, new Object[]{eventName, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras});
        // AjcClosure13 reads six slots: this, name, createTime, playTime, extras, join point.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure13(new Object[]{this, eventName, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure15. This forwarder carries the most arguments: name, sources, both
     * times and extras.
     */
    static final void recordEventImmediateWidthTimeStringsAction(SharjahAnalysisManager holder, final String eventName, String[] sources, final long createTime, final long playTime, final Map<String, String> customExtras, final JoinPoint jp) {
        if (AnalysisHelper.getSharjahAnalysis() == null) {
            return;
        }
        AnalysisHelper.getSharjahAnalysis().recordEventImmediateWidthTime(eventName, sources, createTime, playTime, customExtras);
    }

    @IPCAnnotation(
            instance = "getInstance"
            , processTag = "Main"
    )
    @Override
    public void recordEventImmediateWidthTime(String eventName, String[] sources, long createTime, long playTime, Map<String, String> customExtras) {
        if (PatchProxy.proxy(new Object[]{eventName, sources, new Long(createTime), new Long(playTime), customExtras}, this, changeQuickRedirect, false, "recordEventImmediateWidthTime(String,String[],long,long,Map)", new Class[]{String.class, String[].class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(recordEventImmediateWidthTimeStringsJp, this, this, new Object[]{eventName, sources, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras});
        // AjcClosure15 expects seven state slots: this, name, sources, createTime, playTime,
        // extras, join point.
        IPCIntercept.aspectOf().around(new SharjahAnalysisManager$AjcClosure15(new Object[]{this, eventName, sources, Conversions.longObject(createTime), Conversions.longObject(playTime), customExtras, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Calls the chosen overload on this, so the call still passes through that overload's patch
     * check and interception.
     */
    @Override
    public void recordEvent(final AnalyticsDataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, "recordEvent(AnalyticsDataBean)", new Class[]{AnalyticsDataBean.class}, void.class).isSupported) {
            return;
        }
        // A null bean is ignored, so the getters below are never called on null.
        if (data == null) {
            return;
        }
        // Only a strictly positive play time selects a timed overload. For example, playTime 1500
        // with immediate false calls recordEventWidthTime with the bean's createTime, while
        // playTime 0 or -1 falls to the untimed branch and createTime is not sent at all.
        if (data.getPlayTime() > 0) {
            // Within each branch, the immediate flag selects the recordEventImmediate variant.
            if (data.isImmediate()) {
                recordEventImmediateWidthTime(data.getEventName(), data.getSource(), data.getCreateTime(), data.getPlayTime(), data.getCustomExtras());
            } else {
                recordEventWidthTime(data.getEventName(), data.getSource(), data.getCreateTime(), data.getPlayTime(), data.getCustomExtras());
            }
        } else {
            if (data.isImmediate()) {
                recordEventImmediate(data.getEventName(), data.getSource(), data.getCustomExtras());
            } else {
                recordEvent(data.getEventName(), data.getSource(), data.getCustomExtras());
            }
        }
    }

    /**
     * AspectJ static join point parts
     */
    private static JoinPoint.StaticPart recordEventJp;
    /**
     * These static fields have no initializers, so the values initJoinPoints stores earlier in
     * class initialization are kept. An initializer such as = null here would reset them after the
     * static block ran.
     */
    private static JoinPoint.StaticPart recordEventStringsJp;
    private static JoinPoint.StaticPart recordEventImmediateJp;
    private static JoinPoint.StaticPart recordEventImmediateStringsJp;
    private static JoinPoint.StaticPart recordEventWidthTimeJp;
    private static JoinPoint.StaticPart recordEventWidthTimeStringsJp;
    private static JoinPoint.StaticPart recordEventImmediateWidthTimeJp;
    private static JoinPoint.StaticPart recordEventImmediateWidthTimeStringsJp;

    /**
     * Builds one static join point part per intercepted method, each describing the
     * method-execution of a void method with its parameter type list. It is called only from the
     * static initializer.
     */
    private static void initJoinPoints() {
        // This setup step can also be replaced by a patch, keyed as ajc$preClinit(). If replaced,
        // the static parts stay null unless the patch assigns them.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0], void.class).isSupported) {
            return;
        }
        // The factory records the source file name and declaring class that every static part
        // below reports.
        Factory factory = new Factory("SharjahAnalysisManager.java", SharjahAnalysisManager.class);
        // The "1" is the public modifier bit. The colon-separated type list must match the
        // method's Java parameter types, with arrays in JVM form such as [Ljava.lang.String;.
        recordEventJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:java.util.Map", "s:map", "", "void"), 22);
        recordEventStringsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:[Ljava.lang.String;:java.util.Map", "s:strings:map", "", "void"), 30);
        recordEventImmediateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEventImmediate", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:java.util.Map", "s:map", "", "void"), 38);
        recordEventImmediateStringsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEventImmediate", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:[Ljava.lang.String;:java.util.Map", "s:strings:map", "", "void"), 46);
        recordEventWidthTimeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEventWidthTime", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:long:long:java.util.Map", "s:l:l1:map", "", "void"), 54);
        recordEventWidthTimeStringsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEventWidthTime", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:[Ljava.lang.String;:long:long:java.util.Map", "s:strings:l:l1:map", "", "void"), 62);
        recordEventImmediateWidthTimeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEventImmediateWidthTime", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:long:long:java.util.Map", "s:l:l1:map", "", "void"), 70);
        recordEventImmediateWidthTimeStringsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordEventImmediateWidthTime", "com.ralbetec.jalnoren.analysis.proxy.SharjahAnalysisManager", "java.lang.String:[Ljava.lang.String;:long:long:java.util.Map", "s:strings:l:l1:map", "", "void"), 78);
    }
}
