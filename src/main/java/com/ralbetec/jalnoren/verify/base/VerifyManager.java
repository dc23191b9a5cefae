/*
 * Keeps a registry of verification cores keyed by module name, plus one selected core shared by
 * the whole process. injectionCore registers a module both with ModuleManager and in the local
 * map. verify(lib) selects the core for that name, or a fresh Default if none is registered, and
 * returns a new Builder tagged with the name. Builder.show later reads the selection through
 * getCurrentCore, so cores must be injected before verify is called, and the most recent verify
 * call decides which core every later show uses.
 */
package com.ralbetec.jalnoren.verify.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VerifyManager {
    /**
     * Joins the ModuleManager key parts, e.g. module name "abc" is registered as
     * "SDK_VerifyFormManager_abc".
     */
    private static final String IN_FIX = "_";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile VerifyManager instance = null;
    /**
     * Concurrent map from module name to implementation; a later injection under the same name
     * replaces the stored implementation if the put is reached.
     */
    private static final Map<String, IVerifyForm> SUPPORT_CORE = new ConcurrentHashMap<>();
    /**
     * Static and shared by all callers; only verify writes it, so concurrent verify calls race and
     * the last write wins.
     */
    private static IVerifyForm currentCore;


    /**
     * Double-checked locking on a volatile field creates one instance; the instance itself holds
     * no state, as all data lives in static fields.
     */
    public static VerifyManager get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], VerifyManager.class);
        if (result.isSupported) {
            return (VerifyManager) result.result;
        }
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new VerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注入验证锁的核心类
     */
    public static void injectionCore(BBModule<IVerifyForm> module) {
        if (PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, "injectionCore(BBModule)", new Class[]{BBModule.class}, void.class).isSupported) {
            return;
        }
        // ModuleManager.addModule runs before the map put, so if it throws, SUPPORT_CORE is left
        // unchanged and the exception is only logged.
        try {
            String className = IN_FIX + module.getModuleName();
            //SDK 做的所有组件的统一管理
            ModuleManager.addModule("SDK_VerifyFormManager" + className, module);
            //凡是实现了请求处理的，都注入到这个里面
            SUPPORT_CORE.put(module.getModuleName(), module.getIModuleImpl());
        } catch (ModuleExistException e) {
            VerifyLogUtils.logException(e);
        }
    }

    public static IVerifyForm.Builder verify(String verifyLib) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{verifyLib}, null, changeQuickRedirect, true, "verify(String)", new Class[]{String.class}, IVerifyForm.Builder.class);
        if (result.isSupported) {
            return (IVerifyForm.Builder) result.result;
        }

        // An unregistered name selects a new Default, whose showVerify does nothing, so show then
        // calls no listener at all.
        currentCore = SUPPORT_CORE.containsKey(verifyLib) ?
                SUPPORT_CORE.get(verifyLib) :
                new IVerifyForm.Default();
        // Each call returns a new Builder with titleKind 0; options from earlier Builders are not
        // carried over.
        return new IVerifyForm.Builder(0).setVerifyLib(verifyLib);
    }

    public IVerifyForm getCurrentCore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCurrentCore()", new Class[0], IVerifyForm.class);
        if (result.isSupported) {
            return (IVerifyForm) result.result;
        }
        // Never returns null: before any verify call, a new Default is created on each call.
        return currentCore == null ? new IVerifyForm.Default() : currentCore;
    }
}
