package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.DiscountCouponBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 优惠券查询、兑换的回调，各接口返回的都是优惠券列表数据
 */
public interface IDiscountCouponCallBack extends ICallBack {

    void onSuccess(DiscountCouponBean data);
}
