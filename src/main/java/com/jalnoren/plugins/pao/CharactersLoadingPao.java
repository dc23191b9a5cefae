package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;

/**
 * Describe：角色加载页插件门面
 */
public class CharactersLoadingPao extends BasePao {

    /**
     * 是否存在角色加载页插件（存在时由它提供启动页面）
     */
    public static boolean isExistCharactersLoadingPlugin() {
        return getPlugin(AppModuleName.CharactersLoading) != null;
    }
}
