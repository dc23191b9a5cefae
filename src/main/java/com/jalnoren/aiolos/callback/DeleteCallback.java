package com.jalnoren.aiolos.callback;

/**
 * 删除使用时长数据的回调
 */
public interface DeleteCallback extends ClearCallback {

    /**
     * @param result 删除结果
     */
    void onDeleted(long result);

    @Override
    default void onCleared(long result) {
        onDeleted(result);
    }
}
