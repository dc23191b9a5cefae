package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IVouchersCallBack;

/**
 * 优惠券的兑换、查询、领取
 */
public interface IDiscountCoupon {

    void exchangeVoucher(String voucher, IDiscountCouponCallBack discountCouponCallBack);

    void getVoucher(long uid, IDiscountCouponCallBack discountCouponCallBack);

    void vipVoucherList(long uid, int vipId, IDiscountCouponCallBack discountCouponCallBack);

    void getVoucherResultList(IDiscountCouponCallBack discountCouponCallBack);

    void getProductVoucherList(String productId, IDiscountCouponCallBack discountCouponCallBack);

    void getSuperVIPVoucherList(IDiscountCouponCallBack discountCouponCallBack);

    void getSuperVIPGoodsVoucherList(IDiscountCouponCallBack discountCouponCallBack);

    void getVouchers(String voucherIds, IVouchersCallBack iVouchersCallBack);

    void getUserVoucherInfoList(String id, IDiscountCouponCallBack couponCallBack);
}
