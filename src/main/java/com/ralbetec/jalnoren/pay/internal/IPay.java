package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.jalnoren.pay.ExitCallback;
import com.ralbetec.jalnoren.pay.ISuccessCallback;

import java.util.Map;

/**
 * 支付平台基类：各渠道（微信、支付宝…）的支付实现
 */
public interface IPay {
    /**
     * 调起支付
     *
     * @param params 由 AbstractPayParams.build 得到的支付参数
     */
    void pay(Map<String, Object> params);

    void exitApp(Activity activity, ExitCallback callback);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 消耗渠道已购商品
     */
    void consumeProduct(ISuccessCallback<RestorePayResultBean> callback);
}
