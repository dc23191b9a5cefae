package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 优惠券查询、兑换的回调，T 为各接口返回的数据
 */
public interface IDiscountCouponCallBack<T> extends ICallBack {

    void onSuccess(T data);
}
