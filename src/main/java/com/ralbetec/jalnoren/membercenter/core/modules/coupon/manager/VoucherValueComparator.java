/*
 * Sorts coupons from highest to lowest voucher value by comparing the second argument's value
 * against the first's.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 优惠金额按照高->低排序
 */
public final class VoucherValueComparator implements Comparator<DiscountCouponResultBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public  int compare(DiscountCouponResultBean o1, DiscountCouponResultBean o2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1,o2},VoucherValueComparator.this,changeQuickRedirect, false, "compare(Object,Object)", new Class[]{Object.class, Object.class}, int.class);
        if(proxy.isSupported){
            return (int) proxy.result;
        }
        // Example: values 3 and 8 give compareValues(8, 3) > 0, placing 8 before 3; null values
        // compare as smallest, so they end up last.
        return ComparisonsKt.compareValues(o2.getVoucherValue(), o1.getVoucherValue());
    }
}
