package com.ralbetec.android.analysis.interfaces;

/**
 * 统计SDK退出（数据提交）完成时由统计模块回调，交给exitAiolos、analyticsTerminate
 */
public interface IEasyExitCallBack {
}
