package com.jalnoren.widget.loading;

/**
 * 加载中视图
 */
public interface BaseLoading {
    void showLoading();

    void hideLoading();
}
