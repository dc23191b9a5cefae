/*
 * Registers the event entrance as an app module and, when its SDK starts, adds a home page widget
 * wrapper. The wrapper builds EventEntranceManager2 on the first request and keeps it in a field,
 * so later requests reuse the same manager.
 */
package com.jalnoren.plugin.evententrance;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.homepage.HomePageWidgetWrapper;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.evententrance.manager.EventEntranceManager2;

public class PluginEventEntrance extends AppModule {

    private EventEntranceManager2 manger;

    public PluginEventEntrance(Context context) {
        super(context);
    }

    @Override
    public void initSDK() {
        super.initSDK();
        addWrapper();
    }

    /**
     * 添加widget到首页
     */
    private void addWrapper() {
        HomePageWidgetWrapper wrapper = new HomePageWidgetWrapper() {
            @Override
            public IHomePageWidget getWidget() {
                if (manger == null) {
                    manger = new EventEntranceManager2();
                }
                // A null root view makes the wrapper hand back no widget; the manager is kept, and
                // the next call checks its root view again rather than building a new one.
                if (manger.getRootView() == null) {
                    return null;
                }
                return manger;
            }
        };
        HomePageManager.getInstance().addWidget(wrapper);
    }

    @Override
    public String getModuleName() {
        return AppModuleName.EventEntrance;
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "活动入口";
    }
}
