/*
 * Opens the coupon list screen from the current foreground activity, and does nothing when no
 * activity is current.
 */
package com.ralbetec.jalnoren.membercenter;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.MyCouponListActivity;

public final class ShowCouponListRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a current activity there is nothing to build the Intent from or to start it
        // with.
        if (BBHelper.getCurActivity() == null) {
            return;
        }
        Intent intent = new Intent(BBHelper.getCurActivity(), MyCouponListActivity.class);
        BBHelper.getCurActivity().startActivity(intent);
    }
}
