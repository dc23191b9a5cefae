/*
 * Orders coupons by the wrapped value comparator and, when values tie, by end date with the
 * earliest first.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 优惠金额按照高->低排序，如果优惠金额一样，按照截至日期从近到远排序
 */
public final class VoucherAmountThenEndDateComparator implements Comparator<DiscountCouponResultBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as a general comparator, though the constructor only accepts a
     * VoucherAmountComparator.
     */
    public final Comparator<DiscountCouponResultBean> comparator;

    public VoucherAmountThenEndDateComparator(VoucherAmountComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public  int compare(DiscountCouponResultBean o1, DiscountCouponResultBean o2) {
        // A loaded patch may supply the whole comparison, whose result is unboxed and returned
        // directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1,o2},VoucherAmountThenEndDateComparator.this,changeQuickRedirect, false, "compare(Object,Object)", new Class[]{Object.class, Object.class}, int.class);
        if(proxy.isSupported){
            return (int) proxy.result;
        }
        int compare = comparator.compare(o1, o2);
        if (compare == 0) {
            long endDate1 = o1.getEndDate();
            long endDate2 = o2.getEndDate();
            // Example: two coupons worth 10 ending at 100 and 200 give a negative result, so the
            // one ending at 100 comes first.
            return ComparisonsKt.compareValues(endDate1, endDate2);
        }
        return compare;
    }

}
