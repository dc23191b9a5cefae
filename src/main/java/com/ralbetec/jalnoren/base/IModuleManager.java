package com.ralbetec.jalnoren.base;

import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.ModuleExistException;

/**
 * 模块管理接口：注册、替换、查询与释放模块
 */
public interface IModuleManager {

    void addModule(String name, BBModule module) throws ModuleExistException;

    void replaceModule(String name, BBModule module);

    IModule getBaseModule(String name);

    Object getModule(String name);

    <T> T getModule(String name, Class<T> clazz);

    boolean isModuleExist(String name);

    String[] listModules();

    void releaseModule(String name);

    void releaseAllModule();
}
