package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.ADMediaBean;

/**
 * 自媒体广告加载与展示回调
 */
public interface IWeMediaCallback {

    void onRequest();

    void onLoad(ADMediaBean adMediaBean);

    void onShow(ADMediaBean adMediaBean);

    void onClick(ADMediaBean adMediaBean);

    void onClose(ADMediaBean adMediaBean);

    void onFail(String msg);
}
