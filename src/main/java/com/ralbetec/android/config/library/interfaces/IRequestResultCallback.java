package com.ralbetec.android.config.library.interfaces;

import com.ralbetec.android.config.library.bean.RequestResultParam;

/**
 * 配置加载结果监听（初始化及各分类的加载结果）
 */
public interface IRequestResultCallback {
    void handle(RequestResultParam param);
}
