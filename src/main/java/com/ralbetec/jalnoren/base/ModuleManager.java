/*
 * Static facade over the module system. Every call goes to the ModuleManagerImpl singleton, which
 * passes it on to BBModuleManager. Lookup failures follow the debug flag that
 * BBInitHelper.onApplicationCreate stores in BBHelper: in debug a ModuleUnRegisterException
 * escapes, otherwise it is printed and null comes back. That exception type is unchecked, since
 * these methods call the throwing ModuleManagerImpl methods without declaring it. Each method
 * first lets a Robust patch hook answer if it handles the call.
 */
package com.ralbetec.jalnoren.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.ModuleExistException;

/**
 * 模块管理器，提供模块查询、注册、注销及释放管理功能
 */
public class ModuleManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isDebug() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isDebug()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) return ((Boolean) proxy.result).booleanValue();

        // Reads the same flag that decides whether failed lookups throw or only log.
        return BBHelper.isDebug();
    }

    /**
     * 注册模块
     *
     * @param name   模块名称
     * @param module 模块组件
     * @throws ModuleExistException 模块已存在则抛异常
     */
    public static void addModule(String name, BBModule module) throws ModuleExistException {
        if (PatchProxy.proxy(new Object[]{name, module}, null, changeQuickRedirect, true, "addModule(String,BBModule)", new Class[]{String.class, BBModule.class}, Void.TYPE).isSupported) {
            return;
        }

        // Unlike BBInitHelper.replacePlatformLog, this lets ModuleExistException reach the caller.
        ModuleManagerImpl.get().addModule(name, module);
    }

    /**
     * 替换模块
     *
     * @param name   模块名称
     * @param module 模块组件
     */
    public static void replaceModule(String name, BBModule module) {
        if (PatchProxy.proxy(new Object[]{name, module}, null, changeQuickRedirect, true, "replaceModule(String,BBModule)", new Class[]{String.class, BBModule.class}, Void.TYPE).isSupported) {
            return;
        }

        ModuleManagerImpl.get().replaceModule(name, module);
    }

    /**
     * 根据模块名称获取模块
     *
     * @param name 模块名称
     * @return IModule模块
     */
    public static IModule getBaseModule(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "getBaseModule(String)", new Class[]{String.class}, IModule.class);
        if (proxy.isSupported) return (IModule) proxy.result;

        // Returns the registry entry itself, not its implementation. The delegate has no catch, so
        // a lookup exception reaches the caller in release builds too.
        return ModuleManagerImpl.get().getBaseModule(name);
    }

    /**
     * 根据模块名称获取模块组件实现
     * debug模式下找不到模块抛异常
     * release模式下找不到模块打印异常日志，返回null
     *
     * @param name 模块名称
     * @return 模块组件实现，找不到返回null
     */
    public static Object getModule(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "getModule(String)", new Class[]{String.class}, Object.class);
        if (proxy.isSupported) return proxy.result;

        // Null can also mean the module is registered but its implementation object is null.
        return ModuleManagerImpl.get().getModule(name);
    }

    /**
     * 根据模块名称获取模块组件实现
     * debug模式下找不到模块抛异常
     * release模式下找不到模块打印异常日志，返回null
     *
     * @param name 模块名称
     * @return 模块组件实现，找不到返回null
     */
    public static <T> T getModule(String name, Class<T> clazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, clazz}, null, changeQuickRedirect, true, "getModule(String,Class)", new Class[]{String.class, Class.class}, Object.class);
        if (proxy.isSupported) return (T) proxy.result;

        // Because of erasure the cast to T is not checked inside the delegate, and clazz serves
        // only to fix T. A mismatched type fails with ClassCastException at the caller's
        // assignment.
        return ModuleManagerImpl.get().getModule(name, clazz);
    }

    /**
     * 检查模块是否注册
     *
     * @param name 模块名称
     * @return true模块已被注册，false模块不存在
     */
    public static boolean contain(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "contain(String)", new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) return ((Boolean) proxy.result).booleanValue();

        // Existence is judged by fetching the implementation, so for a BBModule this call can
        // build it through getModuleImpl. Per getModule's contract, in debug an unregistered name
        // throws instead of returning false.
        return ModuleManagerImpl.get().isModuleExist(name);
    }

    /**
     * 列出模块化系统中注册的模块
     *
     * @return 模块化系统中注册的模块
     */
    public static String[] listModules() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "listModules()", new Class[0], String[].class);
        if (proxy.isSupported) return (String[]) proxy.result;

        return ModuleManagerImpl.get().listModules();
    }

    /**
     * 释放模块
     *
     * @param name 模块名称
     */
    public static void releaseModule(String name) {
        if (PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "releaseModule(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        ModuleManagerImpl.get().releaseModule(name);
    }

    /**
     * 释放模块管理容器所有模块
     */
    public static void releaseAllModule() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "releaseAllModule()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ModuleManagerImpl.get().releaseAllModule();
    }

    /**
     * 获取模块服务版本号
     *
     * @return 模块服务版本
     */
    public static String getVersion() {
        // A fixed string, separate from BuildConfig's version fields.
        return "3.1.4";// 版本号
    }
}
