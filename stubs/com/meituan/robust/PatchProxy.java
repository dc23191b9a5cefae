/*
 * Stand-in for the Robust hot-fix runtime (com.meituan.robust). The calls that a hot-fix build step
 * put at the top of each method ask whether a patch takes the method over; with no patch installed
 * (changeQuickRedirect null) the answer is "not supported" and the method runs its own body.
 */
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect redirect,
            boolean isStatic, String methodSignature, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, thiz, redirect, isStatic, methodSignature, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, thiz, redirect, isStatic, methodSignature, paramTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object thiz, ChangeQuickRedirect redirect,
            boolean isStatic, String methodSignature, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodSignature, args);
    }

    public static Object accessDispatch(Object[] args, Object thiz, ChangeQuickRedirect redirect,
            boolean isStatic, String methodSignature, Class[] paramTypes, Class returnType) {
        return redirect.accessDispatch(methodSignature, args);
    }
}
