/*
 * Registers a debug page whose buttons open each screen of the rate flow and call RateManager's
 * award methods by hand. showDebugPage builds a PageWidgetGroup whose init adds six buttons, then
 * hands the page to DebugSystemManager. Each button runs its action only when clicked, so nothing
 * is launched at registration.
 */
package com.jalnoren.plugin.rate.manager;

import com.jalnoren.plugin.rate.ui.RateActivity;
import com.jalnoren.plugin.rate.ui.RateTipsActivity;
import com.jalnoren.plugin.rate.ui.RewardResultActivity;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;

/**
 * 描述：好评调试页
 */
public class RateDebugPage {

    public static void showDebugPage() {
        // 创建页面
        PageWidgetGroup page = new PageWidgetGroup("评分调试", "评分调试") {
            @Override
            public void init() {
                // 添加组件
                addWidget(new WidgetButton("评分弹窗") {
                    @Override
                    public void onClick() {
                        RateActivity.launch();
                    }
                });
                addWidget(new WidgetButton("优惠券奖励") {
                    @Override
                    public void onClick() {
                        // Opens the reward result over the current activity with 5; the VIP button
                        // below differs only by passing 2.
                        RewardResultActivity.start(BBHelper.getCurActivity(), 5);
                    }
                });
                addWidget(new WidgetButton("VIP奖励") {
                    @Override
                    public void onClick() {
                        RewardResultActivity.start(BBHelper.getCurActivity(), 2);
                    }
                });
                addWidget(new WidgetButton("提示弹窗") {
                    @Override
                    public void onClick() {
                        RateTipsActivity.start(BBHelper.getCurActivity());
                    }
                });
                addWidget(new WidgetButton("领取奖励") {
                    @Override
                    public void onClick() {
                        // This button and the next call RateManager directly rather than opening a
                        // screen; only fetchAward is given the current activity.
                        RateManager.getInstance().fetchAward(BBHelper.getCurActivity());
                    }
                });
                addWidget(new WidgetButton("创建通用数据") {
                    @Override
                    public void onClick() {
                        RateManager.getInstance().createTestAward();
                    }
                });
            }
        };

        // 添加页面
        DebugSystemManager.getInstance().addPage(page);
    }
}
