package com.ralbetec.jalnoren.pay;

/**
 * 华为购买结果回调
 */
public interface IHuaweiBuyResultCallback {
    void onCancel();

    void onSuccess(String inAppPurchaseDataStr, String inAppDataSignature);

    void onFail(int errorCode);

    void onProductOwned();

    void onReturn(String productId);
}
