package com.ralbetec.jalnoren.baseservice.homepage;

import android.os.Bundle;

import java.util.Map;

/**
 * 首页展示监听，由首页（主界面）实现，HomePageShowManager 在首页弹窗链结束后回调
 */
public interface OnHomePageShowListener {
    /**
     * 首页弹窗链的初始数据，null 表示没有额外数据
     *
     * @param isFirstShow 是否为第一次展示首页
     */
    default Map<String, Object> getHomePageShowParams(boolean isFirstShow) {
        return null;
    }

    /**
     * 展示首页
     *
     * @param isFirstShow 是否为第一次展示首页
     * @param bundle      首页页面启动时的 extras
     * @return 是否已展示，false 时下次仍算作第一次展示
     */
    boolean showHomePage(boolean isFirstShow, Bundle bundle);

    /**
     * 是否自动分发首页展示事件（游戏启动时）
     */
    default boolean autoDispatchHomePageShowEvent() {
        return true;
    }
}
