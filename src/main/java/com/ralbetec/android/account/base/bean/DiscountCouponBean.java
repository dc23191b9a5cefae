package com.ralbetec.android.account.base.bean;

import java.util.List;

/**
 * 优惠券接口的数据：优惠券列表
 */
public class DiscountCouponBean {
    private List<DiscountCouponResultBean> voucherList;

    public List<DiscountCouponResultBean> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<DiscountCouponResultBean> voucherList) {
        this.voucherList = voucherList;
    }
}
