package com.ralbetec.android.base;

/**
 * 调试模式下查询未注册的模块时抛出
 */
public class ModuleUnRegisterException extends RuntimeException {

    public ModuleUnRegisterException(String moduleName) {
        super("module not registered: " + moduleName);
    }
}
