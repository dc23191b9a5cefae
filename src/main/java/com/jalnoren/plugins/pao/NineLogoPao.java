package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.INineLogo;

/**
 * Describe：九宫格 Logo 插件门面
 */
public class NineLogoPao extends BasePao {

    /**
     * 返回键是否由九宫格 Logo 处理，没有该插件时不处理
     */
    public static boolean isBackPressed() {
        INineLogo nineLogo = getPlugin(AppModuleName.NineLogo);
        if (nineLogo == null) {
            return false;
        }
        return nineLogo.isBackPressed();
    }
}
