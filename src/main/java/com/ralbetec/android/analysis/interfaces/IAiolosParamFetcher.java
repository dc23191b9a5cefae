package com.ralbetec.android.analysis.interfaces;

/**
 * 由Sharjah统计模块回调以取得Aiolos参数，交给setAiolosParamFetcher
 */
public interface IAiolosParamFetcher {
}
