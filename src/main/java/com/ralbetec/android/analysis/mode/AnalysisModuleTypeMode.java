package com.ralbetec.android.analysis.mode;

/**
 * 一个事件要发往的统计模块
 */
public enum AnalysisModuleTypeMode {
    AIOLOS,
    SHARJAH,
    UMENG
}
