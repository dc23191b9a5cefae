/*
 * Finds the debug-system implementation lazily from ModuleManager by module name, and returns the
 * default instance when the lookup fails or yields null. Static shortcuts forward timing calls to
 * that implementation's testUtil().
 */
package com.ralbetec.jalnoren.ds.base;

import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.ds.base.base.IDebugSystem;

/**
 * 调试助手管理
 */

public class DebugSystemManager {
    public static final String MODULE_DEBUGSYSTEM = "SDK_DebugSystem";

    private static DebugSystemManager manager = new DebugSystemManager();
    private volatile IDebugSystem impl;
    private volatile boolean hasInit = false;

    public static IDebugSystem getInstance() {
        return manager.getImpl();
    }

    public String getModuleName() {
        return MODULE_DEBUGSYSTEM;
    }

    public IDebugSystem getDefaultModule() {
        return IDebugSystem.Default.INSTANCE;
    }

    public IDebugSystem getImpl() {
        // The lookup is tried at most once. hasInit is set even when the lookup threw or returned
        // null, so later calls return the default without retrying.
        if (impl == null && !hasInit) {
            synchronized (this) {
                // Checked again under the lock because another thread may have finished loading
                // while this one waited.
                if (null != impl) {
                    return impl;
                }
                try {
                    impl = (IDebugSystem) ModuleManager.getModule(getModuleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hasInit = true;
            }
        }
        return impl == null ? getDefaultModule() : impl;
    }

    /**
     * 函数执行时间测试
     */
    public static void startPerformTime() {
        getInstance().testUtil().startPerformTime();
    }

    public static void showPerformTime(String title) {
        getInstance().testUtil().showPerformTime(title);
    }


}
