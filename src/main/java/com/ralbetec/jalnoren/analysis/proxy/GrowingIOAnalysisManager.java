/*
 * Exposes the analytics interface as a process-wide singleton whose tracking and user-identity
 * calls pass through an IPC interception aspect before reaching the implementation supplied by
 * AnalysisHelper. Each intercepted public method first offers the call to the PatchProxy hook. It
 * then builds an AspectJ join point from a static part prepared in ajc$preClinit, packs itself,
 * its arguments and that join point into a numbered closure, and hands the closure to
 * IPCIntercept's around advice. The closure's run later calls the matching static Body method,
 * which forwards to getImpl() or does nothing when that returns null. The three String recordEvent
 * overloads skip the aspect and go straight to RecordEventManager.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.core.RecordEventManager;
import com.ralbetec.jalnoren.analysis.interfaces.IGrowingIOAnalysis;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Desc GrowingIO代理管理类
 */
public class GrowingIOAnalysisManager implements IGrowingIOAnalysis {

    /**
     * Static join point descriptors, one per intercepted method, filled by ajc$preClinit during
     * class initialization. tjp_0 serves single-argument onTrack, and so on in order through
     * tjp_8, which serves recordEvent with a data bean.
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
     * Hook consulted by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns early (or, in getImpl, returns the hook's result) instead of
     * running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Target of closure 17, reached only when the intercept advice proceeds. getImpl() is looked
     * up twice, once for the null check and once for the call, and a null implementation silently
     * drops the event.
     */
    static final void recordEventBody(GrowingIOAnalysisManager manager, AnalyticsDataBean analyticsBean,
            JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().recordEvent(analyticsBean);
    }

