/*
 * Hooks into the network layer so that whenever BaseHeader.appendHeadAspectMethod runs, its first
 * argument is treated as the header map and filled by one shared AccountXXTeaHeader. The aspect
 * instance is built once in the static initializer. aspectOf hands that instance out and throws if
 * the build failed, while hasAspect reports whether it exists.
 */
package com.ralbetec.android.account.base.header;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AccountXXTeaHeaderAspect {
    private static Throwable ajc$initFailureCause;
    public static AccountXXTeaHeaderAspect ajc$perSingletonInstance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created at class load and shared across all calls, so headerInject runs on the same object
     * for every request.
     */
    public static AccountXXTeaHeader instance = new AccountXXTeaHeader();

    @Pointcut("execution(* com.ralbetec.jalnoren.network.header.BaseHeader.appendHeadAspectMethod(..))")
    public void callMethod() {}

    /**
     * After-advice runs once the matched method has finished, so any key put here replaces a value
     * the method put under the same key.
     */
    @After("callMethod()")
    public void afterMethodCall(JoinPoint joinPoint) {
        if (PatchProxy.proxy(new Object[]{joinPoint}, this, changeQuickRedirect, false, "afterMethodCall(JoinPoint)",
                new Class[]{JoinPoint.class}, void.class).isSupported) {
            return;
        }
        Object[] args = joinPoint.getArgs();
        // A call with no arguments throws an index error, and a first argument that is not a Map
        // throws on the cast; both are caught and only printed, so header injection is skipped
        // instead of failing the call.
        try {
            Object firstArg = args[0];
            if (firstArg != null) {
                Map<String, String> headerMap = (Map<String, String>) firstArg;
                instance.headerInject(headerMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AccountXXTeaHeaderAspect aspectOf() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "aspectOf()",
                new Class[0], AccountXXTeaHeaderAspect.class);
        if (proxyResult.isSupported) {
            return (AccountXXTeaHeaderAspect) proxyResult.result;
        }

        // A null instance means the static initializer failed; the thrown exception carries the
        // throwable that was caught there.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ralbetec.android.account.base.header.AccountXXTeaHeaderAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {

        return ajc$perSingletonInstance != null;

    }

    private static void ajc$postClinit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$postClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        ajc$perSingletonInstance = new AccountXXTeaHeaderAspect();
    }

    static {
        // Any Throwable from building the instance is stored rather than rethrown, so the class
        // still loads and the failure surfaces later through aspectOf.
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }
}
