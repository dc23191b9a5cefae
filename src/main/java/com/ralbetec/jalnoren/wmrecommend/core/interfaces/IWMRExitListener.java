package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

/**
 * 退出时数据上报完成的回调
 */
public interface IWMRExitListener {

    void onExit();
}