    /**
     * The annotation names the Main process and the static getInstance accessor for the IPC layer.
     * The method itself does no tracking and only wraps the call for the aspect.
     */
    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void recordEvent(AnalyticsDataBean analyticsBean) {
        if (PatchProxy.proxy(new Object[]{analyticsBean}, this, changeQuickRedirect, false,
                "recordEvent(AnalyticsDataBean)", new Class[]{AnalyticsDataBean.class}, void.class).isSupported) {
            return;
        }
        // The static part must already be set by ajc$preClinit. The same object is passed as this
        // and as target, and the bean becomes the single join point argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, analyticsBean);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Order here must match the indices closure 17 reads in run: manager, bean, join point.
        Object[] os = {this, analyticsBean, point};
        // The flag passed to linkClosureAndJoinPoint is the same in every intercepted method of
        // this class. The body runs only through the closure, so if the advice never proceeds,
        // nothing reaches the implementation.
        intercept.around(new GrowingIOAnalysisManager$AjcClosure17(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 1 target. It forwards the event ID unchanged, including a null ID.
     */
    static final void onTrackEventBody(GrowingIOAnalysisManager manager, String eventID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onTrack(eventID);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void onTrack(String eventID) {
        if (PatchProxy.proxy(new Object[]{eventID}, this, changeQuickRedirect, false, "onTrack(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, eventID);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Slots manager, event ID, join point, as closure 1 expects.
        Object[] os = {this, eventID, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure1(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 3 target. The three strings keep the order eventID, key, value from the public
     * overload.
     */
    static final void onTrackKeyValueBody(GrowingIOAnalysisManager manager, String eventID, String key, String value,
            JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onTrack(eventID, key, value);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void onTrack(String eventID, String key, String value) {
        if (PatchProxy.proxy(new Object[]{eventID, key, value}, this, changeQuickRedirect, false,
                "onTrack(String,String,String)", new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        // With three arguments the join point takes them as one Object array, unlike the one- and
        // two-argument methods, which pass them directly.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{eventID, key, value});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Five slots, read by closure 3 at indices 0 through 4.
        Object[] os = {this, eventID, key, value, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure3(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 5 target. The map arrives from the closure's state as a raw Map, so its String types
     * are not rechecked here.
     */
    static final void onTrackWithMapBody(GrowingIOAnalysisManager manager, String eventID, Map trackAttributes,
            JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onTrackWithMap(eventID, trackAttributes);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void onTrackWithMap(String eventID, Map<String, String> trackAttributes) {
        if (PatchProxy.proxy(new Object[]{eventID, trackAttributes}, this, changeQuickRedirect, false,
                "onTrackWithMap(String,Map)", new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // Two-argument form of makeJP: event ID, then attribute map.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, eventID, trackAttributes);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] os = {this, eventID, trackAttributes, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure5(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 7 target. It passes the attribute map through to the implementation's onEvar.
     */
    static final void onEvarBody(GrowingIOAnalysisManager manager, Map attributes, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onEvar(attributes);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void onEvar(Map<String, String> attributes) {
        if (PatchProxy.proxy(new Object[]{attributes}, this, changeQuickRedirect, false, "onEvar(Map)",
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, attributes);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] os = {this, attributes, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure7(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 9 target, following the same null-check-then-forward pattern as the other bodies.
     */
    static final void setPeopleVariableBody(GrowingIOAnalysisManager manager, Map attributes, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setPeopleVariable(attributes);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void setPeopleVariable(Map<String, String> attributes) {
        if (PatchProxy.proxy(new Object[]{attributes}, this, changeQuickRedirect, false, "setPeopleVariable(Map)",
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, attributes);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] os = {this, attributes, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure9(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 11 target. It forwards the user ID as given.
     */
    static final void onSetUserIdBody(GrowingIOAnalysisManager manager, String userID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onSetUserId(userID);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void onSetUserId(String userID) {
        if (PatchProxy.proxy(new Object[]{userID}, this, changeQuickRedirect, false, "onSetUserId(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, userID);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] os = {this, userID, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure11(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 13 target. It takes no data argument, so the join point sits at state index 1 rather
     * than 2.
     */
    static final void onClearUserIdBody(GrowingIOAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onClearUserId();
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void onClearUserId() {
        // With no arguments, empty Object and Class arrays are still passed to the hook.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClearUserId()", new Class[0],
                void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Only two slots: manager and join point.
        Object[] os = {this, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure13(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closure 15 target. It forwards the visitor attribute map.
     */
    static final void setVisitorBody(GrowingIOAnalysisManager manager, Map attributes, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setVisitor(attributes);
    }

    @Override
    @IPCAnnotation(processTag = "Main", instance = "getInstance")
    public void setVisitor(Map<String, String> attributes) {
        if (PatchProxy.proxy(new Object[]{attributes}, this, changeQuickRedirect, false, "setVisitor(Map)",
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, attributes);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] os = {this, attributes, point};
        intercept.around(new GrowingIOAnalysisManager$AjcClosure15(os).linkClosureAndJoinPoint(69648));
    }

    /**
     * Singleton assigned once in the static initializer, after the join point descriptors exist.
     * getInstance never creates it lazily.
     */
    private static GrowingIOAnalysisManager instance;

    /**
     * Named by the IPCAnnotation instance attribute on the intercepted methods. It returns the
     * object created during class initialization.
     */
    public static GrowingIOAnalysisManager getInstance() {
        return instance;
    }

    /**
     * Direct path that bypasses IPCIntercept and getImpl: the call goes to RecordEventManager with
     * type code 5, the same code all three String overloads use.
     */
    @Override
    public void recordEvent(final String eventId) {
        if (PatchProxy.proxy(new Object[]{eventId}, this, changeQuickRedirect, false, "recordEvent(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        RecordEventManager.getInstance().recordEvent(5, eventId);
    }

    /**
     * Same as the single-argument overload, with the label passed as a second argument.
     */
    @Override
    public void recordEvent(final String eventId, final String label) {
        if (PatchProxy.proxy(new Object[]{eventId, label}, this, changeQuickRedirect, false,
                "recordEvent(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        RecordEventManager.getInstance().recordEvent(5, eventId, label);
    }

    /**
     * Passes event ID, label and eventStr to RecordEventManager in that order.
     */
    @Override
    public void recordEvent(final String eventId, final String label, final String eventStr) {
        if (PatchProxy.proxy(new Object[]{eventId, label, eventStr}, this, changeQuickRedirect, false,
                "recordEvent(String,String,String)", new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        RecordEventManager.getInstance().recordEvent(5, eventId, label, eventStr);
    }

    /**
     * Resolves the implementation on every call rather than caching it, so each Body method sees
     * whatever AnalysisHelper returns at that moment. A patch hook may substitute its own result,
     * which is cast to IGrowingIOAnalysis.
     */
    private IGrowingIOAnalysis getImpl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getImpl()",
                new Class[0], IGrowingIOAnalysis.class);
        if (result.isSupported) {
            return (IGrowingIOAnalysis) result.result;
        }
        return AnalysisHelper.getGrowingIOAnalysis();
    }

    // Builds the AspectJ join point descriptors for the IPC-intercepted methods
    private static void ajc$preClinit() {
        // Static hook check, so the target is null and the static flag is true.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // The factory is keyed on the source file name and this class. Each static part pairs the
        // method-execution kind with a signature built from modifiers, name, declaring type,
        // parameter types, parameter names, exceptions and return type.
        Factory factory = new Factory("GrowingIOAnalysisManager.java", GrowingIOAnalysisManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTrack", "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager",
                "java.lang.String", "eventId", "", "void"), 32);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTrack", "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager",
                "java.lang.String:java.lang.String:java.lang.String", "eventId:key:value", "", "void"), 41);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTrackWithMap",
                "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager", "java.lang.String:java.util.Map",
                "eventId:map", "", "void"), 50);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEvar", "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager",
                "java.util.Map", "map", "", "void"), 59);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPeopleVariable",
                "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager", "java.util.Map", "map", "", "void"), 68);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSetUserId", "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager",
                "java.lang.String", "userId", "", "void"), 77);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClearUserId",
                "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager", "", "", "", "void"), 86);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVisitor", "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager",
                "java.util.Map", "map", "", "void"), 95);
        // The parameter names recorded in these signatures are the ones the join point reports.
        // They can differ from the Java names, such as eventId versus eventID or map versus
        // attributes.
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordEvent", "com.ralbetec.jalnoren.analysis.proxy.GrowingIOAnalysisManager",
                "com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean", "analyticsDataBean", "", "void"), 123);
    }

    static {
        // Must run before the instance is created and before any intercepted call, because makeJP
        // reads the static parts assigned here.
        ajc$preClinit();
        instance = new GrowingIOAnalysisManager();
    }
}
