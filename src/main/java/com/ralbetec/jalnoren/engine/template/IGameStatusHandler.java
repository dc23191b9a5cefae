package com.ralbetec.jalnoren.engine.template;

/**
 * 游戏状态（gameStatus 消息的状态码）处理
 */
public interface IGameStatusHandler {
    void gameStatus(String data);
}
