package com.ralbetec.android.analysis.interfaces;

/**
 * 统计模块的实现：以analysis_aiolos、analysis_sharjah、analysis_umeng为名登记在BBModuleManager中，
 * 由BBAnalysis.getModuleInfo取得后按具体的统计接口调用
 */
public interface IBBAnalysis {
}
