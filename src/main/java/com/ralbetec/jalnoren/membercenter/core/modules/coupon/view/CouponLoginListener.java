/*
 * Login callback that runs the base success handling and then opens the coupon list screen from
 * the activity given at construction. That activity must still be able to start screens when the
 * callback fires.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;

/** 登录成功后打开我的优惠券列表 */
public final class CouponLoginListener extends ILoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launch context for the coupon list. It is held until success runs.
     */
    public final Activity activity;

    public CouponLoginListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void success() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "success()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.success();
        // The intent names the target class directly, so it always opens MyCouponListActivity.
        Intent intent = new Intent(activity, MyCouponListActivity.class);
        activity.startActivity(intent);
    }
}
