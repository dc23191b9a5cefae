package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IScenePause;

/**
 * Describe：游戏暂停场景插件门面
 */
public class ScenePausePao extends BasePao {

    public static void showPauseScene() {
        IScenePause scenePause = getPlugin(AppModuleName.ScenePause);
        if (scenePause == null) {
            return;
        }
        scenePause.showPauseScene();
    }
}
