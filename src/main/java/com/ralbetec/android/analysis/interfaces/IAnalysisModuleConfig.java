package com.ralbetec.android.analysis.interfaces;

/**
 * 统计模块的初始化配置
 */
public interface IAnalysisModuleConfig {

    /**
     * 是否在同意隐私协议前预初始化
     */
    boolean isPreInit();
}
