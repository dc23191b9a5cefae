package com.jalnoren.plugins.pao;

import com.ralbetec.jalnoren.baseservice.AppModuleManager;

/**
 * 插件门面基类，按名称获取插件
 */
public class BasePao {

    /**
     * 获取插件的实现（模块的 getModuleImpl），插件不存在时返回 null（调试包中模块管理会对未注册的名称抛出异常）。
     *
     * @param name 插件名称
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPlugin(String name) {
        return (T) AppModuleManager.get().getModule(name);
    }
}
