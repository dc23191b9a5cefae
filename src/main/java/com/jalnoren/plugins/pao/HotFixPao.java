package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IHotFix;

/**
 * Describe：热修复插件门面
 */
public class HotFixPao extends BasePao {

    /**
     * 游戏补丁路径，没有热修复插件时为 null
     *
     * @param type 补丁类型（2 或 3）
     */
    public static String getGamePatchPath(int type) {
        IHotFix hotFix = getPlugin(AppModuleName.HotFix);
        if (hotFix == null) {
            return null;
        }
        return hotFix.getGamePatchPath(type);
    }
}
