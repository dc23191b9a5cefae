package com.ralbetec.jalnoren.bbmsa.interfaces;

/**
 * OAID获取结束后回调该接口
 */
public interface OnAppIdsUpdater {
    /**
     * @param ids OAID 结果
     */
    void onIdsValid(String ids);
}
