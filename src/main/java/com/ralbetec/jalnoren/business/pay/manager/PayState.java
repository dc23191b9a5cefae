/*
 * Process-wide static payment state with no logic: a result listener, an in-progress flag, an int
 * mode, coupon info and the chosen pay method.
 */
package com.ralbetec.jalnoren.business.pay.manager;

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener;

public final class PayState {
    public static IBasePayResultListener resultListener;
    public static boolean inProgress;
    public static int payMode;
    public static DiscountCouponResultBean couponInfo;
    public static PayMethodData payMethod;
}
