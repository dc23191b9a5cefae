package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IBox;

/**
 * Describe：本地百宝箱插件门面
 */
public class BoxPao extends BasePao {

    private static IBox getBox() {
        return getPlugin(AppModuleName.Box);
    }

    /**
     * 是否开启本地百宝箱，没有百宝箱插件时不开启
     */
    public static boolean isOpenLocalBox() {
        IBox box = getBox();
        if (box == null) {
            return false;
        }
        return box.isOpenLocalBox();
    }

    public static void openLocalBox() {
        IBox box = getBox();
        if (box == null) {
            return;
        }
        box.openLocalBox();
    }

    public static void updateBlackListWithLittleTrain(String data) {
        IBox box = getBox();
        if (box == null) {
            return;
        }
        box.updateBlackListWithLittleTrain(data);
    }
}
