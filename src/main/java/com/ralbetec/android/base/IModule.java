package com.ralbetec.android.base;

/**
 * 模块接口：BBModuleManager 以模块名称登记的组件，对外提供模块信息及实现对象
 *
 * @param <T> 模块实现类型
 */
public interface IModule<T> {

    /**
     * @return 模块实现对象
     */
    T getIModuleImpl();

    /**
     * @return 模块名称，即登记到 BBModuleManager 时使用的名称
     */
    String getModuleName();

    /**
     * @return 模块版本号
     */
    int getModuleVersion();

    /**
     * @return 依赖的模块名称
     */
    String[] listDependencies();

    /**
     * @return 模块描述
     */
    String desc();

    boolean isDebug();

    /**
     * @return 模块是否必需
     */
    boolean isNecessary();

    String getHostChannel();

    void setHostChannel(String hostChannel);

    /**
     * 释放模块持有的资源，模块从 BBModuleManager 释放时调用
     */
    void release();
}
