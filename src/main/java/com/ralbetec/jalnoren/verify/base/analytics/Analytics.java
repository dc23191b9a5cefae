/*
 * Relays verification-flow events to one registered AnalyticListener through a single process-wide
 * instance. Callers get the instance with get(), install a listener with register(), and then
 * report events. Each reporting method first passes its arguments and signature string to
 * PatchProxy.proxy and returns at once when the result is marked supported, so a loaded patch can
 * replace the body. Otherwise the event goes to the listener, sometimes under a different callback
 * name. Events reported while no listener is set are dropped silently. The listener field is the
 * only instance state the methods share.
 */
package com.ralbetec.jalnoren.verify.base.analytics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.listener.AnalyticListener;

public class Analytics {
    /**
     * Passed as the redirect to every PatchProxy.proxy call in this class; being static, it is
     * shared by get() and by all event methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees a fully
     * constructed object, which the double-checked locking in get() relies on.
     */
    private static volatile Analytics instance;
    /**
     * Single sink for every event; null until register is called, and each event method checks it
     * before forwarding.
     */
    private AnalyticListener listener;

    /**
     * Private so get() is the only way to obtain an instance.
     */
    private Analytics() {
    }

    public static Analytics get() {
        // Static call, so the target is null and the static flag is true; if a patch handles it,
        // the patch's result is returned instead of the singleton.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], Analytics.class);
        if (proxyResult.isSupported) {
            return (Analytics) proxyResult.result;
        }
        // The check outside the lock avoids locking after the first creation, and the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public void register(AnalyticListener analyticListener) {
        // Replaces any earlier listener; passing null turns forwarding off, because every event
        // method skips a null listener.
        this.listener = analyticListener;
    }

    public void onVerifyShow(int verifyType, int form, int module) {
        // The three ints are boxed for the proxy's argument array, and the Class array lists
        // Integer.TYPE three times so it matches the signature string.
        Object[] objArr = {Integer.valueOf(verifyType), Integer.valueOf(form), Integer.valueOf(module)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onVerifyShow(int,int,int)", clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Read once into a local, so a concurrent register(null) between the null check and the
        // call cannot make the call fail.
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.onVerifyShow(verifyType, form, module);
        }
    }

    /**
     * Same proxy-then-forward steps as onVerifyShow, passing the three ints unchanged to the
     * listener's onClickRight.
     */
    public void onClickRight(int verifyType, int form, int module) {
        Object[] objArr = {Integer.valueOf(verifyType), Integer.valueOf(form), Integer.valueOf(module)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onClickRight(int,int,int)", clsArr, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.onClickRight(verifyType, form, module);
        }
    }

    /**
     * Same steps as onVerifyShow, forwarding to onClickError.
     */
    public void onClickError(int verifyType, int form, int module) {
        Object[] objArr = {Integer.valueOf(verifyType), Integer.valueOf(form), Integer.valueOf(module)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onClickError(int,int,int)", clsArr, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.onClickError(verifyType, form, module);
        }
    }

    /**
     * Same steps as onVerifyShow, forwarding to onLock.
     */
    public void onLock(int verifyType, int form, int module) {
        Object[] objArr = {Integer.valueOf(verifyType), Integer.valueOf(form), Integer.valueOf(module)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onLock(int,int,int)", clsArr, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.onLock(verifyType, form, module);
        }
    }

    public void onVerifySuccess(int verifyType, int form, int module) {
        Object[] objArr = {Integer.valueOf(verifyType), Integer.valueOf(form), Integer.valueOf(module)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onVerifySuccess(int,int,int)", clsArr, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.onVerifySuccess(verifyType, form, module);
        }
    }

    /**
     * The public name differs from the callback: this forwards to the listener's onCancel, so
     * searching for onCancel callers will not find this entry point.
     */
    public void cancel(int verifyType, int form, int module) {
        Object[] objArr = {Integer.valueOf(verifyType), Integer.valueOf(form), Integer.valueOf(module)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "cancel(int,int,int)", clsArr, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.onCancel(verifyType, form, module);
        }
    }

    public void onResetPassword() {
        // No arguments, so the proxy receives empty Object and Class arrays.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResetPassword()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            // Forwarded under a different name, resetPasswordSuccess.
            analyticListener.resetPasswordSuccess();
        }
    }

    public void onSetDialogShow(boolean show) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // declares Boolean.TYPE.
        Object[] objArr = {new Byte(show ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onSetDialogShow(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            // The listener gets the original boolean, not the byte, under the name setShow.
            analyticListener.setShow(show);
        }
    }

    public void onSetPasswordSuccess(boolean success) {
        // Same Byte boxing as onSetDialogShow; the boolean is forwarded to setSuccess.
        Object[] objArr = {new Byte(success ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, "onSetPasswordSuccess(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.setSuccess(success);
        }
    }

    public void viewActivating(String userid) {
        if (PatchProxy.proxy(new Object[]{userid}, this, changeQuickRedirect, false, "viewActivating(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            // The string is passed through as given, with no check for null or empty.
            analyticListener.viewActivating(userid);
        }
    }

    public void ageVerifyShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ageVerifyShow()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            // Forwarded under a different name, showAgeVerify.
            analyticListener.showAgeVerify();
        }
    }

    public void ageVerifyResult(String pkgId) {
        if (PatchProxy.proxy(new Object[]{pkgId}, this, changeQuickRedirect, false, "ageVerifyResult(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            // pkgId is passed through unchanged.
            analyticListener.ageVerifyResult(pkgId);
        }
    }

    public void trafficVerifySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "trafficVerifySuccess()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnalyticListener analyticListener = this.listener;
        if (analyticListener != null) {
            analyticListener.trafficVerifySuccess();
        }
    }
}
