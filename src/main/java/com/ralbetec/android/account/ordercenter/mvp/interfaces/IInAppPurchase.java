package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;

/**
 * 应用内购买：已有商品、下单
 */
public interface IInAppPurchase {

    void getInAppGoods(IGetInAppGoodsCallback callback);

    void createInAppGoodsOrder(int channelId, int comboId, String skuId, ICreateOrderCallBack callBack);
}
