/*
 * Tab-change listener for the member tab group that only keeps a reference to the coupon list
 * activity it was created for.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view;

import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberTabGroup;

public final class CouponTabListener implements MemberTabGroup.OnTabChangeListener {

    public final MyCouponListActivity activity;

    public CouponTabListener(MyCouponListActivity activity) {
        this.activity = activity;
    }
}
