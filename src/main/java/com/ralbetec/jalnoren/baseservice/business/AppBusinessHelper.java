/*
 * Wires this app's business hooks into the shared module layer. init gives AppModuleManager an
 * agreement callback backed by AgreementManager and an SDK-init callback. That callback registers
 * two Matrix security config keys before the SDK starts and refreshes EnvConfig on a worker thread
 * once it has finished. registerConfig adds PracticalConfigImpl as the ConfigManager module, but
 * only in the main process, and initConfig starts that same singleton. Each method first lets a
 * Robust hot patch take over through PatchProxy.proxy, returning the patch's result when one is
 * installed.
 */
package com.ralbetec.jalnoren.baseservice.business;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.util.RomUtils;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.bean.EnvConfig;
import com.ralbetec.jalnoren.baseservice.business.practice.PracticalConfigImpl;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.template.IAgreementCallback;

/**
 * 适合与当前应用的业务代码
 */

public class AppBusinessHelper {

    /**
     * Robust fills this in when a patch for the class is loaded; while no patch is present,
     * PatchProxy.proxy reports isSupported as false and the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化
     */
    public static void init() {
        // The static form of the patch check passes null as the receiver and true as the static
        // flag; a patched init skips all the registration below.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "init()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        /**
         * 提供协议相关的接口实现
         */
        AppModuleManager.get().setAgreementCallback(new IAgreementCallback() {
            // Each anonymous class keeps its own redirect field, so a patch can target this
            // callback separately from the outer class.
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 是否已同意协议
             */
            @Override
            public boolean isAgreement() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isAgreement()", new Class[0], Boolean.TYPE);
                // Consent is read from AgreementManager on every call rather than cached, so a
                // later change there is seen at once.
                return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AgreementManager.get().enableUserInfo();
            }
        });

        ///初始化前和初始化后的回调
        AppModuleManager.get().addInitSDKCallback(new AppModuleManager.InitSDKCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeSDKInit() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "beforeSDKInit()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Both security keys are handed to ConfigManager here, ahead of SDK
                // initialisation, rather than in afterSDKInit.
                ConfigManager.addMatrixConfigKey("Matrix_security_publishMode");
                ConfigManager.addMatrixConfigKey("Matrix_security_certs");
            }

            /**
             * 初始化后的回调,初始化完成后子线程进行更新一次环境
             */
            @Override
            public void afterSDKInit() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The environment refresh is queued on ThreadManager instead of running inline, so
                // afterSDKInit returns without waiting for EnvConfig.update to finish.
                ThreadManager.run(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        EnvConfig.getInstance().update();
                    }
                });
            }
        });
    }

    /**
     * 在主进程中注册业务模块
     */
    public static void registerConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "registerConfig()", new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // In any other process this method never adds the module.
        if (BBHelper.isMainProcess()) {///主进程
            try {
                /**
                 * 添加模块
                 * 动态注册此模块
                 */
                ModuleManager.addModule(ConfigManager.MODULE_NAME, PracticalConfigImpl.getInstance());
            } catch (Exception e) {
                // A failed registration is only printed; the method still returns normally and
                // startup continues without the module.
                e.printStackTrace();
            }
        }
    }

    /**
     * app应用选择性初始化的业务
     */
    public static void initConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "initConfig()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /**
         * 初始化配置管理器
         */
        PracticalConfigImpl.getInstance().init();
    }

    private static boolean isOppo6Device() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isOppo6Device()", new Class[0], Boolean.TYPE);
        // True only on API level 23 (VERSION_CODES.M) when RomUtils.isOppo also returns true; on
        // any other level && short-circuits and the ROM is never queried.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Build.VERSION.SDK_INT == Build.VERSION_CODES.M && RomUtils.isOppo();
    }
}
