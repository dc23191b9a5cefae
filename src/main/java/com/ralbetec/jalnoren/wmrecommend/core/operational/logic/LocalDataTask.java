package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

/**
 * 一个位置的在线数据处理（OperationalCommonBos 按位置ID各建一个）
 */
public final class LocalDataTask extends OnlineRecommendsProcessor {
    public String pageCode;
}
