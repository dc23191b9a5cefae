package com.ralbetec.jalnoren.baseservice.interfaces;

/**
 * Description: 刘海区域变化监听
 */
public interface INotchChangeListener {
    /**
     * 刘海区域（屏幕四边需要避让的距离）更新
     */
    void onNotchUpdate(int left, int top, int right, int bottom);
}
