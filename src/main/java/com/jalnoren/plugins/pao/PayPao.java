package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IPayView;

/**
 * Describe：支付门面，经支付界面插件（PayView）完成
 */
public class PayPao extends BasePao {

    /**
     * 是否存在支付界面插件
     */
    public static boolean hasPayViewPlugin2() {
        return PayViewPao.getInstance() != null;
    }

    /**
     * 拉取商品数据，没有支付界面插件时不回调
     */
    public static void getSkuDetail(IPayView.CallBack callBack, boolean isGameCallback) {
        IPayView payView = PayViewPao.getInstance();
        if (payView == null) {
            return;
        }
        payView.getSkuDetail(callBack, isGameCallback);
    }
}
