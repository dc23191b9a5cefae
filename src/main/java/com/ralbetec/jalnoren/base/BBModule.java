/*
 * Base for named modules that build their implementation object lazily and keep one per module
 * instance. getIModuleImpl uses double-checked loading: an unlocked read of the volatile field,
 * then the synchronized initService checks again and calls the subclass's getModuleImpl. The class
 * also stores a host channel string and supplies defaults: necessary, not debug, no SDK version
 * map, and a version taken from getVersionCode.
 */
package com.ralbetec.jalnoren.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 功能模块，提供模块基本信息，可实现通用组件接口，封装业务实现
 * 模块获取网关通过模块名称获取
 */
public abstract class BBModule<T> implements IBBModule<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written only inside the synchronized initService; volatile makes the finished object visible
     * to the unlocked read in getIModuleImpl.
     */
    private volatile T module;

    private String hostChannel;

    /**
     * 获取模块单例对象
     * 必须确保线程安全（双重检测、类初始化）
     *
     * @return 模块单例对象
     */
    public abstract T getModuleImpl();

    /**
     * 模块是否必需
     *
     * @return 默认为true
     */
    @Override
    public boolean isNecessary() {
        return true;
    }

    /**
     * 获取实现类对象
     * 必须确保线程安全（双重检测、类初始化）
     *
     * @return 实现类对象
     */
    @Override
    public T getIModuleImpl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getIModuleImpl()", new Class[0], Object.class);
        if (proxy.isSupported) return (T) proxy.result;

        // Fast path that takes no lock once the implementation exists.
        if (module == null) {
            initService();
        }
        return module;
    }

    private synchronized void initService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initService()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A thread that waited on the lock sees the value the first thread set and does not build
        // a second one. If getModuleImpl returns null, the next call tries again.
        if (module != null) {
            return;
        }
        module = getModuleImpl();
    }

    /**
     * 返回模块所依赖宿主提供的SDK实现源及版本号
     */
    public Map<String, String> getSdkVersions() {
        // Null means no SDK versions are declared, so callers get null rather than an empty map.
        return null;
    }

    /**
     * 获取模块版本版本
     *
     * @return 模块版本号
     */
    @Override
    public int getModuleVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getModuleVersion()", new Class[0], Integer.TYPE);
        if (proxy.isSupported) return ((Integer) proxy.result).intValue();

        return getVersionCode();
    }

    /**
     * 模块是否为Debug
     *
     * @return 模块是否为Debug版本
     */
    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getHostChannel() {
        // Null until setHostChannel is called.
        return hostChannel;
    }

    @Override
    public void setHostChannel(String hostChannel) {
        this.hostChannel = hostChannel;
    }
}
