/*
 * Offers one shared entry point for third-party login. Static initializeInApplication and
 * terminate pass the Application to every LoginType's factory, while the getInstance singleton
 * holds the current Activity, the chosen type with its factory, and a LoginParam. Callers pick a
 * platform with loginType and optionally loginParam, then call login, autoLogin, logout,
 * getPhoneInfo or onActivityResult, each of which forwards to that factory. Every public method
 * except loginParam first offers the call to Robust's PatchProxy and returns the patched result
 * when a patch handles it.
 */
package com.ralbetec.jalnoren.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.login.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.pay.internal.ThreadHelper;

import java.lang.ref.WeakReference;

public final class BBLogin {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed instance.
     */
    private static volatile BBLogin mInstance;

    /**
     * Robust hook: a loaded patch sets it, and each PatchProxy.proxy guard then reports
     * isSupported and supplies the patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak so the singleton does not keep an Activity alive; once that Activity is collected,
     * get() returns null, and that null is what the factory calls receive.
     */
    private WeakReference<Activity> weakReference;

    private BBLogin(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    public static BBLogin getInstance(Activity activity) {
        //热修复处理
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "getInstance(Activity)", new Class[]{Activity.class}, BBLogin.class);
        if (patchProxyResult.isSupported) {
            return (BBLogin) patchProxyResult.result;
        }
        if (mInstance == null) {
            synchronized (BBLogin.class) {
                // Second check under the lock, so two threads racing here create one instance and
                // run ThreadHelper.init once.
                if (mInstance == null) {
                    mInstance = new BBLogin(activity);
                    //初始化线程
                    ThreadHelper.init();
                }
            }
        }
        // Runs on every call, so later calls hand the factory the most recently passed Activity;
        // the chosen type, factory and param carry over unchanged.
        mInstance.weakReference = new WeakReference<>(activity);
        return mInstance;
    }

    /**
     * While mPlatformFactory or mLoginType is null the delegating methods do nothing; mLoginParam
     * may stay null and is then passed on as null.
     */
    private AbstractPlatformFactory mPlatformFactory;
    private LoginType mLoginType;
    private LoginParam mLoginParam;

    /**
     * Visits every LoginType value, skips types with no factory, and gives each remaining factory
     * the same config.
     */
    public static void initializeInApplication(Application application, LoginConfig config) {
        if (PatchProxy.proxy(new Object[]{application, config}, null, changeQuickRedirect, true, "initializeInApplication(Application,LoginConfig)", new Class[]{Application.class, LoginConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        LoginType[] loginTypes = LoginType.values();
        for (LoginType loginType : loginTypes) {
            AbstractPlatformFactory factory = AbstractPlatformFactory.factory(application, loginType);
            if (factory != null) {
                factory.init(application, config);
            }
        }
    }

    public static void terminate(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, "terminate(Application)", new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        LoginType[] loginTypes = LoginType.values();
        for (LoginType loginType : loginTypes) {
            AbstractPlatformFactory factory = AbstractPlatformFactory.factory(application, loginType);
            if (factory != null) {
                factory.terminate(application);
            }
        }
    }

    public void autoLogin(LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "autoLogin(LoginCallback)", new Class[]{LoginCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without an earlier loginType call that produced a factory, the request is dropped and
        // the callback never runs; login, logout, getPhoneInfo and onActivityResult use the same
        // guard.
        if (mPlatformFactory != null && mLoginType != null) {
            mPlatformFactory.autoLogin(weakReference.get(), mLoginParam, callback);
        }
    }

    public BBLogin debug(boolean debug) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "debug(boolean)", new Class[]{Boolean.TYPE}, BBLogin.class);
        if (patchProxyResult.isSupported) {
            return (BBLogin) patchProxyResult.result;
        }
        LogUtil.setIsDebug(debug);
        return this;
    }

    public void destroy(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "destroy(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlatformFactory != null) {
            mPlatformFactory.destroy(context);
        }
        // After this the next getInstance builds a fresh object with no type, factory or param and
        // runs ThreadHelper.init again.
        mInstance = null;
        weakReference.clear();
        weakReference = null;
    }

    public void getPhoneInfo(ShanyanCallback.EventCallback eventCallback) {
        if (PatchProxy.proxy(new Object[]{eventCallback}, this, changeQuickRedirect, false, "getPhoneInfo(ShanyanCallback$EventCallback)", new Class[]{ShanyanCallback.EventCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlatformFactory != null && mLoginType != null) {
            mPlatformFactory.getPhoneInfo(eventCallback);
        }
    }

    public void login(LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "login(LoginCallback)", new Class[]{LoginCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlatformFactory != null && mLoginType != null) {
            mPlatformFactory.login(weakReference.get(), mLoginParam, callback);
        }
    }

    public BBLogin loginParam(LoginParam param) {
        mLoginParam = param;
        return this;
    }

    public BBLogin loginType(LoginType loginType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{loginType}, this, changeQuickRedirect, false, "loginType(LoginType)", new Class[]{LoginType.class}, BBLogin.class);
        if (patchProxyResult.isSupported) {
            return (BBLogin) patchProxyResult.result;
        }
        // The type is stored even when no factory exists for it. The factory is looked up with the
        // current Activity rather than the Application used by initializeInApplication, and the
        // lookup receives null if that Activity is gone.
        mLoginType = loginType;
        //可为null
        mPlatformFactory = AbstractPlatformFactory.factory(weakReference.get(), loginType);
        return this;
    }

    public void logout(LogoutCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "logout(LogoutCallback)", new Class[]{LogoutCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlatformFactory != null && mLoginType != null) {
            mPlatformFactory.logout(weakReference.get(), callback);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        paramTypes[1] = Integer.TYPE;
        paramTypes[0] = Integer.TYPE;
        paramTypes[2] = Intent.class;
        if (PatchProxy.proxy(args, this, redirect, false, "onActivityResult(int,int,Intent)", paramTypes, Void.TYPE).isSupported) {
            return;
        }
        if (mPlatformFactory != null && mLoginType != null) {
            mPlatformFactory.onActivityResult(weakReference.get(), requestCode, resultCode, data);
        }
    }
}
