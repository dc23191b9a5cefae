package com.jalnoren.aiolos.interfaces;

/**
 * 退出统计完成的监听
 */
public interface IOnExitListener {

    void onExit();
}
