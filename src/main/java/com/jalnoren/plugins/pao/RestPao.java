package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IRest;

/**
 * Describe：休息插件门面
 */
public class RestPao extends BasePao {

    /**
     * 休息页广告/音频当前播放到的位置，下次进入休息页时从这里继续
     */
    public static int playPosition = 0;

    /**
     * 是否为本次休息第一次加载广告（第一次从 0 开始）
     */
    public static boolean isFirst = true;

    private static IRest getRest() {
        return getPlugin("Rest");
    }

    public static void showRest() {
        IRest rest = getRest();
        if (rest == null) {
            return;
        }
        rest.showRest();
    }

    public static void firstToRest() {
        IRest rest = getRest();
        if (rest == null) {
            return;
        }
        rest.firstToRest();
    }

    /**
     * 没有休息插件时不会处于休息页面
     */
    public static boolean isInRest() {
        IRest rest = getRest();
        if (rest == null) {
            return false;
        }
        return rest.isInRest();
    }

    public static void downloadStory() {
        IRest rest = getRest();
        if (rest == null) {
            return;
        }
        rest.downloadRestStory();
    }
}
