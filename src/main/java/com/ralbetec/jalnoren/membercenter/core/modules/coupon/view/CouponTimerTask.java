/*
 * One-second tick that reschedules itself on the coupon dialog's handler and then posts a timer
 * event on the RxBus coupon timer channel. Subscribers get one event per second until the
 * handler's callbacks are removed.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponEventBean;
import com.ralbetec.jalnoren.utils.RxBus;

/** 优惠券的计时任务 */
public final class CouponTimerTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final CouponDialog couponView;

    public CouponTimerTask(CouponDialog couponView) {
        this.couponView = couponView;
    }
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Queuing the next run comes first, so the loop keeps going only while this runnable stays
        // queued on the handler.
        couponView.handler.postDelayed(this, 1000);
        RxBus.get().post("RXBUS_COUPON_TIMER", new CouponEventBean("ACTION_TIMER", 0));
    }
}
