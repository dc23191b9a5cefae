/*
 * Reacts to account login-state callbacks by logging the change, setting the pay chain manager's
 * enabled flag and reloading coupons when the login status actually changed.
 */
package com.ralbetec.jalnoren.membercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2;

public final class AccountListener extends IAccountListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLogin ? (byte) 1 : 0), new Byte(isLoginStatusChange ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "loginStateChange(boolean,boolean)", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Lets the base listener handle the callback before the member-center reactions run.
        super.loginStateChange(isLogin, isLoginStatusChange);
        CouponManager2.INSTANCE.log("loginStateChange, isLogin=" + isLogin + ", isLoginStatusChange=" + isLoginStatusChange);
        // Set from isLoginStatusChange, not from isLogin.
        PayChainManager.getInstance().enabled = isLoginStatusChange;
        // Coupons reload only on a real status change; a callback that reports isLogin true with
        // no change leaves the coupon data as it is.
        if (isLoginStatusChange) {
            CouponManager2.INSTANCE.log("loginStateChange isLoginStatusChange reloadCouponDate");
            CouponDialogManager.INSTANCE.loadCoupons();
        }
    }
}
