package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IDueros;

/**
 * Describe：小度（DuerOS）插件门面
 */
public class DuerosPao extends BasePao {

    /**
     * 通过小度技能打开应用
     */
    public static void clickAppWithDueros(String botId) {
        IDueros dueros = getPlugin(AppModuleName.Dueros);
        if (dueros == null) {
            return;
        }
        dueros.clickAppWithDueros(botId);
    }
}
