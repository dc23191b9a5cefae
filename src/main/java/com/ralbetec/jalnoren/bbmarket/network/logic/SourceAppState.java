package com.ralbetec.jalnoren.bbmarket.network.logic;

/**
 * 源产品数据请求的状态
 */
public final class SourceAppState {
    /**
     * 是否正在请求
     */
    public volatile boolean requesting;
}
