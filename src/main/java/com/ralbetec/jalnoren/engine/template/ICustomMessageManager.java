package com.ralbetec.jalnoren.engine.template;

/**
 * 游戏层自定义消息（非 gameStatus / openProtocol / commonAction）的分发
 */
public interface ICustomMessageManager {
    String dispatchMessage(String key, String value);
}
