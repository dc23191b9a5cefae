package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.WeMediaData;

/**
 * Describe：退出（关机）插件
 */
public interface IShutdown {

    void showExitGameDialog();

    void exitGameForSuperApp();

    void setExitGameAnalysis(int type, String analysisId, String secondParam, String thirdParam);

    void weMediaNext(WeMediaData weMediaData);
}
