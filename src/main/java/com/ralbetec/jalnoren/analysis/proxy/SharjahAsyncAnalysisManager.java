/*
 * Exposes the ISharjahAnalysis calls through one eagerly created instance and routes each call
 * through the IPCIntercept around advice before any work is done. Each public method first offers
 * the call to PatchProxy, then builds an AspectJ join point from a static part made in
 * ajc$preClinit. It packs itself, its arguments and that join point into a numbered closure and
 * hands the closure to the advice. The matching static aroundBody method, reached through the
 * closure's run, drops the event when AnalysisHelper has no delegate and otherwise posts a
 * Runnable to MapEventThreadManager that forwards the same arguments to that delegate.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.core.MapEventThreadManager;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Static part n pairs with closure class AjcClosure(2n+1) and body method _aroundBody(2n); for
 * example ajc$tjp_4 goes with AjcClosure9 and recordEventWidthTime_aroundBody8. Keep all three in
 * step when adding or reordering a method, because each closure casts its state slots by position.
 */
public class SharjahAsyncAnalysisManager implements ISharjahAnalysis {

    /**
     * These are static parts for the nine intercepted methods, one each. ajc$preClinit fills them
     * all, and Factory.makeJP reads one on every call, so they must be set before any public
     * method runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    /**
     * Handed to every PatchProxy.proxy call in this class, including the one in ajc$preClinit;
     * nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created eagerly in the static initializer, so getInstance does no locking or lazy creation.
     */
    private static SharjahAsyncAnalysisManager INSTANCE;

    /**
     * Named by the instance value of each IPCAnnotation below; returns the single object built in
     * the static block.
     */
    public static SharjahAsyncAnalysisManager getInstance() {
        return INSTANCE;
    }

    static {
       // Must run before the constructor call below and before any public method, since makeJP
       // reads the ajc$tjp fields; static initializer statements run in text order, which gives
       // that sequence.
       ajc$preClinit();
       INSTANCE = new SharjahAsyncAnalysisManager();
    }

