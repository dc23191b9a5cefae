/*
 * Front for event recording that sends every call through IPCIntercept before it reaches
 * RecordEventImpl. Each public method first offers the call to PatchProxy, then builds a JoinPoint
 * from its static descriptor, packs itself, its arguments and that join point into a state array,
 * wraps the array in a numbered RecordEventProxy$AjcClosure and hands it to IPCIntercept.around.
 * When the closure runs it calls the matching static _aroundBody method: synchronous bodies call
 * RecordEventImpl directly, while Async bodies post a RecordEventProxy$1 to $10 task to
 * AnalysisThreadManager, or MapEventThreadManager for the bean. Descriptors are built once, before
 * the singleton exists.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Every public call is routed through the IPC interceptor to the "Main" process
public class RecordEventProxy {
    /**
     * One static descriptor per public method, set once by ajc$preClinit and read only by that
     * method's makeJP call. Even numbers belong to the synchronous methods and the next odd number
     * to the matching Async method, in method order: _0 and _1 saveEvent, _2 and _3 saveEventTag,
     * _4 and _5 saveEventMsg, _6 to _11 the string-only recordEvent overloads, _12 to _17 the int
     * ones, each by growing argument count, and _18 and _19 the AnalyticsDataBean pair.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    /**
     * Patch hook shared by every PatchProxy.proxy call in this class, including the static
     * ajc$preClinit; the closures and tasks each have their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Static initializers run in textual order, so this block fills every descriptor before
        // the instance field below is created and before any public method can run.
        ajc$preClinit();
    }

    /**
     * Eagerly built singleton returned by getInstance, which each IPCAnnotation in this class
     * names as its instance accessor.
     */
    static RecordEventProxy instance = new RecordEventProxy();

    // Builds the static join point descriptors passed to the interceptor
    private static void ajc$preClinit() {
        // Being static, it passes null as the target and true as the static flag; if a patch
        // handles it, this method returns before building anything and every ajc$tjp field stays
        // null.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // The Factory links each descriptor to this class and to the file name given as text.
        Factory factory = new Factory("RecordEventProxy.java", RecordEventProxy.class);
        // Each descriptor is a method-execution kind plus a signature built from colon-separated
        // strings: parameter types, then parameter names, then an empty exception list and the
        // return type void. The recorded names (s, s1, s2, useCacheData, type) differ from the
        // Java parameter names below, so anything that reads names from the signature sees these.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String:java.lang.String", "s:s1:s2", "", "void"), 21);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String:java.lang.String", "s:s1:s2", "", "void"), 25);
        // For the string-only recordEvent overloads the boolean is recorded last under the name
        // useCacheData, the same slot the Java methods call isNeedFreeFlow.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String:java.lang.String:boolean", "s:s1:s2:useCacheData", "", "void"), 93);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String:java.lang.String:boolean", "s:s1:s2:useCacheData", "", "void"), 97);
        // The int overloads record the int first under the name type, matching the Java order of
        // analysisType first.
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "int:java.lang.String:boolean", "type:s:useCacheData", "", "void"), 107);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "int:java.lang.String:boolean", "type:s:useCacheData", "", "void"), 111);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "int:java.lang.String:java.lang.String:boolean", "type:s:s1:useCacheData", "", "void"), 121);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "int:java.lang.String:java.lang.String:boolean", "type:s:s1:useCacheData", "", "void"), 125);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "int:java.lang.String:java.lang.String:java.lang.String:boolean", "type:s:s1:s2:useCacheData", "",
                "void"), 135);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "int:java.lang.String:java.lang.String:java.lang.String:boolean", "type:s:s1:s2:useCacheData", "",
                "void"), 139);
        // The bean overloads have one parameter, so their signatures list a single type and name.
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean", "analyticsDataBean", "", "void"), 149);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean", "analyticsDataBean", "", "void"), 153);
        // Assignment order here is lexical by field name (0, 1, 10 to 19, then 2 to 9); it does
        // not matter, since each field is assigned once and read by one method.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveEventTag", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String", "s:s1", "", "void"), 35);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveEventTagAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String", "s:s1", "", "void"), 39);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveEventMsg", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String", "s:s1", "", "void"), 49);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveEventMsgAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String", "s:s1", "", "void"), 53);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:boolean", "s:useCacheData", "", "void"), 64);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:boolean", "s:useCacheData", "", "void"), 68);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String:boolean", "s:s1:useCacheData", "", "void"), 78);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEventAsync", "com.ralbetec.jalnoren.analysis.core.RecordEventProxy",
                "java.lang.String:java.lang.String:boolean", "s:s1:useCacheData", "", "void"), 82);
    }

    /**
     * Returns the singleton built during class initialization; nothing in this class reassigns it.
     */
    public static RecordEventProxy getInstance() {
        return instance;
    }

    /**
     * Body of saveEvent, called by RecordEventProxy$AjcClosure1; the three strings go to
     * RecordEventImpl.saveEvent in the order received, on whatever thread proceeds.
     */
    static final void saveEvent_aroundBody0(RecordEventProxy proxy, String classTag, String keyTag, String key,
            JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().saveEvent(classTag, keyTag, key);
    }

    /**
     * Synchronous entry point: after the patch check it hands IPCIntercept a join point whose
     * closure leads to saveEvent_aroundBody0; what happens before or instead of that is up to the
     * interceptor.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void saveEvent(String classTag, String keyTag, String key) {
        // A supported PatchProxy result means the patch has done the work, so no join point is
        // built and the interceptor is never called.
        if (PatchProxy.proxy(new Object[]{classTag, keyTag, key}, this, changeQuickRedirect, false,
                "saveEvent(String,String,String)", new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Passing this twice sets both the join point's this and target; ajc$tjp_0 ties it to the
        // saveEvent descriptor, and three arguments need the Object array form of makeJP.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{classTag, keyTag, key});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Slot layout must match RecordEventProxy$AjcClosure1.run, which casts by index: proxy at
        // 0, the arguments in declared order, the join point last.
        Object[] state = {this, classTag, keyTag, key, thisJoinPoint};
        // linkClosureAndJoinPoint takes the join point from the last state slot, attaches this
        // closure to it and returns it, so around receives that join point and proceeding on it
        // runs the closure; moving the join point out of the last slot would break this.
        intercept.around(new RecordEventProxy$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of saveEventAsync, called by RecordEventProxy$AjcClosure3; it only posts a
     * RecordEventProxy$1 task, so RecordEventImpl.saveEvent runs when AnalysisThreadManager runs
     * that task, not within this body.
     */
    static final void saveEventAsync_aroundBody2(RecordEventProxy proxy, String classTag, String keyTag, String key,
            JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(new RecordEventProxy$1(proxy, classTag, keyTag, key));
    }

    /**
     * Same path as saveEvent with its own descriptor ajc$tjp_1 and closure AjcClosure3; the
     * annotation adds async = true and the body defers the save.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void saveEventAsync(String classTag, String keyTag, String key) {
        if (PatchProxy.proxy(new Object[]{classTag, keyTag, key}, this, changeQuickRedirect, false,
                "saveEventAsync(String,String,String)", new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{classTag, keyTag, key});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Same five-slot layout as saveEvent, read back by index in AjcClosure3.
        Object[] state = {this, classTag, keyTag, key, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of saveEventTag, called by RecordEventProxy$AjcClosure5; forwards both strings
     * unchanged to RecordEventImpl.saveEventTag.
     */
    static final void saveEventTag_aroundBody4(RecordEventProxy proxy, String keyTag, String key,
            JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().saveEventTag(keyTag, key);
    }

    /**
     * Two-string entry point following the saveEvent pattern, with descriptor ajc$tjp_2 and
     * closure AjcClosure5.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void saveEventTag(String keyTag, String key) {
        if (PatchProxy.proxy(new Object[]{keyTag, key}, this, changeQuickRedirect, false, "saveEventTag(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // With one or two arguments makeJP has fixed-arity forms, so keyTag and key are passed
        // directly instead of in an array.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, keyTag, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Four slots: proxy, keyTag, key, join point, as AjcClosure5 expects.
        Object[] state = {this, keyTag, key, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of saveEventTagAsync, called by AjcClosure7; it posts a RecordEventProxy$2 task and
     * returns without calling RecordEventImpl itself.
     */
    static final void saveEventTagAsync_aroundBody6(RecordEventProxy proxy, String keyTag, String key,
            JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(new RecordEventProxy$2(proxy, keyTag, key));
    }

    /**
     * Async twin of saveEventTag using ajc$tjp_3 and AjcClosure7.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void saveEventTagAsync(String keyTag, String key) {
        if (PatchProxy.proxy(new Object[]{keyTag, key}, this, changeQuickRedirect, false, "saveEventTagAsync(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, keyTag, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, keyTag, key, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure7(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of saveEventMsg, called by AjcClosure9; it calls RecordEventImpl.saveEventMsg with both
     * strings on the thread that proceeds.
     */
    static final void saveEventMsg_aroundBody8(RecordEventProxy proxy, String keyTag, String key,
            JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().saveEventMsg(keyTag, key);
    }

    /**
     * Entry point for saveEventMsg using ajc$tjp_4 and AjcClosure9; the state layout is proxy,
     * keyTag, key, join point.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void saveEventMsg(String keyTag, String key) {
        if (PatchProxy.proxy(new Object[]{keyTag, key}, this, changeQuickRedirect, false, "saveEventMsg(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, keyTag, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, keyTag, key, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of saveEventMsgAsync, called by AjcClosure11; it defers the call by posting a
     * RecordEventProxy$3 task to AnalysisThreadManager.
     */
    static final void saveEventMsgAsync_aroundBody10(RecordEventProxy proxy, String keyTag, String key,
            JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(new RecordEventProxy$3(proxy, keyTag, key));
    }

    /**
     * Async twin of saveEventMsg using ajc$tjp_5 and AjcClosure11.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void saveEventMsgAsync(String keyTag, String key) {
        if (PatchProxy.proxy(new Object[]{keyTag, key}, this, changeQuickRedirect, false, "saveEventMsgAsync(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this, keyTag, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, keyTag, key, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure11(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEvent(String, boolean), called by AjcClosure13: a fixed 0 fills
     * RecordEventImpl's int slot and the boolean moves ahead of the string, so recordEvent("x",
     * true) ends as RecordEventImpl.recordEvent(0, true, "x").
     */
    static final void recordEvent_aroundBody12(RecordEventProxy proxy, String analysType, boolean isNeedFreeFlow,
            JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(0, isNeedFreeFlow, analysType);
    }

    /**
     * Shortest recordEvent overload, using ajc$tjp_6 and AjcClosure13; the caller cannot choose
     * the int passed to RecordEventImpl, which is 0 on this path.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(String analysType, boolean isNeedFreeFlow) {
        // PatchProxy gets the boolean boxed as a Byte, 1 for true and 0 for false, while the join
        // point and state below use Conversions.booleanObject.
        if (PatchProxy.proxy(new Object[]{analysType, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "recordEvent(String,boolean)", new Class[]{String.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this, analysType, Conversions.booleanObject(isNeedFreeFlow));
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // AjcClosure13 reads slot 2 with Conversions.booleanValue, so it must hold the boxed
        // boolean rather than a Byte.
        Object[] state = {this, analysType, Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure13(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEventAsync(String, boolean), called by AjcClosure15; the RecordEventProxy$4
     * task it posts takes the boolean before the string and supplies the 0 itself.
     */
    static final void recordEventAsync_aroundBody14(RecordEventProxy proxy, String analysType, boolean isNeedFreeFlow,
            JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(new RecordEventProxy$4(proxy, isNeedFreeFlow, analysType));
    }

    /**
     * Async twin of recordEvent(String, boolean) with ajc$tjp_7 and AjcClosure15; arguments are
     * boxed the same way.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(String analysType, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{analysType, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "recordEventAsync(String,boolean)", new Class[]{String.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this, analysType, Conversions.booleanObject(isNeedFreeFlow));
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analysType, Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEvent(String, String, boolean), called by AjcClosure17; e.g. ("a", "b", false)
     * becomes RecordEventImpl.recordEvent(0, false, "a", "b").
     */
    static final void recordEvent_aroundBody16(RecordEventProxy proxy, String analysType, String subAnalysType,
            boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(0, isNeedFreeFlow, analysType, subAnalysType);
    }

    /**
     * Entry point with ajc$tjp_8 and AjcClosure17; both strings keep their relative order through
     * every step.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(String analysType, String subAnalysType, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{analysType, subAnalysType, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "recordEvent(String,String,boolean)",
                new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Three arguments exceed makeJP's fixed-arity forms, so they go in an Object array in
        // declared order.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this,
                new Object[]{analysType, subAnalysType, Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analysType, subAnalysType, Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure17(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEventAsync(String, String, boolean), called by AjcClosure19; it posts a
     * RecordEventProxy$5 task, which supplies the 0 when run.
     */
    static final void recordEventAsync_aroundBody18(RecordEventProxy proxy, String analysType, String subAnalysType,
            boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(new RecordEventProxy$5(proxy, isNeedFreeFlow, analysType, subAnalysType));
    }

    /**
     * Async twin using ajc$tjp_9 and AjcClosure19.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(String analysType, String subAnalysType, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{analysType, subAnalysType, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "recordEventAsync(String,String,boolean)",
                new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_9, this, this,
                new Object[]{analysType, subAnalysType, Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analysType, subAnalysType, Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure19(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of the four-argument string recordEvent, called by AjcClosure21; the boolean is moved
     * from last to second, after the fixed 0, e.g. ("a", "b", "c", true) becomes recordEvent(0,
     * true, "a", "b", "c").
     */
    static final void recordEvent_aroundBody20(RecordEventProxy proxy, String analysType, String subAnalysType,
            String age, boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(0, isNeedFreeFlow, analysType, subAnalysType, age);
    }

    /**
     * Entry point with ajc$tjp_10 and AjcClosure21; state has six slots, age at 3 and the boxed
     * boolean at 4.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(String analysType, String subAnalysType, String age, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{analysType, subAnalysType, age, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "recordEvent(String,String,String,boolean)",
                new Class[]{String.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_10, this, this,
                new Object[]{analysType, subAnalysType, age, Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analysType, subAnalysType, age, Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure21(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of the four-argument recordEventAsync, called by AjcClosure23; posts a
     * RecordEventProxy$6 task built with the boolean first.
     */
    static final void recordEventAsync_aroundBody22(RecordEventProxy proxy, String analysType, String subAnalysType,
            String age, boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(
                new RecordEventProxy$6(proxy, isNeedFreeFlow, analysType, subAnalysType, age));
    }

    /**
     * Async twin using ajc$tjp_11 and AjcClosure23.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(String analysType, String subAnalysType, String age, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{analysType, subAnalysType, age, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "recordEventAsync(String,String,String,boolean)",
                new Class[]{String.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_11, this, this,
                new Object[]{analysType, subAnalysType, age, Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analysType, subAnalysType, age, Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure23(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEvent(int, String, boolean), called by AjcClosure25; unlike the string-only
     * overloads it passes the caller's int, so recordEvent(3, "x", true) becomes
     * RecordEventImpl.recordEvent(3, true, "x"). No range check is made on the int here.
     */
    static final void recordEvent_aroundBody24(RecordEventProxy proxy, int analysisType, String analysType,
            boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(analysisType, isNeedFreeFlow, analysType);
    }

    /**
     * First of the int overloads, with ajc$tjp_12 and AjcClosure25.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(int analysisType, String analysType, boolean isNeedFreeFlow) {
        // The int is boxed with new Integer for PatchProxy and with Conversions.intObject for the
        // join point and state; AjcClosure25 unboxes slot 1 with Conversions.intValue.
        if (PatchProxy.proxy(new Object[]{new Integer(analysisType), analysType, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "recordEvent(int,String,boolean)",
                new Class[]{int.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this,
                new Object[]{Conversions.intObject(analysisType), analysType, Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(analysisType), analysType, Conversions.booleanObject(isNeedFreeFlow),
                thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure25(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEventAsync(int, String, boolean), called by AjcClosure27; posts a
     * RecordEventProxy$7 task that keeps the caller's int.
     */
    static final void recordEventAsync_aroundBody26(RecordEventProxy proxy, int analysisType, String analysType,
            boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(new RecordEventProxy$7(proxy, analysisType, isNeedFreeFlow, analysType));
    }

    /**
     * Async twin using ajc$tjp_13 and AjcClosure27.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(int analysisType, String analysType, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{new Integer(analysisType), analysType, new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "recordEventAsync(int,String,boolean)",
                new Class[]{int.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_13, this, this,
                new Object[]{Conversions.intObject(analysisType), analysType, Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(analysisType), analysType, Conversions.booleanObject(isNeedFreeFlow),
                thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure27(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEvent(int, String, String, boolean), called by AjcClosure29; only the boolean
     * changes place, e.g. (2, "a", "b", false) becomes recordEvent(2, false, "a", "b").
     */
    static final void recordEvent_aroundBody28(RecordEventProxy proxy, int analysisType, String analysType,
            String subAnalysType, boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(analysisType, isNeedFreeFlow, analysType, subAnalysType);
    }

    /**
     * Entry point with ajc$tjp_14 and AjcClosure29; state slots are proxy, int, analysType,
     * subAnalysType, boolean, join point.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(int analysisType, String analysType, String subAnalysType, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{new Integer(analysisType), analysType, subAnalysType,
                new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "recordEvent(int,String,String,boolean)",
                new Class[]{int.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_14, this, this,
                new Object[]{Conversions.intObject(analysisType), analysType, subAnalysType,
                        Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(analysisType), analysType, subAnalysType,
                Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure29(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEventAsync(int, String, String, boolean), called by AjcClosure31; posts a
     * RecordEventProxy$8 task.
     */
    static final void recordEventAsync_aroundBody30(RecordEventProxy proxy, int analysisType, String analysType,
            String subAnalysType, boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(
                new RecordEventProxy$8(proxy, analysisType, isNeedFreeFlow, analysType, subAnalysType));
    }

    /**
     * Async twin using ajc$tjp_15 and AjcClosure31.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(int analysisType, String analysType, String subAnalysType, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{new Integer(analysisType), analysType, subAnalysType,
                new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "recordEventAsync(int,String,String,boolean)",
                new Class[]{int.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_15, this, this,
                new Object[]{Conversions.intObject(analysisType), analysType, subAnalysType,
                        Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(analysisType), analysType, subAnalysType,
                Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure31(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of the five-argument recordEvent, called by AjcClosure33; (5, "a", "b", "c", true)
     * becomes RecordEventImpl.recordEvent(5, true, "a", "b", "c").
     */
    static final void recordEvent_aroundBody32(RecordEventProxy proxy, int analysisType, String analysType,
            String subAnalysType, String age, boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(analysisType, isNeedFreeFlow, analysType, subAnalysType, age);
    }

    /**
     * Widest entry point, with ajc$tjp_16 and AjcClosure33; its state has seven slots, the join
     * point at 6.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(int analysisType, String analysType, String subAnalysType, String age, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{new Integer(analysisType), analysType, subAnalysType, age,
                new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "recordEvent(int,String,String,String,boolean)",
                new Class[]{int.class, String.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_16, this, this,
                new Object[]{Conversions.intObject(analysisType), analysType, subAnalysType, age,
                        Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(analysisType), analysType, subAnalysType, age,
                Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure33(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of the five-argument recordEventAsync, called by AjcClosure35; posts a
     * RecordEventProxy$9 task holding all five values.
     */
    static final void recordEventAsync_aroundBody34(RecordEventProxy proxy, int analysisType, String analysType,
            String subAnalysType, String age, boolean isNeedFreeFlow, JoinPoint thisJoinPoint) {
        AnalysisThreadManager.getInstance().post(
                new RecordEventProxy$9(proxy, analysisType, isNeedFreeFlow, analysType, subAnalysType, age));
    }

    /**
     * Async twin using ajc$tjp_17 and AjcClosure35.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(int analysisType, String analysType, String subAnalysType, String age, boolean isNeedFreeFlow) {
        if (PatchProxy.proxy(new Object[]{new Integer(analysisType), analysType, subAnalysType, age,
                new Byte(isNeedFreeFlow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "recordEventAsync(int,String,String,String,boolean)",
                new Class[]{int.class, String.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_17, this, this,
                new Object[]{Conversions.intObject(analysisType), analysType, subAnalysType, age,
                        Conversions.booleanObject(isNeedFreeFlow)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(analysisType), analysType, subAnalysType, age,
                Conversions.booleanObject(isNeedFreeFlow), thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure35(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEvent(AnalyticsDataBean), called by AjcClosure37; the bean object itself is
     * passed on to RecordEventImpl.recordEvent, with no null check.
     */
    static final void recordEvent_aroundBody36(RecordEventProxy proxy, AnalyticsDataBean analyticsDataBean,
            JoinPoint thisJoinPoint) {
        RecordEventImpl.getInstance().recordEvent(analyticsDataBean);
    }

    /**
     * Entry point with ajc$tjp_18 and AjcClosure37; the three-slot state is proxy, bean, join
     * point.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(AnalyticsDataBean analyticsDataBean) {
        if (PatchProxy.proxy(new Object[]{analyticsDataBean}, this, changeQuickRedirect, false,
                "recordEvent(AnalyticsDataBean)", new Class[]{AnalyticsDataBean.class}, void.class).isSupported) {
            return;
        }
        // A single argument uses makeJP's one-argument form.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, analyticsDataBean);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analyticsDataBean, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure37(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of recordEventAsync(AnalyticsDataBean), called by AjcClosure39; unlike every other
     * Async body it posts to MapEventThreadManager, wrapping the bean in a RecordEventProxy$10
     * task.
     */
    static final void recordEventAsync_aroundBody38(RecordEventProxy proxy, AnalyticsDataBean analyticsDataBean,
            JoinPoint thisJoinPoint) {
        MapEventThreadManager.getInstance().post(new RecordEventProxy$10(proxy, analyticsDataBean));
    }

    /**
     * Async twin using ajc$tjp_19 and AjcClosure39; a patch that handles it prevents both the
     * interceptor call and the post.
     */
    @IPCAnnotation(processTag = "Main", instance = "getInstance", async = true)
    public void recordEventAsync(AnalyticsDataBean analyticsDataBean) {
        if (PatchProxy.proxy(new Object[]{analyticsDataBean}, this, changeQuickRedirect, false,
                "recordEventAsync(AnalyticsDataBean)", new Class[]{AnalyticsDataBean.class}, void.class).isSupported) {
            return;
        }
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_19, this, this, analyticsDataBean);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, analyticsDataBean, thisJoinPoint};
        intercept.around(new RecordEventProxy$AjcClosure39(state).linkClosureAndJoinPoint(69648));
    }
}
