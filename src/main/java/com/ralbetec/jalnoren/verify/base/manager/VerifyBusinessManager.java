/*
 * Relays business events, currently a password change, from the verification component to one
 * IVerifyBusiness listener held by a shared instance that get creates lazily. Setting a listener
 * replaces the previous one, and setting null stops delivery.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyBusiness;

/***
 * 验证组件 业务监听，类似广播
 */
public class VerifyBusinessManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds one listener at a time, and the last value set wins.
     */
    private IVerifyBusiness iVerifyBusiness;

    //单例模式
    private volatile static VerifyBusinessManager instance;

    public static VerifyBusinessManager get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "get()", new Class[0], VerifyBusinessManager.class);
        if (proxy.isSupported) {
            return (VerifyBusinessManager) proxy.result;
        }
        if (instance == null) {
            synchronized (VerifyBusinessManager.class) {
                if (instance == null)
                    instance = new VerifyBusinessManager();
            }
        }
        return instance;
    }

    public void onPasswordChange(String newPassword) {
        if (PatchProxy.proxy(new Object[]{newPassword}, this, changeQuickRedirect, false, "onPasswordChange(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IVerifyBusiness listener = iVerifyBusiness;
        // When no listener is set, the event is dropped without any notice.
        if (listener != null) {
            listener.onPasswordChange(newPassword);
        }
    }

    public void setIVerifyBusiness(IVerifyBusiness verifyBusiness) {
        iVerifyBusiness = verifyBusiness;
    }
}
