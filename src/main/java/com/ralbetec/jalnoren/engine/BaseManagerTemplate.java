/*
 * Lazily looks up a module implementation by name through BBModuleManager and caches the first
 * non-null result. While the lookup yields nothing, callers get the subclass's default instead.
 */
package com.ralbetec.jalnoren.engine;

import com.ralbetec.android.base.BBModuleManager;

public abstract class BaseManagerTemplate<T> {
    private T impl;

    BaseManagerTemplate() {
    }

    public T getImpl() {
        if (impl == null) {
            synchronized (this) {
                if (impl != null) {
                    return impl;
                }
                try {
                    // Any exception here leaves impl null, so the default is returned and the
                    // lookup is tried again on the next call.
                    impl = (T) BBModuleManager.checkModule(getModuleName()).getIModuleImpl();
                } catch (Exception e) {
                }
            }
        }
        // 模块不可用时回退到默认实现
        return impl == null ? getDefaultModule() : impl;
    }

    public abstract T getDefaultModule();

    public abstract String getModuleName();
}
