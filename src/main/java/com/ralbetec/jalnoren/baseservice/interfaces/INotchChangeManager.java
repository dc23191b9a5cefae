package com.ralbetec.jalnoren.baseservice.interfaces;

/**
 * Description: 持有刘海区域并通知监听者的页面
 */
public interface INotchChangeManager {
    void addNotchUpdateListener(INotchChangeListener listener);

    void removeNotchUpdateListener(INotchChangeListener listener);
}
