package com.jalnoren.plugins.pao;

import com.jalnoren.bean.WeMediaData;
import com.jalnoren.plugins.interfaces.IShutdown;

/**
 * Describe：退出（关机）插件门面
 */
public class ShutdownPao extends BasePao {

    private static IShutdown getShutdown() {
        return getPlugin("Shutdown");
    }

    public static void showExitGameDialog() {
        IShutdown shutdown = getShutdown();
        if (shutdown == null) {
            return;
        }
        shutdown.showExitGameDialog();
    }

    public static void exitGameForSuperApp() {
        IShutdown shutdown = getShutdown();
        if (shutdown == null) {
            return;
        }
        shutdown.exitGameForSuperApp();
    }

    public static void setExitGameAnalysis(int type, String analysisId, String secondParam, String thirdParam) {
        IShutdown shutdown = getShutdown();
        if (shutdown == null) {
            return;
        }
        shutdown.setExitGameAnalysis(type, analysisId, secondParam, thirdParam);
    }

    public static void weMediaNext(WeMediaData weMediaData) {
        IShutdown shutdown = getShutdown();
        if (shutdown == null) {
            return;
        }
        shutdown.weMediaNext(weMediaData);
    }
}
