/*
 * Answers two boolean queries, paid status and a banner VIP config switch, by routing each through
 * the IPCIntercept around-advice. Each public method builds a join point from a static part
 * prepared at class load, wraps it in its closure class, and hands the resulting
 * ProceedingJoinPoint to IPCIntercept.around. That advice decides whether the matching *Body
 * method runs, and its Object result is unboxed to the boolean returned. The static parts have to
 * be built before either query is made, which the static initializer arranges.
 */
package com.jalnoren.plugin.adbase.utils;

import com.jalnoren.helper.BBPayHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AdBaseIPCAnnotationUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in initJoinPoints and used by Factory.makeJP as the static description of each
     * method execution.
     */
    private static JoinPoint.StaticPart isVipJoinPoint;
    private static JoinPoint.StaticPart isShowBannerVipJoinPoint;


    static {
        // Runs at class load so that both static parts exist before any query; a patch that
        // handles initJoinPoints skips this setup.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0], void.class).isSupported) {
            return;
        }
        Factory factory = new Factory("TbsSdkJava", AdBaseIPCAnnotationUtils.class);
        // Each signature describes a no-argument method of this class that returns boolean,
        // matching the two queries below.
        isVipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isVip", "com.jalnoren.plugin.adbase.utils.AdBaseIPCAnnotationUtils", "", "", "", "boolean"), 1);
        isShowBannerVipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isShowBannerVipEntry", "com.jalnoren.plugin.adbase.utils.AdBaseIPCAnnotationUtils", "", "", "", "boolean"), 1);
    }

    @IPCAnnotation
    public static boolean isShowBannerVipEntry() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isShowBannerVipEntry()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Instance and target are null because the query is static.
        JoinPoint joinPoint = Factory.makeJP(isShowBannerVipJoinPoint, null, null);
        IPCIntercept aspectOf = IPCIntercept.aspectOf();
        // Linking the closure yields the ProceedingJoinPoint whose proceed runs
        // isShowBannerVipEntryBody through AdBaseIPCAnnotationUtils$AjcClosure3.run.
        ProceedingJoinPoint linkClosureAndJoinPoint = new AdBaseIPCAnnotationUtils$AjcClosure3(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536);
        return Conversions.booleanValue(aspectOf.around(linkClosureAndJoinPoint));
    }

    static final boolean isShowBannerVipEntryBody(JoinPoint joinPoint) {
        // Reads the "switch" flag of the "matrix_B3_VIP" config, defaulting to false.
        return ConfigManager.getInstance().getConfig("matrix_B3_VIP", "switch", false);
    }

    @IPCAnnotation
    public static boolean isVip() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isVip()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        JoinPoint joinPoint = Factory.makeJP(isVipJoinPoint, null, null);
        IPCIntercept aspectOf = IPCIntercept.aspectOf();
        // Same wiring as isShowBannerVipEntry, but with AdBaseIPCAnnotationUtils$AjcClosure1,
        // whose run calls isVipBody.
        ProceedingJoinPoint linkClosureAndJoinPoint = new AdBaseIPCAnnotationUtils$AjcClosure1(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536);
        return Conversions.booleanValue(aspectOf.around(linkClosureAndJoinPoint));
    }

    static final boolean isVipBody(JoinPoint joinPoint) {
        // The join point is not used; the answer comes straight from the paid status.
        return BBPayHelper.INSTANCE.isPaid();
    }
}
