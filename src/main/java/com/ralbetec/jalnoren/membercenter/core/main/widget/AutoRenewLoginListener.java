/*
 * Login callback that runs the base success handling after a successful login and then opens the
 * auto-renew view through MemberPageJumpHelper's page-jump implementation.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper;

public final class AutoRenewLoginListener extends ILoginListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void success() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "success()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.success();
        IMemberCenterPageJump pageJump = MemberPageJumpHelper.pageJumpImpl;
        // When no page-jump implementation is set, the login still succeeds but no view opens.
        if (pageJump != null) {
            pageJump.showAutoRenewView();
        }
    }
}
