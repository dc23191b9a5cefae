/*
 * Records a navigation-click analytics event, passing the given launch id to the shared
 * AiolosAnalysisManager under the fixed event id PC_NAVIGATION_CLICK.
 */
package com.ralbetec.jalnoren.pc.main.manager;

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

/**
 * 数据统计管理
 */
public class MainAnalyticsManager {
    public static final String PC_NAVIGATION_CLICK = "4bba5549-2188-4d74-b1e7-2292e72e3ad9";

    public static void sendNavigationClick(String launchId) {
        AiolosAnalysisManager.getInstance().recordEvent(PC_NAVIGATION_CLICK, launchId);
    }
}
