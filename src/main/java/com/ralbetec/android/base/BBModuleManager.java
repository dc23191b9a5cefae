package com.ralbetec.android.base;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 模块管理器：按名称登记、替换、查询和释放模块，并持有应用上下文
 */
public class BBModuleManager {

    private static final Map<String, IModule> sModules = new LinkedHashMap<>();

    private static Context sContext;

    private static boolean sDebug;

    /**
     * Application.attachBaseContext 中调用，使模块在 onCreate 之前即可取得上下文
     */
    public static void initAttachBaseContext(Context context) {
        sContext = context;
    }

    public static void init(Context context) {
        sContext = context;
    }

    public static void init(Context context, boolean isDebug) {
        sContext = context;
        sDebug = isDebug;
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /**
     * 注册模块
     *
     * @throws ModuleExistException 名称已被登记
     */
    public static void addModule(String name, IModule module) throws ModuleExistException {
        synchronized (sModules) {
            if (sModules.containsKey(name)) {
                throw new ModuleExistException(name);
            }
            sModules.put(name, module);
        }
    }

    /**
     * 替换模块，名称未登记时直接登记
     */
    public static void replaceModule(String name, IModule module) {
        synchronized (sModules) {
            sModules.put(name, module);
        }
    }

    /**
     * 根据名称获取模块
     * 调试模式下模块未注册抛 ModuleUnRegisterException，否则返回 null
     */
    public static IModule checkModule(String name) {
        IModule module;
        synchronized (sModules) {
            module = sModules.get(name);
        }
        if (module == null && sDebug) {
            throw new ModuleUnRegisterException(name);
        }
        return module;
    }

    /**
     * @return 已登记的模块名称，按登记顺序
     */
    public static String[] listModules() {
        synchronized (sModules) {
            return sModules.keySet().toArray(new String[0]);
        }
    }

    /**
     * 注销模块并调用其 release
     */
    public static void releaseModule(String name) {
        IModule module;
        synchronized (sModules) {
            module = sModules.remove(name);
        }
        if (module != null) {
            module.release();
        }
    }
}
