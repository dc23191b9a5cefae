/*
 * Serves as the singleton entry point of the member center. afterSDKInit wires up expiry handling,
 * a coupon activity-lifecycle listener, the config callback and the account listener. The two
 * toActivity overloads record the entry's event data and whether a VIP hint is needed, then start
 * MemberCenterActivity. The remaining navigation methods post small runnables to the UI thread,
 * each of which acts on whatever activity BBHelper reports as current.
 */
package com.ralbetec.jalnoren.membercenter;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.baseservice.BBActivityLifecycleManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.api.EnterInfo;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberExpireManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponActivityLifecycle;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

public final class MemberCenterManagerImpl implements IMemberCenterManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MemberCenterManagerImpl INSTANCE = new MemberCenterManagerImpl();
    public String unreadNumberKey = "PC_CUSTOMER_SERVICE_UNREAD_NUMBER";

    /**
     * Recomputed on every toActivity call; it is true only for a logged-in user who is not a
     * member.
     */
    public boolean needsVipHint = false;

    @Override
    public final void afterSDKInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call creates and registers fresh listener instances, so this is meant to run once
        // after the SDK starts.
        MemberCenterLogTag.INSTANCE.showLog("afterSDKInit");
        MemberExpireManager.getInstance().init();
        BBActivityLifecycleManager.getInstance().addListener(new CouponActivityLifecycle());
        // ConfigRequestCallback removes itself after its first result, so the config-driven
        // loading happens once per registration.
        ConfigManager.getInstance().addRequestCallback(new ConfigRequestCallback());
        AccountCallback.INSTANCE.addAccountListener(new AccountListener());
    }

    @Override
    public final void toActivity(Activity activity, EnterInfo enterInfo) {
        if (PatchProxy.proxy(new Object[]{activity, enterInfo}, this, changeQuickRedirect, false, "toActivity(Activity,EnterInfo)", new Class[]{Activity.class, EnterInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, a logged-in non-member gives true, a logged-in member gives false and a
        // logged-out user gives false whatever the membership data says.
        this.needsVipHint = AccountManager.getUserData().isLogin() && !AccountManager.getMemberData().isMembers();
        MemberCenterEventManager memberCenterEventManager = MemberCenterEventManager.getInstance();
        // Event data comes from enterInfo here, while the other overload clears it to null so data
        // from an earlier entry is not carried over.
        memberCenterEventManager.setCurrentEventData(enterInfo.eventData);
        MemberCenterActivity.start(activity, enterInfo.callbackMethod, enterInfo.isFromPush, enterInfo.playExposeSound, enterInfo.requestCode, enterInfo.needVerify);
    }

    @Override
    public final void toActivity(Activity activity, String callbackMethod, boolean fromPush, boolean playExposureSound) {
        if (PatchProxy.proxy(new Object[]{activity, callbackMethod, new Byte(fromPush ? (byte) 1 : (byte) 0), new Byte(playExposureSound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "toActivity(Activity,String,boolean,boolean)", new Class[]{Activity.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.needsVipHint = AccountManager.getUserData().isLogin() && !AccountManager.getMemberData().isMembers();
        MemberCenterEventManager memberCenterEventManager = MemberCenterEventManager.getInstance();
        memberCenterEventManager.setCurrentEventData(null);
        // This overload fixes the request code at 0 and always asks for verification, where
        // EnterInfo lets the caller choose both.
        MemberCenterActivity.start(activity, callbackMethod, fromPush, playExposureSound, 0, true);
    }

    @Override
    public final boolean isInMemberCenter() {
        // Reports true whenever ScreenHelper.cachedSize is positive; unlike the other methods it
        // has no patch-proxy check.
        return ScreenHelper.cachedSize > 0;
    }

    @Override
    public final void showVipValidHintDialog(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "showVipValidHintDialog(Runnable)", new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread because it builds a dialog; the given runnable runs after the
        // dialog is dismissed, or at once if there is no current activity.
        HandlerUtil.runOnUiThread(new ShowVipHintRunnable(runnable));
    }

    @Override
    public final void toOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toOrderList()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the transaction records screen from the UI thread.
        HandlerUtil.runOnUiThread(new ShowOrderListRunnable());
    }

    @Override
    public final void toVoucherList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toVoucherList()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the coupon list screen from the UI thread.
        HandlerUtil.runOnUiThread(new ShowCouponListRunnable());
    }
}
