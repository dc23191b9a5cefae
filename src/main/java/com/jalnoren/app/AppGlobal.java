package com.jalnoren.app;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

/**
 * 全局状态
 */
public class AppGlobal {
    private static final String KEY_VERIFY_FOR_OPEN_MARKET = "VERIFY_FOR_OPEN_MARKET";

    /**
     * Main 是否已创建
     */
    public static boolean hasMain = false;
    /**
     * 是否预加载引擎：启动流程中 MainActivity 步骤提前到 PRE_MAIN
     */
    public static boolean preLoadEngine = false;
    /**
     * 本次启动不展示开屏广告（scheme 启动带参数时）
     */
    public static boolean isSplashNoAd = false;
    /**
     * 用户是否付费过
     */
    public static boolean isHasBeenPaid = false;

    private static boolean verifyForOpenMarket = false;

    /**
     * 是否支持支付：支付界面组件已加载
     */
    public static boolean isSupportPay() {
        return AppModuleManager.get().contain("PayView");
    }

    /**
     * 打开应用市场前是否需要家长验证
     */
    public static boolean isVerifyForOpenMarket() {
        return verifyForOpenMarket;
    }

    public static void setVerifyForOpenMarket(boolean verify) {
        verifyForOpenMarket = verify;
        SpUtil.putBoolean(KEY_VERIFY_FOR_OPEN_MARKET, verify);
    }

    public static void initVerifyForOpenMarketData() {
        verifyForOpenMarket = SpUtil.getBoolean(KEY_VERIFY_FOR_OPEN_MARKET, false);
    }
}
