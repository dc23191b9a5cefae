/*
 * Keeps a static flag that marks whether ad data is being requested, plus a pixel-conversion
 * helper. setRequestingState writes the flag directly. isRequestingAdData reads it through the
 * IPCIntercept around advice, which is handed a closure and a join point and produces the value
 * through isRequestingAdData_aroundBody0. The static initializer must build ajc$tjp_0 before
 * isRequestingAdData runs, because the join point is made from it.
 */
package com.jalnoren.plugin.adbase;

import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AdHelper {

    /**
     * This is the static join point part that describes the execution of isRequestingAdData.
     * ajc$preClinit creates it once, during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * setRequestingState writes this field without the patch hook, and
     * isRequestingAdData_aroundBody0 reads it.
     */
    public static boolean isRequestingData;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "ajc$preClinit()", new Class[]{}, void.class).isSupported) {
            return;
        }
        Factory factory = new Factory("TbsSdkJava", AdHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isRequestingAdData", "com.jalnoren.plugin.adbase.AdHelper", "", "", "", "boolean"), 1);
    }

    /**
     * The argument goes straight to UIUtil.px2Dip, so the method treats its input as pixels and
     * returns the converted value.
     */
    public static int getDp(int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dp)}, null, changeQuickRedirect, true, "getDp(int)", new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (int) result.result;
        }
        return UIUtil.px2Dip(dp);
    }

    /**
     * 是否正在请求广告数据
     */
    @IPCAnnotation
    public static boolean isRequestingAdData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "isRequestingAdData()", new Class[]{}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // 经IPC切面转发后执行 isRequestingAdData_aroundBody0
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        // The around advice returns an Object. Conversions.booleanValue unboxes it, so the advice
        // must yield a Boolean-compatible result.
        return Conversions.booleanValue(IPCIntercept.aspectOf().around(
                new AdHelper$AjcClosure1(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536)));
    }

    /**
     * This is the plain body behind the IPC advice, and it simply returns the static flag.
     */
    static final boolean isRequestingAdData_aroundBody0(JoinPoint thisJoinPoint) {
        return isRequestingData;
    }

    /**
     * 设置是否正在请求广告数据
     * @param isRequestingState
     */
    public static void setRequestingState(boolean isRequestingState) {
        AdHelper.isRequestingData = isRequestingState;
    }
}
