package com.jalnoren.aiolos.interfaces;

/**
 * 创建新会话时的回调
 */
public interface ICreateNewSessionIdCallback {

    void createNewSessionId(String sessionId);
}
