package com.jalnoren.aiolos.callback;

/**
 * 数据库后台初始化完成的监听
 */
public interface DatabaseReadyListener {

    void onReady();
}
