package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IMagicView;

/**
 * Describe：欢迎页（MagicView）插件门面
 */
public class MagicViewPao extends BasePao {

    /**
     * 展示空间不足页面
     */
    public static void openInsufficientSpaceActivity() {
        IMagicView magicView = getPlugin(AppModuleName.MagicView);
        if (magicView == null) {
            return;
        }
        magicView.openInsufficientSpaceActivity();
    }
}
