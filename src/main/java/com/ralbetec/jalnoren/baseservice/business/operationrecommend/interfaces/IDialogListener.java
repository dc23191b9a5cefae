package com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;

/**
 * 推荐广告弹窗回调
 */
public interface IDialogListener {
    void show(OperationRecommendBean bean);

    void showError();

    /**
     * @param isJump 弹窗关闭时是否跳转了
     */
    void close(boolean isJump);
}
