/*
 * Caches a module looked up by name in AppModuleManager, and falls back to a default built by the
 * subclass when none is registered.
 */
package com.jalnoren.plugins.pao;

import com.ralbetec.jalnoren.baseservice.AppModuleManager;

/**
 * 模块门面基类，按名称获取模块，获取不到时使用默认模块
 */
public abstract class BaseModulePao<T> {

    private boolean isInit = false;
    private T module;

    public abstract String getModuleName();

    public abstract T createDefaultModule();

    public T getModule() {
        if (isInit) {
            if (module != null) {
                return module;
            }
        }

        T t = (T) AppModuleManager.get().getModule(getModuleName());
        if (t != null) {
            module = t;
            isInit = true;
            return t;
        }
        // 都不存在则创建一个默认的
        if (module == null) {
            module = createDefaultModule();
        }
        return module;
    }
}
