/*
 * After a successful login, opens the redeem membership page. The exchange widget's activity field
 * is cast to MemberCenterActivity, whose getActivity supplies the Android activity for the jump.
 * Nothing opens if no page-jump implementation is registered.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.app.Activity;

import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper;

public final class MemberRedeemLoginListener extends ILoginListener {
    public final VipExchangeWidget pageHolder;

    public MemberRedeemLoginListener(VipExchangeWidget vipExchangeWidget) {
        pageHolder = vipExchangeWidget;
    }

    @Override
    public final void success() {
        super.success();
        MemberCenterActivity fragment = (MemberCenterActivity) pageHolder.activity;
        //登录成功后跳转兑换会员页
        Activity activity = fragment.getActivity();
        IMemberCenterPageJump pageJump = MemberPageJumpHelper.pageJumpImpl;
        if (pageJump != null) {
            pageJump.toRedeemVipActivity(activity);
        }
    }
}
