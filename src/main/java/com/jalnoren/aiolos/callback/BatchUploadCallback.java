package com.jalnoren.aiolos.callback;

/**
 * 批量写入使用时长数据的结果回调
 */
public interface BatchUploadCallback {

    /**
     * @param preDataCount         写入前已有的数据条数
     * @param applicationStartTime 应用启动时间
     */
    void onSuccess(int preDataCount, long applicationStartTime);

    void onFailure();
}
