/*
 * Home-page widget wrapper that creates one EventEntranceManager2 the first time initWidget runs
 * and returns it from getWidget; getWidget returns null until initWidget has been called.
 */
package com.jalnoren.plugin.evententrance.ui;

import com.jalnoren.homepage.HomePageWidgetWrapper;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.evententrance.manager.EventEntranceManager2;

/**
 * @desc 管理事件入口
 */
public class EventEntranceWidget extends HomePageWidgetWrapper {

    public void initWidget() {
        if (widget == null) {
            widget = new EventEntranceManager2();
        }
    }

    private EventEntranceManager2 widget;

    @Override
    public IHomePageWidget getWidget() {
        return widget;
    }
}
