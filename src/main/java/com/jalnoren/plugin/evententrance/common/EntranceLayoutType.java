/*
 * Picks one of four entrance layout codes from screen orientation and app build flavour, with two
 * shortcut checks built on it.
 */
package com.jalnoren.plugin.evententrance.common;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;

/**
 * Describe: 入口布局类型管理
 */
public class EntranceLayoutType {

    /**
     * 默认布局类型
     */
    public final static int TYPE_DEFAULT = 1;

    /**
     * 国内渠道横屏布局
     */
    public final static int TYPE_DOMESTIC_LANDSCAPE = 2;

    /**
     * 海外渠道竖屏布局
     */
    public final static int TYPE_INTERNATIONAL_PORTRAIT = 3;

    /**
     * 海外渠道横屏布局
     */
    public final static int TYPE_INTERNATIONAL_LANDSCAPE = 4;

    /**
     * 获取布局类型
     *
     * @return 布局类型
     */
    public static int getLayoutType() {
        // International apps split by orientation alone: landscape gives 4, portrait 3. Other apps
        // get 2 only in landscape and when isDomesticChannelInternationalApp is false; every
        // remaining case, such as any portrait non-international app, falls to 1.
        if (!App.get().isScreenVertical && ApkUtil.isInternationalApp()) {
            return TYPE_INTERNATIONAL_LANDSCAPE;
        } else if (App.get().isScreenVertical && ApkUtil.isInternationalApp()) {
            return TYPE_INTERNATIONAL_PORTRAIT;
        } else if (!App.get().isScreenVertical && !ApkUtil.isInternationalApp() && !ApkUtil.isDomesticChannelInternationalApp()) {
            return TYPE_DOMESTIC_LANDSCAPE;
        } else {
            return TYPE_DEFAULT;
        }
    }

    /**
     * 是否是默认布局类型
     *
     * @return 是否是默认布局类型
     */
    public static boolean isDefaultLayout() {
        return getLayoutType() == TYPE_DEFAULT;
    }

    /**
     * 是否是国内渠道横屏布局类型
     *
     * @return 是否是国内渠道横屏布局类型
     */
    public static boolean isDomesticLandscape() {
        return getLayoutType() == TYPE_DOMESTIC_LANDSCAPE;
    }
}
