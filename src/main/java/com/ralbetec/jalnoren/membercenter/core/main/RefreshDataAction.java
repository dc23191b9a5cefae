/*
 * Rx action that reacts to a Boolean refresh signal for a member-center activity. On true it syncs
 * user info through AccountManager, then calls refreshData(false) on the activity; on false it
 * only logs.
 */
package com.ralbetec.jalnoren.membercenter.core.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.AccountManager;

import rx.functions.Action1;

public final class RefreshDataAction implements Action1<Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final MemberCenterActivity activity;

    @Override
    public final void call(Boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "call(Object)", new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        MemberCenterActivity.logMessage("1111111111111111-------111111111111111 刷新数据：" + value);
        // The value is unboxed here, so a null signal throws.
        if (value.booleanValue()) {
            AccountManager.getAccountCore().synUserInfo();
            this.activity.refreshData(false);
        }
    }

    public RefreshDataAction(MemberCenterActivity memberCenterActivity) {
        this.activity = memberCenterActivity;
    }
}
