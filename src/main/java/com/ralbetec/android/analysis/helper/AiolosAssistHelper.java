/*
 * Static facade that forwards analytics calls to whatever module BBAnalysis registers under
 * "analysis_aiolos". These calls cover events, timers, page tracks, user and device identifiers,
 * push tokens, A/B tests and lifecycle hooks. Every public method except the two deprecated
 * Context lifecycle hooks first asks the Robust PatchProxy whether a loaded patch takes over the
 * call, and if so returns the patch's result. Otherwise it looks up the module on each call and
 * delegates only when that module implements IBBAiolosAnalysis; when it does not, void methods do
 * nothing and getters return a fixed fallback. getDeviceInitInfo and getDeviceID also pass through
 * IPCIntercept's around advice, using DeviceInitInfoClosure and DeviceIdClosure to call back into
 * the package-visible body methods, with join-point static parts built once when the class loads.
 */
package com.ralbetec.android.analysis.helper;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAiolosAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.ICreateNewSessionIdCallback;
import com.ralbetec.android.analysis.interfaces.IEasyExitCallBack;
import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Aiolos数据统计助手类
 */
public class AiolosAssistHelper {

    // Robust热修复补丁入口，补丁存在时由补丁接管方法调用
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs when the class loads, so getDeviceInitInfoJoinPoint and getDeviceIdJoinPoint are
        // filled before getDeviceInitInfo or getDeviceID first builds a join point from them.
        initJoinPoints();
    }

    /**
     * aiolos初始化
     */
    public static void aftInit(){
        // Patch check used by the void methods in this class: the arguments are boxed into an
        // Object array and described by a signature string and a Class array that match the Java
        // signature. When isSupported is true a patch has handled the call, so the normal body is
        // skipped.
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"aftInit()",new Class[0],void.class).isSupported){
            return;
        }

        // The module is fetched again on every call rather than kept in a field, so each call sees
        // whatever getModuleInfo returns at that moment; every method uses the same
        // "analysis_aiolos" key.
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        // Only an IBBAiolosAnalysis implementation receives the call; a missing module, or a
        // module of another IBBAnalysis type, makes this method a silent no-op.
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).aftInit();
        }

    }

    /**
     * Returns the current session id from a patch or from the module, or an empty string when
     * neither supplies it.
     */
    public static String getCurrentSessionId(){
        // Methods that return a value keep the PatchProxyResult, because its result field carries
        // the patch's return value; the declared return class here is String.class.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getCurrentSessionId()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }

        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getCurrentSessionId();
        }
        // The fallback here is the empty string, whereas the identifier getters further down
        // (getAndroidid, getOaid, getMac, getImei, getOpenID) fall back to null.
        return "";
    }

    /*!
     *  @abstract  获取设备初始化标识
     *
     *  @return    返回设备初始化标识
     */
    @IPCAnnotation
    public static String getDeviceInitInfo() {
        // The patch check comes before the around advice, so a patch that handles
        // getDeviceInitInfo bypasses IPCIntercept entirely.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getDeviceInitInfo()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        // A join point with null this and null target is built from the prepared static part and
        // wrapped as state[0] of a DeviceInitInfoClosure. That closure is handed to IPCIntercept's
        // around advice, whose return value is cast to String. The closure's run method is the
        // path that reaches getDeviceInitInfoBody.
        return (String)IPCIntercept.aspectOf().around(new DeviceInitInfoClosure(new Object[]{Factory.makeJP(getDeviceInitInfoJoinPoint, (Object)null, (Object)null)}).linkClosureAndJoinPoint(65536));
    }

    /**
     * Holds the real lookup behind getDeviceInitInfo; it has package visibility so that
     * DeviceInitInfoClosure.run, in the same package, can call it.
     */
    static final String getDeviceInitInfoBody(JoinPoint joinPoint) {
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getDeviceInitInfo();
        }
        // Same empty-string fallback as getCurrentSessionId when no IBBAiolosAnalysis module is
        // registered.
        return "";
    }

    /**
     * Device id getter built the same way as getDeviceInitInfo: a patch check first, then
     * IPCIntercept's around advice with a DeviceIdClosure that reaches getDeviceIdBody.
     */
    @IPCAnnotation
    public static String getDeviceID() {
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getDeviceID()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        // Uses getDeviceIdJoinPoint rather than the init-info static part, so the advice receives
        // a join point that describes getDeviceID.
        return (String)IPCIntercept.aspectOf().around(new DeviceIdClosure(new Object[]{Factory.makeJP(getDeviceIdJoinPoint, (Object)null, (Object)null)}).linkClosureAndJoinPoint(65536));
    }

    /**
     * Reached from DeviceIdClosure.run; returns the module's device id, or an empty string if
     * there is no IBBAiolosAnalysis module.
     */
    static final String getDeviceIdBody(JoinPoint joinPoint) {
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getDeviceID();
        }
        return "";
    }

    /**
     * Forwards a push token and its platform code to the module.
     */
    public static void submitPushToken(String pushToken,int pushTokenPlatform){
        // The int platform is boxed to Integer inside the Object array, while its entry in the
        // Class array stays int.class to match the signature string.
        if(PatchProxy.proxy(new Object[]{pushToken,pushTokenPlatform},null,changeQuickRedirect,true,"submitPushToken(String,int)",new Class[]{String.class,int.class},void.class).isSupported){
            return;
        }

        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).submitPushToken(pushToken,pushTokenPlatform);
        }

    }
    /**
     *  @abstract 记录登录数据
     *
     *  @param loginUserId 记录的登录用户ID字段
     *  @param loginUserName 记录的登录用户名称字段
     *  @param loginUserNameType 登录用户名称类型
     *  @param loginUserCreateDate 用户创建时间
     *  @param loginUserLastLoginDate 用户上一次登录时间
     */
    public static void loginAction(long loginUserId, String loginUserName, int loginUserNameType, long loginUserCreateDate,long loginUserLastLoginDate){
        // The three long values and the int are autoboxed into the Object array, while the Class
        // array keeps long.class and int.class, matching the
        // "loginAction(long,String,int,long,long)" string.
        if(PatchProxy.proxy(new Object[]{loginUserId,loginUserName,loginUserNameType,loginUserCreateDate,loginUserLastLoginDate},null,changeQuickRedirect,true,"loginAction(long,String,int,long,long)",new Class[]{long.class,String.class,int.class,long.class,long.class},void.class).isSupported){
            return;
        }
        // The id, name, name type and both times reach the module unchanged and in the same order;
        // nothing here validates them.
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).loginAction(loginUserId,loginUserName,loginUserNameType,loginUserCreateDate,loginUserLastLoginDate);
        }
    }

    /**
     *  @abstract 更新用户数据标签
     *
     *  @param loginUserId 用户ID值
     *  @param loginUserName 用户名称值
     *  @param tagDic 用户数据标签
     */
    public static void updateUserTag(long loginUserId,String loginUserName,Map<String,String> tagDic){
        // The Map reference itself goes to the patch or the module; the signature string names the
        // raw type Map, matching Map.class in the Class array.
        if(PatchProxy.proxy(new Object[]{loginUserId,loginUserName,tagDic},null,changeQuickRedirect,true,"updateUserTag(long,String,Map)",new Class[]{long.class,String.class,Map.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).updateUserTag(loginUserId,loginUserName,tagDic);
        }
    }

    /**
     * 设置创建新会话ID的回调
     * @param iCreateNewSessionIdCallback
     */
    public static void setICreateNewSessionIdCallback(ICreateNewSessionIdCallback iCreateNewSessionIdCallback){
        // Registers the session-id callback on the module. If no IBBAiolosAnalysis module exists
        // when this runs, the callback is not stored anywhere here and is not handed over later.
        if(PatchProxy.proxy(new Object[]{iCreateNewSessionIdCallback},null,changeQuickRedirect,true,"setICreateNewSessionIdCallback(ICreateNewSessionIdCallback)",new Class[]{ICreateNewSessionIdCallback.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setICreateNewSessionIdCallback(iCreateNewSessionIdCallback);
        }
    }

    /**
     * 设置oaid信息
     * @param oaid
     * @param udid
     * @param vaid
     */
    public static void setMsaData(String oaid,String udid,String vaid){
        // All three identifiers are forwarded together in one call, with null values passed on as
        // given.
        if(PatchProxy.proxy(new Object[]{oaid,udid,vaid},null,changeQuickRedirect,true,"setMsaData(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setMsaData(oaid,udid,vaid);
        }
    }

    /**
     *  @abstract 退出统计SDK
     */
    public static void exitAiolos(IEasyExitCallBack easyExitCallBack){
        // Hands the exit callback to the module. When no IBBAiolosAnalysis module exists, this
        // method never invokes the callback, so a caller waiting on it gets no notification from
        // here.
        if(PatchProxy.proxy(new Object[]{easyExitCallBack},null,changeQuickRedirect,true,"exitAiolos(IEasyExitCallBack)",new Class[]{IEasyExitCallBack.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).exitAiolos(easyExitCallBack);
        }
    }

    /**
     *  @abstract 获取当前PushToken的值
     *
     *  @return 返回当前PushToken的值
     */
    public static String getPushToken(){
        // Returns the module's push token, or an empty string when the module is unavailable.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getPushToken()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getPushToken();
        }
        return "";
    }

    /*!
     *  @abstract 获取当前PushToken的平台值
     *
     *  @return 返回当前PushToken的平台值，模块不可用时返回-1
     */
    public static int getPushTokenPlatform(){
        // A patch that handles this method must supply an Integer in result, because the value is
        // cast and unboxed to int on return.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getPushTokenPlatform()",new Class[0],int.class);
        if(result.isSupported){
            return (Integer)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getPushTokenPlatform();
        }
        return -1;
    }

    /**
     * @abstract 华为推广信息
     */
    public static void hwPromoteInfo(String partnername,String partnerId,String sdkVersionName){
        // This three-argument variant maps to the module's three-argument hwPromoteInfo, not to
        // the four-argument form.
        if(PatchProxy.proxy(new Object[]{partnername,partnerId,sdkVersionName},null,changeQuickRedirect,true,"hwPromoteInfo(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).hwPromoteInfo(partnername,partnerId,sdkVersionName);
        }
    }
    /**
     * @abstract 华为推广信息
     */
    public static void hwPromoteInfo(String partnername,String partnerId,String sdkVersionName,String hmsVersionName){
        // The four-argument variant adds hmsVersionName; its signature string differs from the
        // three-argument one, so a patch can target either overload on its own.
        if(PatchProxy.proxy(new Object[]{partnername,partnerId,sdkVersionName,hmsVersionName},null,changeQuickRedirect,true,"hwPromoteInfo(String,String,String,String)",new Class[]{String.class,String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).hwPromoteInfo(partnername,partnerId,sdkVersionName,hmsVersionName);
        }
    }

    /**
     *  @abstract 记录一个事件操作
     *
     *  @param event 事件ID
     *  @param modes 事件参数
     */
    public static void eventPot(String event, AnalysisModuleTypeMode... modes){
        // The varargs modes arrive as one AnalysisModuleTypeMode[] and are stored as a single
        // element of the patch argument array. Calling eventPot("x") with no modes passes an empty
        // array, not null.
        if(PatchProxy.proxy(new Object[]{event,modes},null,changeQuickRedirect,true,"eventPot(String,AnalysisModuleTypeMode[])",new Class[]{String.class,AnalysisModuleTypeMode[].class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).eventPot(event,modes);
        }
    }

    /**
     *  @abstract 记录一个事件分类操作
     *
     *  @param event 事件ID
     *  @param eventLabel 事件分类
     *  @param modes 事件参数
     */
    public static void eventPot(String event, String eventLabel,AnalysisModuleTypeMode... modes){
        // Adds an event label. A call such as eventPot("a", "b") with no modes resolves to this
        // overload, because "b" cannot bind to the one-String form's varargs.
        if(PatchProxy.proxy(new Object[]{event,eventLabel,modes},null,changeQuickRedirect,true,"eventPot(String,String,AnalysisModuleTypeMode[])",new Class[]{String.class,String.class,AnalysisModuleTypeMode[].class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).eventPot(event,eventLabel,modes);
        }
    }

    /**
     *  @abstract 记录一个事件分类包含扩展字段操作
     *
     *  @param event 事件
     *  @param eventLabel 事件分类
     *  @param extension 扩展字段
     *  @param modes 事件参数
     */
    public static void eventPot(String event, String eventLabel, String extension,AnalysisModuleTypeMode... modes){
        // Extension overload; a call with three Strings and no modes resolves here.
        if(PatchProxy.proxy(new Object[]{event,eventLabel,extension,modes},null,changeQuickRedirect,true,"eventPot(String,String,String,AnalysisModuleTypeMode[])",new Class[]{String.class,String.class,String.class,AnalysisModuleTypeMode[].class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).eventPot(event,eventLabel,extension,modes);
        }
    }

    /**
     *  @abstract 记录需要按Key值统计的事件
     *
     *  @param event 事件ID
     *  @param value 事件参数
     *  @param key 事件参数键值
     */
    public static void recordEventWithKey(String event, String value, String key){
        // Parameters are ordered event, value, key, unlike startEventWithKey's event, key, value.
        // Swapping value and key still compiles because all three are Strings.
        if(PatchProxy.proxy(new Object[]{event,value,key},null,changeQuickRedirect,true,"recordEventWithKey(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).recordEventWithKey(event,value,key);
        }
    }

    /**
     *  @abstract 记录需要按Key值统计的事件
     *
     *  @param event 事件ID
     *  @param value 事件参数
     *  @param key 事件参数键值
     *  @param eventLabel 事件标签
     *  @param extension 扩展字段
     */
    public static void recordEventWithKey(String event, String value, String key,String eventLabel, String extension){
        // Five-String form that adds eventLabel and extension after key, and forwards them in that
        // order.
        if(PatchProxy.proxy(new Object[]{event,value,key,eventLabel,extension},null,changeQuickRedirect,true,"recordEventWithKey(String,String,String,String,String)",new Class[]{String.class,String.class,String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).recordEventWithKey(event,value,key,eventLabel,extension);
        }
    }

    /**
     *  @abstract 对某个事件开始的时间进行记录
     *
     *  @param event 事件ID
     */
    public static void startEvent(String event) {
        // Only forwards the event id; this class keeps no record of started events, so any pairing
        // with endEvent is left to the module.
        if(PatchProxy.proxy(new Object[]{event},null,changeQuickRedirect,true,"startEvent(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startEvent(event);
        }
    }

    /**
     *  @abstract 对某个事件分类开始的时间进行记录
     *
     *  @param event 事件ID
     *  @param eventLabel 事件分类
     */
    public static void startEvent(String event, String eventLabel){
        // Label variant of the start timer, forwarded to the module's two-argument startEvent.
        if(PatchProxy.proxy(new Object[]{event,eventLabel},null,changeQuickRedirect,true,"startEvent(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startEvent(event,eventLabel);
        }
    }

    /**
     *  @abstract 对某个事件包含扩展字段开始的时间进行记录
     *
     *  @param event 事件ID
     *  @param eventLabel 事件分类
     *  @param extension 扩展字段
     */
    public static void startEvent(String event, String eventLabel, String extension){
        // Extension variant of the start timer; all three Strings are passed through unchanged.
        if(PatchProxy.proxy(new Object[]{event,eventLabel,extension},null,changeQuickRedirect,true,"startEvent(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startEvent(event,eventLabel,extension);
        }
    }

    /**
     *  @abstract 对某个事件结束的时间进行记录
     *
     *  @param event 事件ID
     */
    public static void endEvent(String event){
        // Like the start methods, this only forwards the id; no state links it to an earlier
        // startEvent call here.
        if(PatchProxy.proxy(new Object[]{event},null,changeQuickRedirect,true,"endEvent(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).endEvent(event);
        }
    }

    /**
     *  @abstract 对某个事件分类结束的时间进行记录
     *
     *  @param event 事件ID
     *  @param eventLabel 事件分类
     */
    public static void endEvent(String event, String eventLabel){
        // Label variant of the end timer, forwarded to the module's two-argument endEvent.
        if(PatchProxy.proxy(new Object[]{event,eventLabel},null,changeQuickRedirect,true,"endEvent(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).endEvent(event,eventLabel);
        }
    }
    /**
     *  @abstract 对某个事件包含扩展字段结束的时间进行记录
     *
     *  @param event 事件ID
     *  @param eventLabel 事件分类
     *  @param extension 扩展字段
     */
    public static void endEvent(String event, String eventLabel, String extension){
        if(PatchProxy.proxy(new Object[]{event,eventLabel,extension},null,changeQuickRedirect,true,"endEvent(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).endEvent(event,eventLabel,extension);
        }
    }

    /**
     *  @abstract 对某个事件统计按Key值事件分类及事件发生时间进行记录
     *
     *  @param event 事件ID
     *  @param key 事件分类
     *  @param value 事件发生时间
     */
    public static void startEventWithKey(String event, String key, String value) {
        // Argument order is event, key, value, the reverse of recordEventWithKey's value-then-key
        // order.
        if(PatchProxy.proxy(new Object[]{event,key,value},null,changeQuickRedirect,true,"startEventWithKey(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startEventWithKey(event,key,value);
        }
    }

    /**
     *  @abstract 对某个事件结束的时间进行记录
     *
     *  @param event 事件ID
     *  @param key 事件分类
     *  @param value 事件发生时间
     */
    public static void endEventWithKey(String event, String key, String value) {
        // Ends a keyed event with the same event, key, value order as the three-argument
        // startEventWithKey.
        if(PatchProxy.proxy(new Object[]{event,key,value},null,changeQuickRedirect,true,"endEventWithKey(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).endEventWithKey(event,key,value);
        }
    }

    /**
     *  @abstract 针对某个事件的开始结束进行精细时间段的统计
     *
     *  @param event 事件ID
     *  @param key 事件分类
     *  @param value 自定义事件分类
     *  @param startDate 事件开始时间
     *  @param endDate 事件结束时间
     */
    public static void startEventWithKey(String event, String key, String value,  String startDate, String endDate) {
        // The start and end times travel as raw Strings; nothing here parses them or checks that
        // the start comes before the end.
        if(PatchProxy.proxy(new Object[]{event,key,value,startDate,endDate},null,changeQuickRedirect,true,"startEventWithKey(String,String,String,String,String)",new Class[]{String.class,String.class,String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startEventWithKey(event,key,value,startDate,endDate);
        }
    }

    /**
     *  @abstract 针对某个事件的开始结束进行精细时间段的统计
     *
     *  @param event 事件ID
     *  @param key 事件分类
     *  @param value 自定义事件分类
     *  @param startDate 事件开始时间
     *  @param endDate 事件结束时间
     */
    public static void endEventWithKey(String event, String key, String value,  String startDate, String endDate) {
        // Has the same parameter list as the five-argument startEventWithKey; only the method name
        // and the patch signature string differ.
        if(PatchProxy.proxy(new Object[]{event,key,value,startDate,endDate},null,changeQuickRedirect,true,"endEventWithKey(String,String,String,String,String)",new Class[]{String.class,String.class,String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).endEventWithKey(event,key,value,startDate,endDate);
        }
    }

    /*!
    *  @abstract 通过跟踪页面名称进行记录
    *  @param trackId
    *  @param extInfo
    */
    public static void startTrack(String trackId,String extInfo) {
        // Two-String track; passing a Map as the second argument selects the (String, Map)
        // overload instead.
        if(PatchProxy.proxy(new Object[]{trackId,extInfo},null,changeQuickRedirect,true,"startTrack(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startTrack(trackId,extInfo);
        }
    }

    /*!
    *  @abstract 通过跟踪页面名称进行记录
    *  @param identifier 标识符
    *  @param trackId 记录名称
    *  @param extInfo 自定义内容
     */
    public static void startTrack(String identifier,String trackId,String extInfo) {
        // Three-String overload with the identifier first, followed by the track id and the extra
        // info.
        if(PatchProxy.proxy(new Object[]{identifier,trackId,extInfo},null,changeQuickRedirect,true,"startTrack(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startTrack(identifier,trackId,extInfo);
        }
    }

    /*!
    *  @abstract 通过跟踪页面名称进行记录
    *  @param trackId
    *  @param cs 自定义内容
    */
    public static void startTrack(String trackId, Map<String, String> cs) {
        // Map form. startTrack("id", null) does not compile, because it is ambiguous between this
        // overload and startTrack(String,String), so callers passing null must cast it.
        if(PatchProxy.proxy(new Object[]{trackId,cs},null,changeQuickRedirect,true,"startTrack(String,Map)",new Class[]{String.class,Map.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startTrack(trackId,cs);
        }
    }

    /*!
     *  @abstract 通过跟踪页面名称进行记录
     *  @param identifier 标识符
     *  @param trackId
     *  @param cs 自定义内容
     */
    public static void startTrack(String identifier,String trackId, Map<String, String> cs) {
        // Identifier plus Map form; the signature string uses the raw Map type to match Map.class.
        if(PatchProxy.proxy(new Object[]{identifier,trackId,cs},null,changeQuickRedirect,true,"startTrack(String,String,Map)",new Class[]{String.class,String.class,Map.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).startTrack(identifier,trackId,cs);
        }
    }
    /**
     *  @abstract 计数事件
     *
     *  @param event
     */
    public static void calculateEvent(String event) {
        // Counting event with only an id; the label and extension variants below forward to the
        // module's matching overloads.
        if(PatchProxy.proxy(new Object[]{event},null,changeQuickRedirect,true,"calculateEvent(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).calculateEvent(event);
        }
    }

    /**
     *  @abstract 计数事件
     *
     *  @param event
     * @param label
     */
    public static void calculateEvent(String event, String label) {
        // Adds a label to the counted event; both Strings are passed through as given.
        if(PatchProxy.proxy(new Object[]{event,label},null,changeQuickRedirect,true,"calculateEvent(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).calculateEvent(event,label);
        }
    }

    /**
     *  @abstract 计数事件
     *
     *  @param event
     */
    public static void calculateEvent(String event, String label, String extension) {
        if(PatchProxy.proxy(new Object[]{event,label,extension},null,changeQuickRedirect,true,"calculateEvent(String,String,String)",new Class[]{String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).calculateEvent(event,label,extension);
        }
    }

    /**
     *  @abstract 预留给用户的自定义uuid
     *
     *  @param companysuperid 用户自定义
     *  @param superid 用户自定义uuid
     */
    public static void setCS(String companysuperid, String superid) {
        // Both ids are forwarded in the given order, companysuperid first.
        if(PatchProxy.proxy(new Object[]{companysuperid,superid},null,changeQuickRedirect,true,"setCS(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setCS( companysuperid, superid);
        }
    }

    /**
     * Forwards a module name on entry; exitModule mirrors it, and this class keeps no list of
     * entered modules.
     */
    public static void enterModule(String moduleName){
        if(PatchProxy.proxy(new Object[]{moduleName},null,changeQuickRedirect,true,"enterModule(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).enterModule(moduleName);
        }
    }

    public static void exitModule(String moduleName){
        if(PatchProxy.proxy(new Object[]{moduleName},null,changeQuickRedirect,true,"exitModule(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).exitModule(moduleName);
        }
    }

    /**
     * Sends a key and a view path pair to the module's setTag.
     */
    public static void setTag(String key,String viewPath){
        if(PatchProxy.proxy(new Object[]{key,viewPath},null,changeQuickRedirect,true,"setTag(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setTag(key,viewPath);
        }
    }

    /**
     *  @abstract 自定义数据key(Tof计划)
     *
     *  @param customdatakey 用户自定义
     *  @param customdatavalue 用户自定义
     */
    public static void setTofKey(String customdatakey,String customdatavalue) {
        // Both custom data strings are forwarded unchanged.
        if(PatchProxy.proxy(new Object[]{customdatakey,customdatavalue},null,changeQuickRedirect,true,"setTofKey(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setTofKey(customdatakey,customdatavalue);
        }
    }

    /**
     * 设置google的appInstanceId
     * @param curAppInstanceId
     */
    public static void setGoogleAppInstanceId(String curAppInstanceId){
        // The Google app instance id is forwarded exactly as given.
        if(PatchProxy.proxy(new Object[]{curAppInstanceId},null,changeQuickRedirect,true,"setGoogleAppInstanceId(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setGoogleAppInstanceId(curAppInstanceId);
        }
    }

    /**
     * 关闭/恢复应用界面
     * @param path
     */
    public static void viewActivating(String path) {
        // The one-argument form forwards only the path; the two-argument form below also passes a
        // status string.
        if(PatchProxy.proxy(new Object[]{path},null,changeQuickRedirect,true,"viewActivating(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).viewActivating(path);
        }
    }

    public static void viewActivating(String path,String status){
        if(PatchProxy.proxy(new Object[]{path,status},null,changeQuickRedirect,true,"viewActivating(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).viewActivating(path,status);
        }
    }

    /**
     * 获取android id
     * @return
     */
    public static String getAndroidid(){
        // Returns null rather than an empty string when no IBBAiolosAnalysis module is present, so
        // callers need a null check.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getAndroidid()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getAndroidid();
        }
        return null;
    }

    /**
     * 获取oaid
     * @return
     */
    public static String getOaid(){
        // Same null fallback as getAndroidid.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getOaid()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getOaid();
        }
        return null;
    }

    /**
     * 获取mac
     * @return
     */
    public static String getMac(){
        // Same null fallback as getAndroidid.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getMac()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getMac();
        }
        return null;
    }

    /**
     * 获取imei
     * @return
     */
    public static String getImei(){
        // Same null fallback as getAndroidid.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getImei()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getImei();
        }
        return null;
    }

    /**
     * 设置crash信息
     * @param isFromH5
     * @param crashType
     * @param crashDescription
     * @param crashStackTrace
     */
    public static void reportCrashFromOutside(int isFromH5,String crashType,String crashDescription,String crashStackTrace){
        // isFromH5 is an int flag, boxed to Integer for the patch array, while the crash type,
        // description and stack trace pass through as Strings.
        if(PatchProxy.proxy(new Object[]{isFromH5,crashType,crashDescription,crashStackTrace},null,changeQuickRedirect,true,"reportCrashFromOutside(int,String,String,String)",new Class[]{int.class,String.class,String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).reportCrashFromOutside(isFromH5,crashType,crashDescription,crashStackTrace);
        }
    }

    /**
     * 获取openid
     * @return
     */
    public static String getOpenID(){
        // Returns null when the module is unavailable, like the other identifier getters.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getOpenID()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getOpenID();
        }
        return null;
    }

    /**
     * @param context
     * onStart生命周期中调用
     */
    @Deprecated
    public static void onStart(Context context){
        // Unlike the other public methods, this deprecated Context hook has no PatchProxy check,
        // so a patch cannot take it over and it always goes straight to the module lookup.
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onStart(context);
        }
    }

    /**
     * @param context
     * onResume生命周期中调用
     */
    public static void onResume(Context context){
        // Context-based resume hook with the usual patch check; onPause(Context) is its
        // counterpart.
        if(PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,"onResume(Context)",new Class[]{Context.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onResume(context);;
        }
    }

    /**
     * @param context
     * onPause生命周期中调用
     */
    public static void onPause(Context context){
        // Context-based pause hook, checked against the patch like onResume(Context).
        if(PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,"onPause(Context)",new Class[]{Context.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onPause(context);;
        }
    }

    /**
     * @param context
     * onStop生命周期中调用
     */
    @Deprecated
    public static void onStop(Context context){
        // Deprecated Context hook that, like onStart(Context), skips the patch check.
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onStop(context);;
        }
    }

    /**
     * Sets only the oaid; setMsaData sends the oaid together with udid and vaid.
     */
    public static void setOaid(String oaid){
        if(PatchProxy.proxy(new Object[]{oaid},null,changeQuickRedirect,true,"setOaid(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).setOaid(oaid);
        }
    }

    /**
     * 获取应用用户类型
     * @return
     */
    public static String getAppUserType(){
        // Returns null when the module is unavailable.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getAppUserType()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getAppUserType();
        }
        return null;
    }

    /**
     * 获取设备用户类型
     * @return
     */
    public static String getDeviceUserType(){
        // Returns null when the module is unavailable.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getDeviceUserType()",new Class[0],String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getDeviceUserType();
        }
        return null;
    }

    /**
     * 获取时间，模块不可用时返回当前秒级时间戳
     * @return
     */
    public static long getTimeStamp(){
        // A patch that handles this method must supply a Long in result, because it is cast and
        // unboxed to long.
        PatchProxyResult result=PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"getTimeStamp()",new Class[0],long.class);
        if(result.isSupported){
            return (Long)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getTimeStamp();
        }
        // Integer division turns milliseconds into whole seconds, dropping the remainder; for
        // example, 12345 ms gives 12.
        return System.currentTimeMillis()/1000;
    }

    /**
     * ABTest
     *
     * @param testName 测试名称（如：ABTest_1）
     * @param group    测试组
     */
    public static void requestABTest(String testName, String group) {
        // Forwards the test name and group to the module; getABTestResult takes the same pair.
        if(PatchProxy.proxy(new Object[]{testName,group},null,changeQuickRedirect,true,"requestABTest(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).requestABTest(testName,group);
        }
    }

    /**
     * ABTest
     *
     * @param testName 测试名称（如：ABTest_1）
     * @param group    测试组
     */
    public static String getABTestResult(String testName, String group) {
        // Null is returned both when the module is unavailable and whenever the module itself
        // returns null, and a caller cannot tell the two apart.
        PatchProxyResult result=PatchProxy.proxy(new Object[]{testName,group},null,changeQuickRedirect,true,"getABTestResult(String,String)",new Class[]{String.class,String.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getABTestResult(testName,group);
        }
        return null;
    }

    /**
     * ABTest 新的请求
     *
     * @param testName 测试名称（如：ABTest_1）
     * @param group    测试组
     */
    public static void requestABTestNew(String testName, String group) {
        // The newer request call forwards to the module's requestABTestNew, separate from the
        // older requestABTest.
        if(PatchProxy.proxy(new Object[]{testName,group},null,changeQuickRedirect,true,"requestABTestNew(String,String)",new Class[]{String.class,String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).requestABTestNew(testName,group);
        }
    }

    /**
     * ABTest 新的结果获取
     *
     * @param testName 测试名称（如：ABTest_1）
     * @param group    测试组
     */
    public static String getABTestResultNew(String testName, String group) {
        // Reads the result for the newer request path, with null as the fallback like
        // getABTestResult.
        PatchProxyResult result=PatchProxy.proxy(new Object[]{testName,group},null,changeQuickRedirect,true,"getABTestResultNew(String,String)",new Class[]{String.class,String.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            return ((IBBAiolosAnalysis)bbAnalysis).getABTestResultNew(testName,group);
        }
        return null;
    }

    /**
     * 初始化
     */
    public static void onCreate() {
        // Forwards the no-argument onCreate to the module, behind the usual patch check.
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"onCreate()",new Class[0],void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onCreate();
        }
    }

    /**
     * 页面开始显示时调用
     */
    public static void onStart(String path) {
        // onStart with a String path and a patch check, in contrast to the deprecated
        // onStart(Context).
        if(PatchProxy.proxy(new Object[]{path},null,changeQuickRedirect,true,"onStart(String)",new Class[]{String.class},void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onStart(path);
        }
    }

    /**
     * 页面停止显示时调用
     */
    public static void onStop(String path) {
        // Counterpart of onStart(String), taking the same kind of path.
        if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, "onStop(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if (bbAnalysis != null && bbAnalysis instanceof IBBAiolosAnalysis) {
            ((IBBAiolosAnalysis) bbAnalysis).onStop(path);
        }
    }


    /**
     * 销毁统计
     */
    public static void onDestroy() {
        // Forwards the teardown call to the module.
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"onDestroy()",new Class[0],void.class).isSupported){
            return;
        }
        IBBAnalysis bbAnalysis=BBAnalysis.getInstance().getModuleInfo("analysis_aiolos");
        if(bbAnalysis!=null&&bbAnalysis instanceof IBBAiolosAnalysis){
            ((IBBAiolosAnalysis)bbAnalysis).onDestroy();
        }
    }

    /**
     * Called once from the static block; the signature string it checks against the patch is
     * "ajc$preClinit()" rather than this method's own name.
     */
    private static void initJoinPoints() {
            if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,"ajc$preClinit()",new Class[0],void.class).isSupported){
                return;
            }
            // The Factory is tied to this class and source file name, and produces the
            // method-execution static parts assigned below.
            Factory factory = new Factory("AiolosAssistHelper.java", AiolosAssistHelper.class);
            // Describes getDeviceInitInfo as a method-execution join point on this class, with no
            // parameters and a java.lang.String return type.
            getDeviceInitInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeviceInitInfo", "com.ralbetec.android.analysis.helper.AiolosAssistHelper", "", "", "", "java.lang.String"), 47);
            // Same kind of static part, for getDeviceID.
            getDeviceIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeviceID", "com.ralbetec.android.analysis.helper.AiolosAssistHelper", "", "", "", "java.lang.String"), 59);
    }

    /**
     * Assigned by initJoinPoints during class initialization and read by getDeviceInitInfo on each
     * call.
     */
    private static JoinPoint.StaticPart getDeviceInitInfoJoinPoint;
    /**
     * Assigned by initJoinPoints during class initialization and read by getDeviceID on each call.
     */
    private static JoinPoint.StaticPart getDeviceIdJoinPoint;

}
