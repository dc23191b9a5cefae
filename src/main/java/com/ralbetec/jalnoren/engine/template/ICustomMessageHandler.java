package com.ralbetec.jalnoren.engine.template;

/**
 * 某个自定义消息 key 的处理
 */
public interface ICustomMessageHandler {
    /**
     * @return 返回给游戏层的结果
     */
    String dispatchMessage(String data);
}
