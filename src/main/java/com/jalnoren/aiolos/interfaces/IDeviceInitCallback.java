package com.jalnoren.aiolos.interfaces;

/**
 * 初始化报道成功的外部通知
 */
public interface IDeviceInitCallback {

    /**
     * @param promoteData 推广数据（DeviceInitData的json），没有时为空字符串
     */
    void onSuccess(String promoteData);
}
