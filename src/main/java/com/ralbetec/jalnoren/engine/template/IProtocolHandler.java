package com.ralbetec.jalnoren.engine.template;

/**
 * 游戏层 openProtocol 消息（路由）处理
 */
public interface IProtocolHandler {
    String dispatchProtocol(String protocol);
}
