/*
 * Builds a rest debug page with two buttons and two switches and adds it to DebugSystemManager;
 * PluginRest.afterSDKInit triggers this through register. One button logs every
 * "matrix_Rest_Story_Audio" config entry, and the other requests recommended story data. Each
 * switch is backed by a static field loaded from SpUtil when the class initialises and written
 * back on every change, so its state survives restarts.
 */
package com.jalnoren.plugin.rest;

import com.jalnoren.plugin.rest.bean.StoryAudioBean;
import com.jalnoren.plugin.rest.manager.RecommendStoryManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch;

import java.util.List;

public class RestDebugManager {

    /**
     * Read once at class initialisation; afterwards the field, not SpUtil, is the source for the
     * switch display.
     */
    private static boolean shortAudioTestOn = SpUtil.getBoolean(RestConstants.TEST_SHORT_AUDIO_KEY, false);

    /**
     * Stored under TEST_STORY_CLOSE_KEY, default false.
     */
    private static boolean storyAudioSwitchOn = SpUtil.getBoolean(RestConstants.TEST_STORY_CLOSE_KEY, false);

    public static void register() {
        buildDebugPage();
    }

    private static void buildDebugPage() {
        PageWidgetGroup pageWidgetGroup = new PageWidgetGroup("休息页调试", "PluginDebugSystem 权限调试、路由调试") {
            @Override
            public void init() {
                addWidget(new WidgetButton("获取故事推荐数据") {
                    @Override
                    public void onClick() {
                        // Reads all entries of this config key as StoryAudioBean and only logs
                        // them as JSON; no state changes.
                        List<StoryAudioBean> audioList = ConfigManager.getInstance().getAllConfig("matrix_Rest_Story_Audio", StoryAudioBean.class);
                        LogUtil.e("RecommendStoryManager", "audioList:" + JsonUtil.toJson(audioList));
                    }
                }).addWidget(new WidgetButton("请求下载地址") {
                    @Override
                    public void onClick() {
                        RecommendStoryManager.INSTANCE.initRecommendStoryData();
                    }
                });

                addWidget(new WidgetSwitch("短音频测试开关") {
                    @Override
                    public boolean getValue() {
                        // Returns the in-memory value instead of reading SpUtil again.
                        return shortAudioTestOn;
                    }

                    @Override
                    public void changeSwitch(boolean isOpen) {
                        // The field is updated before it is persisted, so getValue reflects the
                        // change even before the write finishes.
                        shortAudioTestOn = isOpen;
                        SpUtil.putBoolean(RestConstants.TEST_SHORT_AUDIO_KEY, shortAudioTestOn);
                    }
                });

                addWidget(new WidgetSwitch("故事音频开关") {
                    @Override
                    public boolean getValue() {
                        return storyAudioSwitchOn;
                    }

                    @Override
                    public void changeSwitch(boolean isOpen) {
                        storyAudioSwitchOn = isOpen;
                        SpUtil.putBoolean(RestConstants.TEST_STORY_CLOSE_KEY, storyAudioSwitchOn);
                    }
                });
            }
        };
        // A new page object is added on each call, so calling register twice adds two pages.
        DebugSystemManager.getInstance().addPage(pageWidgetGroup);
    }
}
