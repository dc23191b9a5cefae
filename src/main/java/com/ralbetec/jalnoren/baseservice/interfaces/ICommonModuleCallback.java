package com.ralbetec.jalnoren.baseservice.interfaces;

/**
 * Description: 通用组件回调，决定通用组件标识下的组件是否加载
 */
public interface ICommonModuleCallback {
    /**
     * @param moduleName 组件名称
     * @return 是否加载该组件
     */
    boolean isModuleEnable(String moduleName);
}
