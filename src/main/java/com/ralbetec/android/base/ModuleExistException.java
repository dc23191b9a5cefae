package com.ralbetec.android.base;

/**
 * 以已登记的模块名称再次注册模块时抛出
 */
public class ModuleExistException extends Exception {

    public ModuleExistException(String moduleName) {
        super("module already exists: " + moduleName);
    }
}
