package com.ralbetec.jalnoren.analysis.proxy;

import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.core.RecordEventManager;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Analytics facade for IAiolosAnalysis, in the shape of its sibling managers. The String event
 * overloads go to RecordEventManager on channel 1 (Aiolos). Methods marked with IPCAnnotation are
 * wrapped in a join point and handed to IPCIntercept; their body (X_aroundBodyN) runs only when the
 * interceptor runs the matching AiolosAnalysisManager$AjcClosure(N+1). The other methods forward to
 * the implementation from AnalysisHelper, or drop the call when there is none.
 */
public class AiolosAnalysisManager implements IAiolosAnalysis {

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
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
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;

    static AiolosAnalysisManager instance;

    static {
        ajc$preClinit();
        instance = new AiolosAnalysisManager();
    }

    // Builds the static join point descriptors used by the IPC interceptor
    private static void ajc$preClinit() {
        Factory factory = new Factory("AiolosAnalysisManager.java", AiolosAnalysisManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "eventID", "", "void"), 100);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "eventID:eventLabel", "", "void"), 112);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.lang.String", "eventID:eventLabel:itemId", "", "void"), 124);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "eventID", "", "void"), 136);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startTrack",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "trackName:clickName", "", "void"), 148);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startTrack",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.lang.String", "tagName:url:phoneID", "", "void"), 160);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startTrack",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.util.Map", "clickName:argsMap", "", "void"), 172);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startTrack",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.util.Map", "tagName:clickName:argsMap", "", "void"), 184);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCS",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "key:value", "", "void"), 196);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enterModule",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "moduleID", "", "void"), 208);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "exitModule",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "moduleID", "", "void"), 220);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewActivating",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "viewName", "", "void"), 232);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewActivating",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "viewID:viewName", "", "void"), 244);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initDevice",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "void"), 256);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGoogleAppInstanceId",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "appInstanceId", "", "void"), 268);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHuaweiPromoteInfo",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.lang.String", "channel:userID:promotion", "", "void"), 280);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHuaweiPromoteInfo",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "channel:userID:promotion:accountOpenID", "", "void"), 292);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTofKey",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "key:value", "", "void"), 304);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loginAction",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:int:long:long", "accountid:age:sex:timeStamp:timeoutStamp", "", "void"), 316);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTag",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "key:value", "", "void"), 328);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAndroidid",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 340);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOaid",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 352);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOaid",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "oaid", "", "void"), 364);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMac",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 376);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getImei",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 388);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeviceid",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 400);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeviceInitInfo",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 412);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAppUserType",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 424);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeviceUserType",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 436);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAiolosHeader",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.util.Map"), 448);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimeStamp",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "long"), 460);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestABTest",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "keyName:scene", "", "void"), 472);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getABTestResult",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "keyName:defVal", "", "java.lang.String"), 484);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestABTestNew",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "keyName:scene", "", "void"), 496);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getABTestResultNew",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "keyName:defVal", "", "java.lang.String"), 508);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isABTestNeedReportNew",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "keyName:expId", "", "boolean"), 520);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "pageName", "", "void"), 532);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "pageName", "", "void"), 544);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "pageName", "", "void"), 556);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "pageName", "", "void"), 568);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "pageName", "", "void"), 580);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "calculateEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "eventID", "", "void"), 592);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "calculateEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "eventID:eventLabel", "", "void"), 604);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "calculateEvent",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.lang.String", "eventID:eventLabel:eventValue", "", "void"), 616);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endEventAction",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String", "eventID", "", "void"), 628);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endEventAction",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String", "eventID:eventLabel", "", "void"), 640);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endEventAction",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "java.lang.String:java.lang.String:java.lang.String", "eventID:eventLabel:itemId", "", "void"), 652);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentSessionId",
                "com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager", "", "", "", "java.lang.String"), 664);
    }

    public static AiolosAnalysisManager getInstance() {
        return instance;
    }

    private IAiolosAnalysis getImpl() {
        return AnalysisHelper.getAiolosAnalysis();
    }

    @Override
    public void recordEvent(String eventID) {
        RecordEventManager.getInstance().recordEvent(1, eventID);
    }

    @Override
    public void recordEvent(String eventID, String eventLabel) {
        RecordEventManager.getInstance().recordEvent(1, eventID, eventLabel);
    }

    @Override
    public void recordEvent(String eventID, String eventLabel, String itemID) {
        RecordEventManager.getInstance().recordEvent(1, eventID, eventLabel, itemID);
    }

    /**
     * The listener is called at once when there is no implementation, so the caller's exit path
     * still runs.
     */
    @Override
    public void onExit(OnExitListener exitListener) {
        if (getImpl() == null) {
            if (exitListener != null) {
                exitListener.onExit();
            }
            return;
        }
        getImpl().onExit(exitListener);
    }

    static final void startEvent_aroundBody0(AiolosAnalysisManager manager, String eventID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startEvent(eventID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startEvent(String eventID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, eventID);
        Object[] state = {this, eventID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void startEvent_aroundBody2(AiolosAnalysisManager manager, String eventID, String eventLabel, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startEvent(eventID, eventLabel);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startEvent(String eventID, String eventLabel) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, eventID, eventLabel);
        Object[] state = {this, eventID, eventLabel, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    static final void startEvent_aroundBody4(AiolosAnalysisManager manager, String eventID, String eventLabel, String itemId, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startEvent(eventID, eventLabel, itemId);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startEvent(String eventID, String eventLabel, String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{eventID, eventLabel, itemId});
        Object[] state = {this, eventID, eventLabel, itemId, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }

    static final void endEvent_aroundBody6(AiolosAnalysisManager manager, String eventID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().endEvent(eventID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void endEvent(String eventID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, eventID);
        Object[] state = {this, eventID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure7(state).linkClosureAndJoinPoint(69648));
    }

    static final void startTrack_aroundBody8(AiolosAnalysisManager manager, String trackName, String clickName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startTrack(trackName, clickName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startTrack(String trackName, String clickName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, trackName, clickName);
        Object[] state = {this, trackName, clickName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }

    static final void startTrack_aroundBody10(AiolosAnalysisManager manager, String tagName, String url, String phoneID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startTrack(tagName, url, phoneID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startTrack(String tagName, String url, String phoneID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{tagName, url, phoneID});
        Object[] state = {this, tagName, url, phoneID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure11(state).linkClosureAndJoinPoint(69648));
    }

    static final void startTrack_aroundBody12(AiolosAnalysisManager manager, String clickName, Map<String, String> argsMap, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startTrack(clickName, argsMap);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startTrack(String clickName, Map<String, String> argsMap) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, clickName, argsMap);
        Object[] state = {this, clickName, argsMap, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure13(state).linkClosureAndJoinPoint(69648));
    }

    static final void startTrack_aroundBody14(AiolosAnalysisManager manager, String tagName, String clickName, Map<String, String> argsMap, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().startTrack(tagName, clickName, argsMap);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void startTrack(String tagName, String clickName, Map<String, String> argsMap) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, new Object[]{tagName, clickName, argsMap});
        Object[] state = {this, tagName, clickName, argsMap, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }

    static final void setCS_aroundBody16(AiolosAnalysisManager manager, String key, String value, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setCS(key, value);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setCS(String key, String value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, key, value);
        Object[] state = {this, key, value, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure17(state).linkClosureAndJoinPoint(69648));
    }

    static final void enterModule_aroundBody18(AiolosAnalysisManager manager, String moduleID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().enterModule(moduleID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void enterModule(String moduleID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, moduleID);
        Object[] state = {this, moduleID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure19(state).linkClosureAndJoinPoint(69648));
    }

    static final void exitModule_aroundBody20(AiolosAnalysisManager manager, String moduleID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().exitModule(moduleID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void exitModule(String moduleID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, moduleID);
        Object[] state = {this, moduleID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure21(state).linkClosureAndJoinPoint(69648));
    }

    static final void viewActivating_aroundBody22(AiolosAnalysisManager manager, String viewName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().viewActivating(viewName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void viewActivating(String viewName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, viewName);
        Object[] state = {this, viewName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure23(state).linkClosureAndJoinPoint(69648));
    }

    static final void viewActivating_aroundBody24(AiolosAnalysisManager manager, String viewID, String viewName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().viewActivating(viewID, viewName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void viewActivating(String viewID, String viewName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, viewID, viewName);
        Object[] state = {this, viewID, viewName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure25(state).linkClosureAndJoinPoint(69648));
    }

    static final void initDevice_aroundBody26(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().initDevice();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void initDevice() {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
        Object[] state = {this, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure27(state).linkClosureAndJoinPoint(69648));
    }

    static final void setGoogleAppInstanceId_aroundBody28(AiolosAnalysisManager manager, String appInstanceId, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setGoogleAppInstanceId(appInstanceId);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setGoogleAppInstanceId(String appInstanceId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, appInstanceId);
        Object[] state = {this, appInstanceId, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure29(state).linkClosureAndJoinPoint(69648));
    }

    static final void setHuaweiPromoteInfo_aroundBody30(AiolosAnalysisManager manager, String channel, String userID, String promotion, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setHuaweiPromoteInfo(channel, userID, promotion);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setHuaweiPromoteInfo(String channel, String userID, String promotion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, new Object[]{channel, userID, promotion});
        Object[] state = {this, channel, userID, promotion, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure31(state).linkClosureAndJoinPoint(69648));
    }

    static final void setHuaweiPromoteInfo_aroundBody32(AiolosAnalysisManager manager, String channel, String userID, String promotion, String accountOpenID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setHuaweiPromoteInfo(channel, userID, promotion, accountOpenID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setHuaweiPromoteInfo(String channel, String userID, String promotion, String accountOpenID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, new Object[]{channel, userID, promotion, accountOpenID});
        Object[] state = {this, channel, userID, promotion, accountOpenID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure33(state).linkClosureAndJoinPoint(69648));
    }

    static final void setTofKey_aroundBody34(AiolosAnalysisManager manager, String key, String value, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setTofKey(key, value);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setTofKey(String key, String value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, key, value);
        Object[] state = {this, key, value, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure35(state).linkClosureAndJoinPoint(69648));
    }

    static final void loginAction_aroundBody36(AiolosAnalysisManager manager, String accountid, String age, int sex, long timeStamp, long timeoutStamp, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().loginAction(accountid, age, sex, timeStamp, timeoutStamp);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void loginAction(String accountid, String age, int sex, long timeStamp, long timeoutStamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, new Object[]{accountid, age, Conversions.intObject(sex), Conversions.longObject(timeStamp), Conversions.longObject(timeoutStamp)});
        Object[] state = {this, accountid, age, Conversions.intObject(sex), Conversions.longObject(timeStamp), Conversions.longObject(timeoutStamp), point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure37(state).linkClosureAndJoinPoint(69648));
    }

    static final void setTag_aroundBody38(AiolosAnalysisManager manager, String key, String value, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setTag(key, value);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setTag(String key, String value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, key, value);
        Object[] state = {this, key, value, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure39(state).linkClosureAndJoinPoint(69648));
    }

    static final String getAndroidid_aroundBody40(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getAndroidid();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getAndroidid() {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure41(state).linkClosureAndJoinPoint(69648));
    }

    static final String getOaid_aroundBody42(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getOaid();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getOaid() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure43(state).linkClosureAndJoinPoint(69648));
    }

    static final void setOaid_aroundBody44(AiolosAnalysisManager manager, String oaid, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().setOaid(oaid);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void setOaid(String oaid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this, oaid);
        Object[] state = {this, oaid, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure45(state).linkClosureAndJoinPoint(69648));
    }

    static final String getMac_aroundBody46(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getMac();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getMac() {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure47(state).linkClosureAndJoinPoint(69648));
    }

    static final String getImei_aroundBody48(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getImei();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getImei() {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure49(state).linkClosureAndJoinPoint(69648));
    }

    static final String getDeviceid_aroundBody50(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getDeviceid();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getDeviceid() {
        JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure51(state).linkClosureAndJoinPoint(69648));
    }

    static final String getDeviceInitInfo_aroundBody52(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getDeviceInitInfo();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getDeviceInitInfo() {
        JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure53(state).linkClosureAndJoinPoint(69648));
    }

    static final String getAppUserType_aroundBody54(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getAppUserType();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getAppUserType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure55(state).linkClosureAndJoinPoint(69648));
    }

    static final String getDeviceUserType_aroundBody56(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getDeviceUserType();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getDeviceUserType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure57(state).linkClosureAndJoinPoint(69648));
    }

    static final Map<String, String> getAiolosHeader_aroundBody58(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return null;
        }
        return manager.getImpl().getAiolosHeader();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    @SuppressWarnings("unchecked")
    public Map<String, String> getAiolosHeader() {
        JoinPoint point = Factory.makeJP(ajc$tjp_29, this, this);
        Object[] state = {this, point};
        return (Map<String, String>) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure59(state).linkClosureAndJoinPoint(69648));
    }

    static final long getTimeStamp_aroundBody60(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return 0;
        }
        return manager.getImpl().getTimeStamp();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public long getTimeStamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this);
        Object[] state = {this, point};
        return Conversions.longValue(IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure61(state).linkClosureAndJoinPoint(69648)));
    }

    static final void requestABTest_aroundBody62(AiolosAnalysisManager manager, String keyName, String scene, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().requestABTest(keyName, scene);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void requestABTest(String keyName, String scene) {
        JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this, keyName, scene);
        Object[] state = {this, keyName, scene, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure63(state).linkClosureAndJoinPoint(69648));
    }

    static final String getABTestResult_aroundBody64(AiolosAnalysisManager manager, String keyName, String defVal, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getABTestResult(keyName, defVal);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getABTestResult(String keyName, String defVal) {
        JoinPoint point = Factory.makeJP(ajc$tjp_32, this, this, keyName, defVal);
        Object[] state = {this, keyName, defVal, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure65(state).linkClosureAndJoinPoint(69648));
    }

    static final void requestABTestNew_aroundBody66(AiolosAnalysisManager manager, String keyName, String scene, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().requestABTestNew(keyName, scene);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void requestABTestNew(String keyName, String scene) {
        JoinPoint point = Factory.makeJP(ajc$tjp_33, this, this, keyName, scene);
        Object[] state = {this, keyName, scene, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure67(state).linkClosureAndJoinPoint(69648));
    }

    static final String getABTestResultNew_aroundBody68(AiolosAnalysisManager manager, String keyName, String defVal, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getABTestResultNew(keyName, defVal);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getABTestResultNew(String keyName, String defVal) {
        JoinPoint point = Factory.makeJP(ajc$tjp_34, this, this, keyName, defVal);
        Object[] state = {this, keyName, defVal, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure69(state).linkClosureAndJoinPoint(69648));
    }

    static final boolean isABTestNeedReportNew_aroundBody70(AiolosAnalysisManager manager, String keyName, String expId, JoinPoint point) {
        if (manager.getImpl() == null) {
            return false;
        }
        return manager.getImpl().isABTestNeedReportNew(keyName, expId);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public boolean isABTestNeedReportNew(String keyName, String expId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_35, this, this, keyName, expId);
        Object[] state = {this, keyName, expId, point};
        return Conversions.booleanValue(IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure71(state).linkClosureAndJoinPoint(69648)));
    }

    static final void onCreate_aroundBody72(AiolosAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onCreate(pageName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onCreate(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, pageName);
        Object[] state = {this, pageName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure73(state).linkClosureAndJoinPoint(69648));
    }

    static final void onResume_aroundBody74(AiolosAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onResume(pageName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onResume(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_37, this, this, pageName);
        Object[] state = {this, pageName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure75(state).linkClosureAndJoinPoint(69648));
    }

    static final void onStop_aroundBody76(AiolosAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onStop(pageName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onStop(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_38, this, this, pageName);
        Object[] state = {this, pageName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure77(state).linkClosureAndJoinPoint(69648));
    }

    static final void onPause_aroundBody78(AiolosAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onPause(pageName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onPause(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_39, this, this, pageName);
        Object[] state = {this, pageName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure79(state).linkClosureAndJoinPoint(69648));
    }

    static final void onStart_aroundBody80(AiolosAnalysisManager manager, String pageName, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().onStart(pageName);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void onStart(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_40, this, this, pageName);
        Object[] state = {this, pageName, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure81(state).linkClosureAndJoinPoint(69648));
    }

    static final void calculateEvent_aroundBody82(AiolosAnalysisManager manager, String eventID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().calculateEvent(eventID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void calculateEvent(String eventID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this, eventID);
        Object[] state = {this, eventID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure83(state).linkClosureAndJoinPoint(69648));
    }

    static final void calculateEvent_aroundBody84(AiolosAnalysisManager manager, String eventID, String eventLabel, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().calculateEvent(eventID, eventLabel);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void calculateEvent(String eventID, String eventLabel) {
        JoinPoint point = Factory.makeJP(ajc$tjp_42, this, this, eventID, eventLabel);
        Object[] state = {this, eventID, eventLabel, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure85(state).linkClosureAndJoinPoint(69648));
    }

    static final void calculateEvent_aroundBody86(AiolosAnalysisManager manager, String eventID, String eventLabel, String eventValue, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().calculateEvent(eventID, eventLabel, eventValue);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void calculateEvent(String eventID, String eventLabel, String eventValue) {
        JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this, new Object[]{eventID, eventLabel, eventValue});
        Object[] state = {this, eventID, eventLabel, eventValue, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure87(state).linkClosureAndJoinPoint(69648));
    }

    static final void endEventAction_aroundBody88(AiolosAnalysisManager manager, String eventID, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().endEventAction(eventID);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void endEventAction(String eventID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_44, this, this, eventID);
        Object[] state = {this, eventID, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure89(state).linkClosureAndJoinPoint(69648));
    }

    static final void endEventAction_aroundBody90(AiolosAnalysisManager manager, String eventID, String eventLabel, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().endEventAction(eventID, eventLabel);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void endEventAction(String eventID, String eventLabel) {
        JoinPoint point = Factory.makeJP(ajc$tjp_45, this, this, eventID, eventLabel);
        Object[] state = {this, eventID, eventLabel, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure91(state).linkClosureAndJoinPoint(69648));
    }

    static final void endEventAction_aroundBody92(AiolosAnalysisManager manager, String eventID, String eventLabel, String itemId, JoinPoint point) {
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().endEventAction(eventID, eventLabel, itemId);
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public void endEventAction(String eventID, String eventLabel, String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_46, this, this, new Object[]{eventID, eventLabel, itemId});
        Object[] state = {this, eventID, eventLabel, itemId, point};
        IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure93(state).linkClosureAndJoinPoint(69648));
    }

    static final String getCurrentSessionId_aroundBody94(AiolosAnalysisManager manager, JoinPoint point) {
        if (manager.getImpl() == null) {
            return "";
        }
        return manager.getImpl().getCurrentSessionId();
    }

    @Override
    @IPCAnnotation(instance = "getInstance", processTag = "Main")
    public String getCurrentSessionId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_47, this, this);
        Object[] state = {this, point};
        return (String) IPCIntercept.aspectOf().around(new AiolosAnalysisManager$AjcClosure95(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void setHonorPromoteInfo(String channel, String userID, String promotion, String accountOpenID) {
        if (getImpl() == null) {
            return;
        }
        getImpl().setHonorPromoteInfo(channel, userID, promotion, accountOpenID);
    }

    @Override
    public String getAaid() {
        if (getImpl() == null) {
            return "";
        }
        return getImpl().getAaid();
    }

    @Override
    public String getVaid() {
        if (getImpl() == null) {
            return "";
        }
        return getImpl().getVaid();
    }

    @Override
    public String getOpenID() {
        if (getImpl() == null) {
            return "";
        }
        return getImpl().getOpenID();
    }

    @Override
    public String getSerial() {
        if (getImpl() == null) {
            return "";
        }
        return getImpl().getSerial();
    }

    @Override
    public void setMsaData(String oaid, String aaid, String vaid) {
        if (getImpl() == null) {
            return;
        }
        getImpl().setMsaData(oaid, aaid, vaid);
    }

    @Override
    public void setAppSetId(String appsetid) {
        if (getImpl() == null) {
            return;
        }
        getImpl().setAppSetId(appsetid);
    }

    @Override
    public void calculateEvent(String eventID, int eventValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().calculateEvent(eventID, eventValue);
    }

    @Override
    public void calculateEvent(String eventID, String eventLabel, int eventValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().calculateEvent(eventID, eventLabel, eventValue);
    }

    @Override
    public void calculateEvent(String eventID, String eventLabel, String itemId, int eventValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().calculateEvent(eventID, eventLabel, itemId, eventValue);
    }

    @Override
    public void setUserTagParams(String key, String value) {
        if (getImpl() == null) {
            return;
        }
        getImpl().setUserTagParams(key, value);
    }

    @Override
    public void setUserTagParams(Map<String, String> keyValues) {
        if (getImpl() == null) {
            return;
        }
        getImpl().setUserTagParams(keyValues);
    }

    @Override
    public String getZmt() {
        if (getImpl() == null) {
            return "";
        }
        return getImpl().getZmt();
    }

    @Override
    public void recordEventWithKey(String eventID, String eventLabel, String eventValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().recordEventWithKey(eventID, eventLabel, eventValue);
    }

    @Override
    public void recordEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().recordEventWithKey(eventID, eventLabel, eventValue, itemEKey, itemEValue);
    }

    @Override
    public void startEventWithKey(String eventID, String eventLabel, String eventValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().startEventWithKey(eventID, eventLabel, eventValue);
    }

    @Override
    public void startEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().startEventWithKey(eventID, eventLabel, eventValue, itemEKey, itemEValue);
    }

    @Override
    public void endEventWithKey(String eventID, String eventLabel, String eventValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().endEventWithKey(eventID, eventLabel, eventValue);
    }

    @Override
    public void endEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue) {
        if (getImpl() == null) {
            return;
        }
        getImpl().endEventWithKey(eventID, eventLabel, eventValue, itemEKey, itemEValue);
    }

    @Override
    public void updateUserTag(long timestamp, String accountUid, Map<String, String> extInfo) {
        if (getImpl() == null) {
            return;
        }
        getImpl().updateUserTag(timestamp, accountUid, extInfo);
    }
}
