package com.ralbetec.android.analysis.interfaces;

/**
 * 统计SDK创建新会话时的回调
 */
public interface ICreateNewSessionIdCallback {

    void createNewSessionId(String sessionId);
}
