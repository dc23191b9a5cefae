/*
 * Eager singleton that implements IModuleManager by delegating to the static BBModuleManager
 * registry. Registration, replacement, listing and single release pass straight through. Both
 * getModule overloads look up the entry with checkModule and ask it for its implementation. They
 * turn a ModuleUnRegisterException into a rethrow in debug, or into a printed stack trace and null
 * otherwise. isModuleExist is built on getModule, so it shares that behaviour.
 */
package com.ralbetec.jalnoren.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.android.base.ModuleUnRegisterException;

public final class ModuleManagerImpl implements IModuleManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created when the class is initialised, so get never returns null and needs no locking.
     */
    private static ModuleManagerImpl instance = new ModuleManagerImpl();

    //仅包内可实例化
    ModuleManagerImpl() {
    }

    //获取单例对象
    public static ModuleManagerImpl get() {
        return instance;
    }

    /**
     * 注册模块
     *
     * @param name   模块名称
     * @param module 模块组件
     * @throws ModuleExistException 模块已存在则抛异常
     */
    @Override
    public void addModule(String name, BBModule module) throws ModuleExistException {
        if (PatchProxy.proxy(new Object[]{name, module}, this, changeQuickRedirect, false, "addModule(String,BBModule)", new Class[]{String.class, BBModule.class}, Void.TYPE).isSupported) {
            return;
        }

        BBModuleManager.addModule(name, module);
    }

    /**
     * 替换模块
     *
     * @param name   模块名称
     * @param module 模块组件
     */
    @Override
    public void replaceModule(String name, BBModule module) {
        if (PatchProxy.proxy(new Object[]{name, module}, this, changeQuickRedirect, false, "replaceModule(String,BBModule)", new Class[]{String.class, BBModule.class}, Void.TYPE).isSupported) {
            return;
        }

        BBModuleManager.replaceModule(name, module);
    }

    /**
     * 根据模块名称获取模块
     *
     * @param name 模块名称
     * @return IModule模块
     */
    @Override
    public IModule getBaseModule(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "getBaseModule(String)", new Class[]{String.class}, IModule.class);
        if (proxy.isSupported) return (IModule) proxy.result;

        // There is no try/catch here, so lookup exceptions reach the caller whatever the debug
        // flag.
        return BBModuleManager.checkModule(name);
    }

    /**
     * 根据模块名称获取模块组件实现
     * debug模式下找不到模块抛异常
     * release模式下找不到模块打印异常日志，返回null
     *
     * @param name 模块名称
     * @return 模块组件实现，找不到返回null
     */
    @Override
    public Object getModule(String name) throws ModuleUnRegisterException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "getModule(String)", new Class[]{String.class}, Object.class);
        if (proxy.isSupported) return proxy.result;

        // Example: in a release build with nothing registered under "pay", the exception is
        // printed and the method falls through to return null; with debug on, the same call
        // rethrows.
        try {
            IModule iModule = BBModuleManager.checkModule(name);
            // A null entry without an exception also leads to the null return below.
            if (iModule != null) {
                // For a BBModule this is getIModuleImpl, which may create the implementation on
                // first use.
                return iModule.getIModuleImpl();
            }
        } catch (ModuleUnRegisterException exception) {
            if (BBHelper.isDebug()) {
                throw exception;
            } else {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 根据模块名称获取模块组件实现
     * debug模式下找不到模块抛异常
     * release模式下找不到模块打印异常日志，返回null
     *
     * @param name 模块名称
     * @return 模块组件实现，找不到返回null
     */
    @Override
    public <T> T getModule(String name, Class<T> clazz) throws ModuleUnRegisterException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, clazz}, this, changeQuickRedirect, false, "getModule(String,Class)", new Class[]{String.class, Class.class}, Object.class);
        if (proxy.isSupported) return (T) proxy.result;

        try {
            IModule iModule = BBModuleManager.checkModule(name);
            if (iModule != null) {
                // clazz is not consulted, so a wrong type is not caught here.
                return (T) iModule.getIModuleImpl();
            }
        } catch (ModuleUnRegisterException exception) {
            if (BBHelper.isDebug()) {
                throw exception;
            } else {
                exception.printStackTrace();
            }
        }
        // Reached when the entry is null or when the lookup failed outside debug.
        return null;
    }

    /**
     * 检查模块是否注册
     *
     * @param name 模块名称
     * @return true模块已被注册，false模块不存在
     */
    @Override
    public boolean isModuleExist(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "isModuleExist(String)", new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) return ((Boolean) proxy.result).booleanValue();

        // Uses the single-argument getModule, so a registered module whose implementation is null
        // reports false. In debug, a lookup failure propagates as an exception rather than false.
        return getModule(name) != null;
    }

    /**
     * 列出模块化系统中注册的模块
     *
     * @return 模块化系统中注册的模块
     */
    @Override
    public String[] listModules() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "listModules()", new Class[0], String[].class);
        if (proxy.isSupported) return (String[]) proxy.result;

        return BBModuleManager.listModules();
    }

    /**
     * 释放模块
     *
     * @param name 模块名称
     */
    @Override
    public void releaseModule(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "releaseModule(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        BBModuleManager.releaseModule(name);
    }

    /**
     * 释放模块管理容器所有模块
     */
    @Override
    public void releaseAllModule() {

    }

}
