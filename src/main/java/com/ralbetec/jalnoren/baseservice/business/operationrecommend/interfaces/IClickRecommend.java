package com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces;

/**
 * 点击运营推荐后的结果回调
 */
public interface IClickRecommend {
    /**
     * 打开网页
     */
    void openWebView();

    /**
     * 打开小程序
     */
    void openMinProgram();

    /**
     * 跳转小程序失败，展示了二维码弹窗
     */
    void openQRCodeDialog(String configId);

    /**
     * 二维码弹窗关闭
     */
    void closeQRCodeDialog();

    /**
     * 跳转失败（如未安装微信）
     */
    void error();
}
