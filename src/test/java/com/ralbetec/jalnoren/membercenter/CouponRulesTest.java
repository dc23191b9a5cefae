package com.ralbetec.jalnoren.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus;

import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialogView.ButtonState;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.DiscountCouponView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Coupon rules: when a coupon counts as expired, expiring soon, usable or sold out, and
 * what the coupon's button then offers.
 */
@RunWith(RobolectricTestRunner.class)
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
        // A 30-day window is past Int range in milliseconds.
        assertTrue(CouponStatus.INSTANCE.isOverdueTips(coupon(CouponStatus.Unused, now + DAY, 30)));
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

    @Test
    public void couponButtonFollowsTheCouponState() {
        long now = System.currentTimeMillis();
        DiscountCouponView view = new DiscountCouponView(ApplicationProvider.getApplicationContext());
        DiscountCouponResultBean expired = coupon(CouponStatus.Unused, now - 1000, 0);
        expired.setStartDate(now - DAY);
        assertButton(view, expired, ButtonState.NotAction, "已过期");
        DiscountCouponResultBean used = coupon(CouponStatus.Used, now + DAY, 0);
        assertButton(view, used, ButtonState.NotAction, "已使用");
        DiscountCouponResultBean unclaimed = coupon(CouponStatus.NotClaimed, now + DAY, 0);
        unclaimed.setLeftCount(3);
        assertButton(view, unclaimed, ButtonState.ToClaim, "领取");
        DiscountCouponResultBean later = coupon(CouponStatus.Unused, now + 2 * DAY, 0);
        later.setStartDate(now + DAY);
        assertButton(view, later, ButtonState.ToEffect, "待生效");
        DiscountCouponResultBean usable = coupon(CouponStatus.Unused, now + DAY, 0);
        usable.setStartDate(now - DAY);
        assertButton(view, usable, ButtonState.ToUse, "去使用");
    }

    private static void assertButton(DiscountCouponView view, DiscountCouponResultBean item, ButtonState state, String text) {
        view.updateButton(item);
        assertEquals(state, view.getClaimState());
        android.widget.TextView button = (android.widget.TextView) view.findViewById(R.id.coupon_btn_text);
        assertEquals(text, button.getText().toString());
    }
}
