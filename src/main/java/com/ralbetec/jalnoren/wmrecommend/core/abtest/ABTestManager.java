package com.ralbetec.jalnoren.wmrecommend.core.abtest;

/**
 * 自媒体推荐的AB测试管理（单例）
 */
public final class ABTestManager {
    private static final ABTestManager INSTANCE = new ABTestManager();

    public static ABTestManager getInstance() {
        return INSTANCE;
    }
}
