package com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces;

/**
 * 二维码弹窗回调
 */
public interface IShowQrCodeListener {
    void show(String configId);

    void close();
}
