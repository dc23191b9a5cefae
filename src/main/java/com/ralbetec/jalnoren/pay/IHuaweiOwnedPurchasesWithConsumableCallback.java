package com.ralbetec.jalnoren.pay;

import com.ralbetec.jalnoren.pay.internal.IResultCallback;

/**
 * 华为已购消耗型商品的补单回调
 */
public interface IHuaweiOwnedPurchasesWithConsumableCallback {
    void deliverProduct(String productId, String purchaseToken, String inAppPurchaseDataStr, String inAppPurchaseDataSignature, IResultCallback<Boolean> resultCallback);

    void isDelivered(String purchaseToken, String inAppPurchaseDataStr, IResultCallback<Boolean> resultCallback);

    void onFail(Exception exception);

    void onNoConsumable();

    void onSuccess();
}
