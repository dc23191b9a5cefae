package com.ralbetec.jalnoren.engine.template;

import android.content.Context;

/**
 * 游戏引擎：创建引擎渲染View，并把 Java 层的回调发给游戏层
 */
public interface IEngine {
    BaseEngineView createEngineView(Context context);

    void gameCallback(String type);

    void gameCallback(String type, String result);

    void gameCallback(String type, String jsFunction, String data);

    /**
     * 统一封装的 Action 回调（json）
     */
    void commonGameCallback(String data);
}
