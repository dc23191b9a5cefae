package com.ralbetec.jalnoren.pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.ralbetec.jalnoren.pay.internal.IResultCallback;
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean;

import java.util.List;
import java.util.Map;

/**
 * HMS支付的功能：初始化支付环境、以及基于product处理各种业务
 */
public interface IHuaweiPayManager {

    /**
     * 释放资源
     */
    void destroy();

    /**
     * This API is called to check whether the payment environment is ready.
     */
    void queryIsReady(boolean isCheckEnvReady, ISuccessCallback<Boolean> callback);

    /**
     * Called to start a buying session.
     */
    void buy(PriceType priceType, String itemId, String developerPayload, IHuaweiBuyResultCallback callback);

    /**
     * 用于处理订单创建之后，buy接口预期外的回调结果（如进程被杀），调用此接口从华为服务端查询支付结果
     */
    void restorePayInHuaweiWhenKill(String productId, PriceType priceType, IHuaweiBuyResultCallback callback);

    /**
     * This API is called to query product information.
     */
    void obtainProductInfo(PriceType priceType, List<String> itemList, ISuccessCallback<Map<String, ProductInfoForHuawei>> callback);

    /**
     * This API is called to query consumable products purchased by the user.
     */
    void obtainOwnedPurchasesWithConsumable(IHuaweiOwnedPurchasesWithConsumableCallback callback);

    /**
     * This API is called to query non-consumable products purchased by the user.
     */
    void obtainOwnedPurchasesWithNotConsumable(List<String> itemList, ISuccessCallback<Map<String, Pair<String, String>>> callback);

    /**
     * This API is called to restore consumables from the purchase history.
     */
    @Deprecated
    void restoreConsumablePayWithHistory(Activity activity, ISuccessCallback<Pair<List<String>, List<String>>> callback);

    /**
     * This API is called to consume an owned purchase.
     */
    @Deprecated
    void consumeOwnedPurchaseWithNotConsumable(String purchaseToken, ISuccessCallback<Boolean> callback);

    /**
     * 配置用于接收支付结果的Activity
     */
    void setActivity(Activity activity);

    /**
     * 设置公钥
     */
    void setPublicKey(String publicKey);

    /**
     * 在Activity里面的onActivityResult调用，获取Huawei支付回传信息
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 解析developerPayload，得到{@link DeveloperPayloadData}
     */
    DeveloperPayloadData getDeveloperPayloadData(String developerPayload);

    /**
     * 获取错误码文案
     */
    String getErrorMessage(int code);

    /**
     * 注册购买凭证(purchaseToken)监听
     */
    @Deprecated
    void registerPurchaseTokenListener(IResultCallback<List<String>> callback);

    /**
     * 华为订阅专用，获取订阅信息
     */
    void querySubscription(ISuccessCallback<List<SubscriptionBean>> callback);

    /**
     * 订阅专用，查询登陆用户是否订阅
     */
    void obtainOwnedPurchasesWithSubscription(List<String> itemList, ISuccessCallback<Map<String, Boolean>> callback);

    /**
     * 显示华为订阅
     */
    void showSubscription(String subscrptionProduceId);
}
