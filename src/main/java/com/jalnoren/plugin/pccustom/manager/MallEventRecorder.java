/*
 * Records the mall entry's two analytics events, opened and shown, by passing a fixed event ID
 * string to AnalysisManager.recordEvent; each static method makes one call and keeps no state.
 */
package com.jalnoren.plugin.pccustom.manager;

import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * 奇妙商城相关事件记录器
 */
public class MallEventRecorder {

    /**
     * 事件ID：奇妙商城入口被点击
     */
    private static final String MALL_OPENED_EVENT = "BE2C336EE_39D5_EAAB_A25D_ADBBC3ECAFB7";

    /**
     * 事件ID：奇妙商城入口可用
     */
    private static final String MALL_ENABLED_EVENT = "NAD916CC4_900C_95CC_7759_84E71C4BF287";

    /**
     * 记录奇妙商城入口的点击
     */
    public static void recordMallOpened() {
        AnalysisManager.recordEvent(MALL_OPENED_EVENT);
    }

    /**
     * 记录奇妙商城入口展示
     */
    public static void recordMallEnabled() {
        AnalysisManager.recordEvent(MALL_ENABLED_EVENT);
    }
}
