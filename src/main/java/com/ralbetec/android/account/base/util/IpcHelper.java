/*
 * Exposes the stored current-user and baby data strings to other modules. Each public method first
 * lets the patch proxy answer, then builds a join point from a static part and passes a closure to
 * IPCIntercept's around advice. When run, that closure calls the matching Body method, which reads
 * the string from SpUtil. The static parts are assigned in static initializers, so they exist
 * before either public method can run.
 */
package com.ralbetec.android.account.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 模块间通讯
 */
public class IpcHelper {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 获取当前用户数据
     * */
    @IPCAnnotation
    public static String getUserBeanToStringForIPC() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getUserBeanToStringForIPC()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Route the call through the IPC interceptor's around advice
        JoinPoint joinPoint = Factory.makeJP(getUserBeanStaticPart, null, null);
        // Whatever the around advice returns, cast to String, is what callers receive. The stored
        // data comes back only if the advice runs the closure and passes its result through.
        return (String) IPCIntercept.aspectOf().around(
                new IpcHelper$GetUserBeanClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536));
    }

    static final String getUserBeanToStringForIPCBody(final JoinPoint joinPoint) {
        // Reads the saved user data under the "login_user_data" key, passing an empty string as
        // the default.
        return SpUtil.getInstance().get("login_user_data", "");
    }
    /**
     * Stays null until the static block below runs; the public method reads it on every call.
     */
    private static JoinPoint.StaticPart getUserBeanStaticPart;
    static {
        Factory factory = new Factory("IpcHelper.java", IpcHelper.class);
        // Records the method's name, declaring class and String return type, so the interceptor
        // can tell which method it is wrapping.
        getUserBeanStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getUserBeanToStringForIPC", "com.ralbetec.android.account.base.util.IpcHelper", "", "", "", "java.lang.String"), 21);
    }

    /**
     * 获取当前baby数据
     * */
    @IPCAnnotation
    public static String getBabyInfoToStringForIPC() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getBabyInfoToStringForIPC()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Route the call through the IPC interceptor's around advice
        JoinPoint joinPoint = Factory.makeJP(getBabyInfoStaticPart, null, null);
        // Same pattern as getUserBeanToStringForIPC, but with the baby closure and its own static
        // part.
        return (String) IPCIntercept.aspectOf().around(
                new IpcHelper$GetBabyInfoClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536));
    }

    static final String getBabyInfoToStringForIPCBody(final JoinPoint joinPoint) {
        // Reads the saved baby data under the "baby_info_data" key, passing an empty string as the
        // default.
        return SpUtil.getInstance().get("baby_info_data", "");
    }

    private static JoinPoint.StaticPart getBabyInfoStaticPart;
    static {
        Factory factory = new Factory("IpcHelper.java", IpcHelper.class);
        // Describes getBabyInfoToStringForIPC for the interceptor in the same way as the user
        // static part.
        getBabyInfoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getBabyInfoToStringForIPC", "com.ralbetec.android.account.base.util.IpcHelper", "", "", "", "java.lang.String"), 26);
    }
}
