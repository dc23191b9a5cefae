package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.jalnoren.pay.ExitCallback;
import com.ralbetec.jalnoren.pay.ISuccessCallback;

/**
 * 支付实现的基类：只有 pay 必须由渠道实现；没有退出流程、页面回调或商品消耗的渠道沿用这里的处理
 */
public abstract class AbstractPay implements IPay {

    @Override
    public void exitApp(Activity activity, ExitCallback callback) {
        LogUtil.i(getClass().getSimpleName() + " exitApp: no exit flow for this channel");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i(getClass().getSimpleName() + " onActivityResult requestCode:" + requestCode + " not handled by this channel");
    }

    @Override
    public void consumeProduct(ISuccessCallback<RestorePayResultBean> callback) {
        if (callback != null) {
            callback.onFail(new UnsupportedOperationException(getClass().getSimpleName() + " has no products to consume"));
        }
    }
}
