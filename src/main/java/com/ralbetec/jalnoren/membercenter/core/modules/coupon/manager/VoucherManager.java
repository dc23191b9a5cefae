package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager;

import com.ralbetec.jalnoren.membercenter.core.bean.VipBoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The vouchers the pay-success page shows first among its benefit cards (VipBoneBean entries with
 * isCoupon set); the page creates the shared instance on first use.
 */
public final class VoucherManager {
    public static volatile VoucherManager instance;

    public final List<VipBoneBean> coupons = new ArrayList<>();
}