    // Builds the static join point parts used by the IPC around-advice
    private static void ajc$preClinit() {
        // If PatchProxy takes over this call, the method returns without building any static part,
        // and all nine fields stay null.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // The factory is bound to this class and its source file name, which each static part then
        // carries.
        Factory factory = new Factory("SharjahAsyncAnalysisManager.java", SharjahAsyncAnalysisManager.class);
        // Each signature lists parameter types separated by colons and parameter names in the same
        // order, here s and map, which differ from the Java names eventId and params; array types
        // use the JVM form [Ljava.lang.String;.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager", "java.lang.String:java.util.Map",
                "s:map", "", "void"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "java.lang.String:[Ljava.lang.String;:java.util.Map", "s:strings:map", "", "void"), 37);
        // tjp_2 and tjp_3 repeat the two shapes of tjp_0 and tjp_1 under the name
        // recordEventImmediate.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventImmediate",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager", "java.lang.String:java.util.Map",
                "s:map", "", "void"), 50);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventImmediate",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "java.lang.String:[Ljava.lang.String;:java.util.Map", "s:strings:map", "", "void"), 63);
        // The timed variants add two long parameters, named l and l1 in the signature, between the
        // key array (when present) and the map.
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventWidthTime",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "java.lang.String:long:long:java.util.Map", "s:l:l1:map", "", "void"), 76);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventWidthTime",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "java.lang.String:[Ljava.lang.String;:long:long:java.util.Map", "s:strings:l:l1:map", "", "void"), 89);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventImmediateWidthTime",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "java.lang.String:long:long:java.util.Map", "s:l:l1:map", "", "void"), 102);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventImmediateWidthTime",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "java.lang.String:[Ljava.lang.String;:long:long:java.util.Map", "s:strings:l:l1:map", "", "void"), 115);
        // The ninth part covers the single-argument recordEvent taking an AnalyticsDataBean, the
        // only overload without an event id string.
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent",
                "com.ralbetec.jalnoren.analysis.proxy.SharjahAsyncAnalysisManager",
                "com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean", "analyticsDataBean", "", "void"), 129);
    }

    /**
     * Reached only through AjcClosure1.run, with the arguments unpacked from its state array. The
     * parameters the Runnable reads are final so the anonymous class can capture them.
     */
    static final void recordEvent_aroundBody0(SharjahAsyncAnalysisManager manager, final String eventId,
            final Map params, JoinPoint joinPoint) {
        // With no delegate registered the event is dropped silently: nothing is queued and the
        // caller sees no error.
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        // The call returns as soon as the task is handed over, so the delegate's recordEvent runs
        // when MapEventThreadManager executes it, possibly after this method has returned.
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The delegate is fetched again when the task runs rather than captured at post
                // time, so a delegate set in between is the one that receives the event.
                AnalysisHelper.getSharjahAnalysis().recordEvent(eventId,params);
            }
        });
    }

    /**
     * Offers the call to PatchProxy first. If the call is not taken over, it builds a join point
     * from tjp_0 and packs this, eventId, params and the join point in that exact order. It then
     * passes AjcClosure1 to the around advice; the order matters because AjcClosure1.run casts
     * state[1] to String and state[2] to Map.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEvent(final String eventId, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, params}, this, changeQuickRedirect, false, "recordEvent(String,Map)",
                new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // The two-argument makeJP form is used here; overloads with three or more arguments pass
        // an Object array instead.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, eventId, params);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, params, joinPoint};
        // linkClosureAndJoinPoint ties the closure to its join point before the advice receives
        // it; the flag value is the same in all nine methods.
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Same as recordEvent_aroundBody0 but also forwards the keys array; reached through
     * AjcClosure3.
     */
    static final void recordEvent_aroundBody2(SharjahAsyncAnalysisManager manager, final String eventId,
            final String[] keys, final Map params, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEvent(eventId,keys,params);
            }
        });
    }

    /**
     * Same pattern as the two-argument recordEvent with keys added. The state is this, eventId,
     * keys, params, joinPoint, matching the casts in AjcClosure3.run.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEvent(final String eventId, final String[] keys, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, keys, params}, this, changeQuickRedirect, false,
                "recordEvent(String,String[],Map)", new Class[]{String.class, String[].class, Map.class},
                void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{eventId, keys, params});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, keys, params, joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Forwards to the delegate's recordEventImmediate instead of recordEvent, with the same null
     * check and queueing as aroundBody0.
     */
    static final void recordEventImmediate_aroundBody4(SharjahAsyncAnalysisManager manager, final String eventId,
            final Map params, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEventImmediate(eventId,params);
            }
        });
    }

    /**
     * Uses tjp_2 and AjcClosure5; the state layout matches recordEvent(String, Map).
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEventImmediate(final String eventId, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, params}, this, changeQuickRedirect, false,
                "recordEventImmediate(String,Map)", new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, eventId, params);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, params, joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure7; forwards eventId, keys and params to the delegate's
     * recordEventImmediate.
     */
    static final void recordEventImmediate_aroundBody6(SharjahAsyncAnalysisManager manager, final String eventId,
            final String[] keys, final Map params, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEventImmediate(eventId,keys,params);
            }
        });
    }

    /**
     * Uses tjp_3 and AjcClosure7, with keys in slot 2 of the state array.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEventImmediate(final String eventId, final String[] keys, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, keys, params}, this, changeQuickRedirect, false,
                "recordEventImmediate(String,String[],Map)", new Class[]{String.class, String[].class, Map.class},
                void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{eventId, keys, params});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, keys, params, joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure7(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * The two times arrive already unboxed by AjcClosure9, and the Runnable captures them as final
     * primitives.
     */
    static final void recordEventWidthTime_aroundBody8(SharjahAsyncAnalysisManager manager, final String eventId,
            final long beginTime, final long endTime, final Map params, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEventWidthTime(eventId,beginTime,endTime,params);
            }
        });
    }

    /**
     * In the timed variant, beginTime and endTime must be boxed because the PatchProxy arguments,
     * the join point arguments and the closure state are all Object arrays.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEventWidthTime(final String eventId, final long beginTime, final long endTime, final Map<String, String> params) {
        // new Long boxes the times for PatchProxy while Conversions.longObject boxes them for
        // AspectJ. Both carry the same value; for example, a beginTime of 1000 becomes a Long
        // holding 1000 in each array.
        if (PatchProxy.proxy(new Object[]{eventId, new Long(beginTime), new Long(endTime), params}, this,
                changeQuickRedirect, false, "recordEventWidthTime(String,long,long,Map)",
                new Class[]{String.class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                new Object[]{eventId, Conversions.longObject(beginTime), Conversions.longObject(endTime), params});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Slots 2 and 3 hold the boxed times. AjcClosure9.run turns them back into longs with
        // Conversions.longValue before calling recordEventWidthTime_aroundBody8.
        Object[] state = {this, eventId, Conversions.longObject(beginTime), Conversions.longObject(endTime), params,
                joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure11; forwards keys and both times along with eventId and params.
     */
    static final void recordEventWidthTime_aroundBody10(SharjahAsyncAnalysisManager manager, final String eventId,
            final String[] keys, final long beginTime, final long endTime, final Map params, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEventWidthTime(eventId,keys,beginTime,endTime,params);
            }
        });
    }

    /**
     * Same as the timed recordEvent above, but keys in slot 2 push the boxed times to slots 3 and
     * 4 and the map to slot 5, the positions AjcClosure11 reads.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEventWidthTime(final String eventId, final String[] keys, final long beginTime, final long endTime, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, keys, new Long(beginTime), new Long(endTime), params}, this,
                changeQuickRedirect, false, "recordEventWidthTime(String,String[],long,long,Map)",
                new Class[]{String.class, String[].class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this,
                new Object[]{eventId, keys, Conversions.longObject(beginTime), Conversions.longObject(endTime), params});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, keys, Conversions.longObject(beginTime), Conversions.longObject(endTime),
                params, joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure11(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Timed recordEventImmediate body, reached through AjcClosure13.
     */
    static final void recordEventImmediateWidthTime_aroundBody12(SharjahAsyncAnalysisManager manager,
            final String eventId, final long beginTime, final long endTime, final Map params, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEventImmediateWidthTime(eventId,beginTime,endTime,params);
            }
        });
    }

    /**
     * Uses tjp_6 and AjcClosure13 with the same six-slot state layout as
     * recordEventWidthTime(String, long, long, Map).
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEventImmediateWidthTime(final String eventId, final long beginTime, final long endTime, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, new Long(beginTime), new Long(endTime), params}, this,
                changeQuickRedirect, false, "recordEventImmediateWidthTime(String,long,long,Map)",
                new Class[]{String.class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this,
                new Object[]{eventId, Conversions.longObject(beginTime), Conversions.longObject(endTime), params});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, Conversions.longObject(beginTime), Conversions.longObject(endTime), params,
                joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure13(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached through AjcClosure15; the widest body, forwarding eventId, keys, both times and
     * params.
     */
    static final void recordEventImmediateWidthTime_aroundBody14(SharjahAsyncAnalysisManager manager,
            final String eventId, final String[] keys, final long beginTime, final long endTime, final Map params,
            JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEventImmediateWidthTime(eventId,keys,beginTime,endTime,params);
            }
        });
    }

    /**
     * Uses tjp_7 and AjcClosure15; the seven-slot state matches recordEventWidthTime with keys.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEventImmediateWidthTime(final String eventId, final String[] keys, final long beginTime, final long endTime, final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventId, keys, new Long(beginTime), new Long(endTime), params}, this,
                changeQuickRedirect, false, "recordEventImmediateWidthTime(String,String[],long,long,Map)",
                new Class[]{String.class, String[].class, long.class, long.class, Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this,
                new Object[]{eventId, keys, Conversions.longObject(beginTime), Conversions.longObject(endTime), params});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventId, keys, Conversions.longObject(beginTime), Conversions.longObject(endTime),
                params, joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Forwards the bean itself to the delegate, with the same null check and queueing as the other
     * bodies; reached through AjcClosure17.
     */
    static final void recordEvent_aroundBody16(SharjahAsyncAnalysisManager manager,
            final AnalyticsDataBean analyticsDataBean, JoinPoint joinPoint) {
        if(AnalysisHelper.getSharjahAnalysis()==null){
            return;
        }
        MapEventThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AnalysisHelper.getSharjahAnalysis().recordEvent(analyticsDataBean);
            }
        });
    }

    /**
     * The only intercepted method without an event id. It uses tjp_8, the single-argument makeJP
     * form, and a three-slot state of this, bean and join point for AjcClosure17.
     */
    @Override
    @IPCAnnotation(async = true,instance = "getInstance",processTag = "Main")
    public void recordEvent(final AnalyticsDataBean analyticsDataBean) {
        if (PatchProxy.proxy(new Object[]{analyticsDataBean}, this, changeQuickRedirect, false,
                "recordEvent(AnalyticsDataBean)", new Class[]{AnalyticsDataBean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, analyticsDataBean);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analyticsDataBean, joinPoint};
        intercept.around(new SharjahAsyncAnalysisManager$AjcClosure17(state).linkClosureAndJoinPoint(69648));
    }
}
