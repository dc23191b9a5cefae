package com.ralbetec.jalnoren.wmrecommend.core.network.logic;

/**
 * 统计上报的请求状态：同时只上报一次
 */
public final class ReportState {
    public static final ReportState INSTANCE = new ReportState();

    public volatile boolean isReporting;
}
