package com.ralbetec.jalnoren.engine.template;

/**
 * 游戏层 commonAction 消息（{action, params, callbackName}）的处理
 */
public interface ICommonActionHandler {
    /**
     * @return 返回给游戏层的结果，null 表示未处理
     */
    String action(String action, String params, String callbackName);
}
