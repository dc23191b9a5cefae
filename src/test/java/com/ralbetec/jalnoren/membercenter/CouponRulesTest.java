package com.ralbetec.jalnoren.membercenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus;

import org.junit.Test;

/** Job 40's coupon rules: when a coupon counts as expired, expiring soon, usable or sold out. */
public class CouponRulesTest {
    private static final long DAY = 24L * 3600 * 1000;

    private static DiscountCouponResultBean coupon(int status, long endDate, int noticeDays) {
        DiscountCouponResultBean bean = new DiscountCouponResultBean();
        bean.setStatus(status);
        bean.setEndDate(endDate);
        bean.setExpireNoticeDay(noticeDays);
        return bean;
    }

    @Test
    public void expiryByStatusOrEndTime() {
        long now = System.currentTimeMillis();
        assertTrue(CouponStatus.INSTANCE.isExpired(coupon(CouponStatus.Overdue, now + DAY, 0), now, now + DAY));
        assertTrue(CouponStatus.INSTANCE.isExpired(coupon(CouponStatus.Unused, now - 1, 0), now, now - 1));
        assertFalse(CouponStatus.INSTANCE.isExpired(coupon(CouponStatus.Unused, now + DAY, 0), now, now + DAY));
        assertTrue(CouponStatus.INSTANCE.isWaitEffect(now, now + 1));
        assertFalse(CouponStatus.INSTANCE.isWaitEffect(now, now));
    }

    @Test
    public void expiringSoonNoticeOnlyForUnusedCouponsInsideTheWindow() {
        long now = System.currentTimeMillis();
        assertTrue(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Unused, now + DAY, 3)));
        assertTrue(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Normal, now + DAY, 3)));
        assertFalse(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Unused, now + 5 * DAY, 3)));
        assertFalse(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Unused, now - 1000, 3)));
        assertFalse(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Used, now + DAY, 3)));
        assertFalse(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Unused, now + DAY, 0)));
    }

    @Test
    public void soldOutOnlyWhenUnclaimedWithNoneLeft() {
        DiscountCouponResultBean bean = coupon(CouponStatus.NotClaimed, 0, 0);
        bean.setLeftCount(0);
        assertTrue(CouponStatus.INSTANCE.isLootAll(bean));
        bean.setLeftCount(2);
        assertFalse(CouponStatus.INSTANCE.isLootAll(bean));
        bean.setStatus(CouponStatus.Unused);
        bean.setLeftCount(0);
        assertFalse(CouponStatus.INSTANCE.isLootAll(bean));
    }
}
