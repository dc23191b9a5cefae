/*
 * Refreshes the VIP end time on the pay-success activity whenever the account listener reports a
 * login state change, after the base listener has handled it.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;

public final class LoginStateListener extends IAccountListener {

    public final MemberPlanPaySuccessActivity activity;

    public LoginStateListener(MemberPlanPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
        super.loginStateChange(isLogin, isLoginStatusChange);
        activity.updateVipEndTime();
    }
}
