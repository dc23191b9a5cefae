package com.jalnoren.aiolos.callback;

/**
 * 单条写入使用时长数据的结果回调
 */
public interface SingleUploadCallback {

    void onSuccess();

    void onFailure();
}
