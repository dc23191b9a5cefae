package com.jalnoren.aiolos.callback;

/**
 * 清空使用时长表的回调
 */
public interface ClearCallback {

    /**
     * @param result 删除结果
     */
    void onCleared(long result);
}
