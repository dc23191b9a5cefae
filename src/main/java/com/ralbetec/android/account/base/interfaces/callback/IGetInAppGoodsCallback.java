package com.ralbetec.android.account.base.interfaces.callback;

import com.ralbetec.android.account.base.bean.InAppGoodsInfo;

import java.util.List;

/**
 * 获取用户已有的内购商品（权益）的回调
 */
public interface IGetInAppGoodsCallback extends ICallBack {

    void onGetInAppGoodsSuccess(List<InAppGoodsInfo> inAppGoodsInfoList);
}
