/*
 * A single shared instance mostly forwards each analysis call to whatever
 * AnalysisHelper.getUmengAnalysis returns, and drops the call when that is null. Sixteen annotated
 * methods build a join point from a static descriptor, pack themselves and their arguments into an
 * Object[] and hand a matching AjcClosure to IPCIntercept.around. Their static aroundBody twin
 * runs only when that closure's run is reached. The Context- and Activity-taking methods and ugPay
 * call the implementation directly, and the String recordEvent overloads go to RecordEventManager.
 * Most methods first give a PatchProxy redirect the chance to take over.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.core.RecordEventManager;
import com.ralbetec.jalnoren.analysis.interfaces.IUmengAnalysis;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UmengAnalysisManager implements IUmengAnalysis {
    /**
     * There is one static join-point descriptor per intercepted method, all filled in by
     * ajc$preClinit. The suffix does not follow method order; for example ajc$tjp_10 describes
     * ugBuy(String,int,float). Each method passes its own field to Factory.makeJP, so a field and
     * its method must stay paired.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    /**
     * Every PatchProxy.proxy call in this class reads this redirect slot. When the result reports
     * isSupported, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getInstance returns this instance. It is created once during class initialisation, after the
     * descriptors are built.
     */
    static UmengAnalysisManager instance;

    static {
        // The descriptors are built first, so they exist before any intercepted method can read
        // them.
        ajc$preClinit();
        instance = new UmengAnalysisManager();
    }

    // Builds the static join point descriptors used by the IPC interceptor
    private static void ajc$preClinit() {
        // The method is static, so PatchProxy gets a null target and true for the static flag. If
        // a patch handles it, none of the descriptors below is assigned.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        Factory factory = new Factory("UmengAnalysisManager.java", UmengAnalysisManager.class);
        // Each descriptor records a method-execution join point. It holds the method name,
        // declaring class, colon-separated parameter types and names, and a void return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendEvent", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String:java.util.Map", "eventName:map", "", "void"), 44);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendDuration", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String:java.lang.String:int", "eventName:eventDescription:duration", "", "void"), 53);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugBuy", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String:int:float", "item:number:price", "", "void"), 206);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugUse", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String:int:float", "item:number:price", "", "void"), 215);
        // ajc$tjp_12 and ajc$tjp_13 both name ugBonus, and only their parameter lists tell them
        // apart: float:int versus String:int:float:int. Each overload therefore keeps its own
        // field.
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugBonus", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "float:int", "coin:trigger", "", "void"), 224);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugBonus", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String:int:float:int", "item:num:price:trigger", "", "void"), 233);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugOnProfileSignIn",
                "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager", "java.lang.String", "ID", "", "void"), 250);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugSetPlayerLevel", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "int", "level", "", "void"), 259);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "beginPage", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "pageName", "", "void"), 62);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "endPage", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "pageName", "", "void"), 71);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPageStart", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "var0", "", "void"), 120);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPageEnd", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "var0", "", "void"), 129);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventBegin", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String:java.lang.String:java.lang.String", "eventName:key:value", "", "void"), 138);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugStartLevel", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "level", "", "void"), 179);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugFinishLevel", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "level", "", "void"), 188);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ugFailLevel", "com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager",
                "java.lang.String", "level", "", "void"), 197);
    }

    /**
     * The IPC annotations below name this accessor as their instance attribute.
     */
    public static UmengAnalysisManager getInstance() {
        return instance;
    }

    @Override
    public void recordEvent(String actionName) {
        // The arguments, the signature string and the declared parameter types let a patch match
        // this exact overload. When isSupported is true, the patch has done the work and the
        // method returns at once.
        if (PatchProxy.proxy(new Object[]{actionName}, this, changeQuickRedirect, false, "recordEvent(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The call goes to RecordEventManager with fixed first argument 2 rather than through
        // getImpl. It therefore does not depend on an analysis implementation being present.
        RecordEventManager.getInstance().recordEvent(2, actionName);
    }

    @Override
    public void recordEvent(String actionName, String actionDescription) {
        if (PatchProxy.proxy(new Object[]{actionName, actionDescription}, this, changeQuickRedirect, false,
                "recordEvent(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The routing matches the one-argument overload and adds the description as a third
        // argument.
        RecordEventManager.getInstance().recordEvent(2, actionName, actionDescription);
    }

    @Override
    public void recordEvent(String actionName, String key, String value) {
        if (PatchProxy.proxy(new Object[]{actionName, key, value}, this, changeQuickRedirect, false,
                "recordEvent(String,String,String)", new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        // The routing is the same again, with key and value passed after the action name.
        RecordEventManager.getInstance().recordEvent(2, actionName, key, value);
    }

    /**
     * This is the real body of sendEvent, reached only through
     * UmengAnalysisManager$AjcClosure1.run. A null implementation turns the call into a no-op.
     */
    static final void sendEvent_aroundBody0(UmengAnalysisManager manager, String eventName, Map map, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().sendEvent(eventName, map);
    }

    /**
     * sendEvent does not call the implementation itself. It builds the join point from ajc$tjp_0,
     * packs this, eventName, map and the join point in the order AjcClosure1 unpacks them, and
     * gives the linked closure to IPCIntercept.around. The event is delivered only if that advice
     * runs the closure.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void sendEvent(String eventName, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{eventName, map}, this, changeQuickRedirect, false, "sendEvent(String,Map)",
                new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // makeJP receives this as both the executing object and the target, followed by the two
        // arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, eventName, map);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventName, map, point};
        intercept.around(new UmengAnalysisManager$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of sendDuration, reached through UmengAnalysisManager$AjcClosure3.run
     * with the duration already unboxed.
     */
    static final void sendDuration_aroundBody2(UmengAnalysisManager manager, String actionName,
            String actionDescription, int actionDuration, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().sendDuration(actionName, actionDescription, actionDuration);
    }

    /**
     * With three arguments, makeJP takes an array rather than single values. The int duration is
     * boxed with Conversions.intObject for both the join point and state slot 3.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void sendDuration(String actionName, String actionDescription, int actionDuration) {
        if (PatchProxy.proxy(new Object[]{actionName, actionDescription, new Integer(actionDuration)}, this,
                changeQuickRedirect, false, "sendDuration(String,String,int)",
                new Class[]{String.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                new Object[]{actionName, actionDescription, Conversions.intObject(actionDuration)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, actionName, actionDescription, Conversions.intObject(actionDuration), point};
        intercept.around(new UmengAnalysisManager$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of beginPage. Its only caller is UmengAnalysisManager$AjcClosure5.run.
     */
    static final void beginPage_aroundBody4(UmengAnalysisManager manager, String actionName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().beginPage(actionName);
    }

    /**
     * The interception pattern is the same as in sendEvent, using descriptor ajc$tjp_2 and
     * AjcClosure5. The name is forwarded only if the advice proceeds.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void beginPage(String actionName) {
        if (PatchProxy.proxy(new Object[]{actionName}, this, changeQuickRedirect, false, "beginPage(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, actionName);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, actionName, point};
        intercept.around(new UmengAnalysisManager$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of endPage. Its only caller is UmengAnalysisManager$AjcClosure7.run.
     */
    static final void endPage_aroundBody6(UmengAnalysisManager manager, String actionName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().endPage(actionName);
    }

    /**
     * endPage uses descriptor ajc$tjp_3 and AjcClosure7. The closure's state layout must stay
     * this, actionName, point.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void endPage(String actionName) {
        if (PatchProxy.proxy(new Object[]{actionName}, this, changeQuickRedirect, false, "endPage(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, actionName);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, actionName, point};
        intercept.around(new UmengAnalysisManager$AjcClosure7(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This method is not annotated and builds no join point, so it never goes through IPCIntercept
     * and calls the implementation directly on the calling thread.
     */
    @Override
    public void onEvent(Context context, String eventName) {
        if (PatchProxy.proxy(new Object[]{context, eventName}, this, changeQuickRedirect, false,
                "onEvent(Context,String)", new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onEvent(context, eventName);
    }

    /**
     * The description overload follows the same direct path, with no interception.
     */
    @Override
    public void onEvent(Context context, String eventName, String eventDescription) {
        if (PatchProxy.proxy(new Object[]{context, eventName, eventDescription}, this, changeQuickRedirect, false,
                "onEvent(Context,String,String)", new Class[]{Context.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onEvent(context, eventName, eventDescription);
    }

    /**
     * The map is passed on unchanged to the implementation. This overload is also not intercepted.
     */
    @Override
    public void onEvent(Context context, String eventName, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{context, eventName, map}, this, changeQuickRedirect, false,
                "onEvent(Context,String,Map)", new Class[]{Context.class, String.class, Map.class},
                void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onEvent(context, eventName, map);
    }

    /**
     * acc is boxed only for the PatchProxy arguments. The implementation receives the original
     * int.
     */
    @Override
    public void onEventValue(Context context, String eventName, Map<String, String> map, int acc) {
        if (PatchProxy.proxy(new Object[]{context, eventName, map, new Integer(acc)}, this, changeQuickRedirect, false,
                "onEventValue(Context,String,Map,int)", new Class[]{Context.class, String.class, Map.class, int.class},
                void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onEventValue(context, eventName, map, acc);
    }

    /**
     * Unlike sendEvent, the map here holds Object values. The call goes straight to the
     * implementation.
     */
    @Override
    public void onEventObject(Context context, String eventName, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{context, eventName, map}, this, changeQuickRedirect, false,
                "onEventObject(Context,String,Map)", new Class[]{Context.class, String.class, Map.class},
                void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onEventObject(context, eventName, map);
    }

    /**
     * This is the real body of onPageStart, reached through UmengAnalysisManager$AjcClosure9.run.
     */
    static final void onPageStart_aroundBody8(UmengAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onPageStart(pageName);
    }

    /**
     * The join point is built from ajc$tjp_4. Its recorded parameter name is var0, but the
     * signature strings matter only to the descriptor.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onPageStart(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, "onPageStart(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, pageName);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, pageName, point};
        intercept.around(new UmengAnalysisManager$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of onPageEnd, reached through UmengAnalysisManager$AjcClosure11.run.
     */
    static final void onPageEnd_aroundBody10(UmengAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onPageEnd(pageName);
    }

    /**
     * The pattern pairs onPageStart's, using descriptor ajc$tjp_5 and AjcClosure11.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onPageEnd(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, "onPageEnd(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, pageName);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, pageName, point};
        intercept.around(new UmengAnalysisManager$AjcClosure11(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of onEventBegin. The three strings arrive in the order AjcClosure13
     * reads them.
     */
    static final void onEventBegin_aroundBody12(UmengAnalysisManager manager, String eventName, String primaryKey,
            String durationIndicator, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onEventBegin(eventName, primaryKey, durationIndicator);
    }

    /**
     * The three strings go to makeJP as an array and into state slots 1 to 3, with the join point
     * last at slot 4.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onEventBegin(String eventName, String primaryKey, String durationIndicator) {
        if (PatchProxy.proxy(new Object[]{eventName, primaryKey, durationIndicator}, this, changeQuickRedirect, false,
                "onEventBegin(String,String,String)", new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{eventName, primaryKey, durationIndicator});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, eventName, primaryKey, durationIndicator, point};
        intercept.around(new UmengAnalysisManager$AjcClosure13(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * onEventEnd is not annotated, so it reaches the implementation directly while onEventBegin
     * goes through IPCIntercept. The two halves of a timed event can therefore take different
     * paths.
     */
    @Override
    public void onEventEnd(Context context, String eventName, String primaryKey, String durationIndicator) {
        if (PatchProxy.proxy(new Object[]{context, eventName, primaryKey, durationIndicator}, this,
                changeQuickRedirect, false, "onEventEnd(Context,String,String,String)",
                new Class[]{Context.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onEventEnd(context, eventName, primaryKey, durationIndicator);
    }

    /**
     * The process-kill notice goes directly to the implementation when one exists.
     */
    @Override
    public void onKillProcess(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "onKillProcess(Context)",
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onKillProcess(context);
    }

    /**
     * The Activity is passed straight through, with no interception.
     */
    @Override
    public void onResume(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onResume(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onResume(activity);
    }

    /**
     * This pairs with onResume and takes the same direct path.
     */
    @Override
    public void onPause(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onPause(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().onPause(activity);
    }

    /**
     * This is the real body of ugStartLevel, reached through
     * UmengAnalysisManager$AjcClosure15.run.
     */
    static final void ugStartLevel_aroundBody14(UmengAnalysisManager manager, String level, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugStartLevel(level);
    }

    /**
     * ugStartLevel uses descriptor ajc$tjp_7 and AjcClosure15. The level stays a String
     * throughout.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugStartLevel(String level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, "ugStartLevel(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, level);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, level, point};
        intercept.around(new UmengAnalysisManager$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of ugFinishLevel, reached through
     * UmengAnalysisManager$AjcClosure17.run.
     */
    static final void ugFinishLevel_aroundBody16(UmengAnalysisManager manager, String level, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugFinishLevel(level);
    }

    /**
     * ugFinishLevel uses descriptor ajc$tjp_8 and AjcClosure17.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugFinishLevel(String level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, "ugFinishLevel(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, level);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, level, point};
        intercept.around(new UmengAnalysisManager$AjcClosure17(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of ugFailLevel, reached through UmengAnalysisManager$AjcClosure19.run.
     */
    static final void ugFailLevel_aroundBody18(UmengAnalysisManager manager, String level, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugFailLevel(level);
    }

    /**
     * ugFailLevel uses descriptor ajc$tjp_9 and AjcClosure19.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugFailLevel(String level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, "ugFailLevel(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, level);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, level, point};
        intercept.around(new UmengAnalysisManager$AjcClosure19(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of ugBuy. num and price arrive already unboxed by AjcClosure21.
     */
    static final void ugBuy_aroundBody20(UmengAnalysisManager manager, String item, int num, float price,
            JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugBuy(item, num, price);
    }

    /**
     * The primitives are boxed twice: with new Integer/new Float for PatchProxy, and with
     * Conversions for the join point and state. For ugBuy("gem", 3, 9.5f), the state is {this,
     * "gem", 3, 9.5f, point}.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugBuy(String item, int num, float price) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(num), new Float(price)}, this, changeQuickRedirect, false,
                "ugBuy(String,int,float)", new Class[]{String.class, int.class, float.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this,
                new Object[]{item, Conversions.intObject(num), Conversions.floatObject(price)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, item, Conversions.intObject(num), Conversions.floatObject(price), point};
        intercept.around(new UmengAnalysisManager$AjcClosure21(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of ugUse, reached through UmengAnalysisManager$AjcClosure23.run.
     */
    static final void ugUse_aroundBody22(UmengAnalysisManager manager, String item, int num, float price,
            JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugUse(item, num, price);
    }

    /**
     * ugUse mirrors ugBuy but uses descriptor ajc$tjp_11 and AjcClosure23. The state slots are
     * this, item, count, price, point.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugUse(String item, int num, float price) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(num), new Float(price)}, this, changeQuickRedirect, false,
                "ugUse(String,int,float)", new Class[]{String.class, int.class, float.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this,
                new Object[]{item, Conversions.intObject(num), Conversions.floatObject(price)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, item, Conversions.intObject(num), Conversions.floatObject(price), point};
        intercept.around(new UmengAnalysisManager$AjcClosure23(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of the two-argument ugBonus, reached through
     * UmengAnalysisManager$AjcClosure25.run.
     */
    static final void ugBonus_aroundBody24(UmengAnalysisManager manager, float coin, int trigger, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugBonus(coin, trigger);
    }

    /**
     * With two arguments, makeJP takes them singly rather than as an array. The state holds this,
     * the boxed coin, the boxed trigger and the join point.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugBonus(float coin, int trigger) {
        if (PatchProxy.proxy(new Object[]{new Float(coin), new Integer(trigger)}, this, changeQuickRedirect, false,
                "ugBonus(float,int)", new Class[]{float.class, int.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, Conversions.floatObject(coin),
                Conversions.intObject(trigger));
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.floatObject(coin), Conversions.intObject(trigger), point};
        intercept.around(new UmengAnalysisManager$AjcClosure25(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of the four-argument ugBonus, reached through
     * UmengAnalysisManager$AjcClosure27.run.
     */
    static final void ugBonus_aroundBody26(UmengAnalysisManager manager, String item, int num, float price,
            int trigger, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugBonus(item, num, price, trigger);
    }

    /**
     * The four arguments go to makeJP as an array. The state has six slots, with the join point
     * last at index 5, which AjcClosure27 relies on.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugBonus(String item, int num, float price, int trigger) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(num), new Float(price), new Integer(trigger)}, this,
                changeQuickRedirect, false, "ugBonus(String,int,float,int)",
                new Class[]{String.class, int.class, float.class, int.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this,
                new Object[]{item, Conversions.intObject(num), Conversions.floatObject(price),
                        Conversions.intObject(trigger)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, item, Conversions.intObject(num), Conversions.floatObject(price),
                Conversions.intObject(trigger), point};
        intercept.around(new UmengAnalysisManager$AjcClosure27(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * ugPay is not annotated, so both doubles and the channel go directly to the implementation.
     */
    @Override
    public void ugPay(double online, double virtual, int channel) {
        if (PatchProxy.proxy(new Object[]{new Double(online), new Double(virtual), new Integer(channel)}, this,
                changeQuickRedirect, false, "ugPay(double,double,int)",
                new Class[]{double.class, double.class, int.class}, void.class).isSupported) {
            return;
        }
        if (getImpl() == null) {
            return;
        }
        getImpl().ugPay(online, virtual, channel);
    }

    /**
     * This is the real body of ugOnProfileSignIn, reached through
     * UmengAnalysisManager$AjcClosure29.run.
     */
    static final void ugOnProfileSignIn_aroundBody28(UmengAnalysisManager manager, String ID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugOnProfileSignIn(ID);
    }

    /**
     * ugOnProfileSignIn uses descriptor ajc$tjp_14 and AjcClosure29. The ID is passed as given.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugOnProfileSignIn(String ID) {
        if (PatchProxy.proxy(new Object[]{ID}, this, changeQuickRedirect, false, "ugOnProfileSignIn(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, ID);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, ID, point};
        intercept.around(new UmengAnalysisManager$AjcClosure29(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the real body of ugSetPlayerLevel. The level arrives unboxed by AjcClosure31.
     */
    static final void ugSetPlayerLevel_aroundBody30(UmengAnalysisManager manager, int level, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().ugSetPlayerLevel(level);
    }

    /**
     * The int level is boxed with Conversions.intObject for both the join point and state slot 1.
     */
    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void ugSetPlayerLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false,
                "ugSetPlayerLevel(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, Conversions.intObject(level));
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, Conversions.intObject(level), point};
        intercept.around(new UmengAnalysisManager$AjcClosure31(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Every delegating path looks up the implementation here. A patch may supply a replacement;
     * otherwise AnalysisHelper provides it. Callers treat a null result as "drop the call".
     */
    private IUmengAnalysis getImpl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getImpl()",
                new Class[0], IUmengAnalysis.class);
        if (result.isSupported) {
            return (IUmengAnalysis) result.result;
        }
        return AnalysisHelper.getUmengAnalysis();
    }

    @Override
    public void recordEvent(AnalyticsDataBean dataBean) {

    }
}
