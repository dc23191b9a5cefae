/*
 * Adapts coupon manager update notifications into a reload of the coupon list fragment, calling
 * loadCoupons once per update.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager;

/**
 * 优惠券刷新任务
 */
public final class CouponRefreshTask implements CouponManager.CouponUpdateListener {

    public final CouponListFragment fragment;

    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponRefreshTask(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public  void onUpdate() {
        if (PatchProxy.proxy(new Object[]{},CouponRefreshTask.this, changeQuickRedirect,
                false, "a()", new Class[0], void.class)
                .isSupported) {
            return;
        }
        // Runs on whichever thread the manager calls onUpdate from, and the fragment stays
        // strongly referenced while this listener is kept.
        fragment.loadCoupons();
    }
}
