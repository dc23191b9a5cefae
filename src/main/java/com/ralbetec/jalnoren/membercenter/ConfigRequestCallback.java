/*
 * Acts as a one-shot listener for ConfigManager's request result. Once any result arrives, it
 * loads user-group discount data, coupons, member add-on packages and VIP packages. It also
 * registers two foreground-state listeners. It then removes itself from ConfigManager.
 * MemberCenterManagerImpl.afterSDKInit registers it.
 */
package com.ralbetec.jalnoren.membercenter;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.membercenter.core.manager.TimerForegroundListener;
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.ForegroundTimerListener;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager;

public final class ConfigRequestCallback implements IConfigManager.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onResult(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "onResult(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs the same way whether success is true or false. The flag is only logged.
        Log.d("MemberCenterManagerImpl", "ConfigManager onResult: " + success);

        UserGroupDiscountManager instance = UserGroupDiscountManager.getInstance();
        UserGroupDiscountManager.log("开始加载数据");
        // Local discount data is loaded before the foreground listener that wraps the same
        // singleton is created and registered.
        instance.loadLocalData();
        TimerForegroundListener timerForegroundListener = new TimerForegroundListener(instance);
        // A new listener is added on each run, which is why the callback removes itself at the
        // end.
        ForegroundStateManager.getInstance().addForegroundStateChangeListener(timerForegroundListener);

        //优惠券加载
        CouponDialogManager.INSTANCE.loadCoupons();

        //会员加价购
        MemberIncreaseManager.INSTANCE.loadLocalPackage();
        ForegroundTimerListener foregroundTimerListener = new ForegroundTimerListener();
        ForegroundStateManager.getInstance().addForegroundStateChangeListener(foregroundTimerListener);

        // Refreshes VIP packages after the coupon and add-on package loads have been started.
        VipPackageManager.INSTANCE.refreshVipPackages();

        // Unregistering last means later config results do not reload the data or stack more
        // foreground listeners.
        ConfigManager.getInstance().removeRequestCallback(this);
    }
}
