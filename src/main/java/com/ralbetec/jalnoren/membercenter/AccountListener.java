package com.ralbetec.jalnoren.membercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2;

import java.util.LinkedHashMap;

public final class AccountListener extends IAccountListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void loginStateChange(boolean z, boolean z2) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "loginStateChange(boolean,boolean)", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.loginStateChange(z, z2);
        CouponManager2 couponManager2 = CouponManager2.instance;
        CouponManager2.INSTANCE.log("loginStateChange, isLogin=" + z + ", isLoginStatusChange=" + z2);
        // Set from z2, meaning the login status changed, not from z, meaning the user is logged
        // in.
        PayChainManager.getInstance().enabled = z2;
        // Coupons reload only on an actual login status change. This covers both login and logout.
        if (z2) {
            CouponManager2.INSTANCE.log("loginStateChange isLoginStatusChange reloadCouponDate");
            LinkedHashMap linkedHashMap = CouponDialogManager.managersByActivity;
            CouponDialogManager.INSTANCE.loadCoupons();
        }
    }
}
