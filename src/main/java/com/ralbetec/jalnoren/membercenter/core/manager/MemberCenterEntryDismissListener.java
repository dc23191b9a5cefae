/*
 * Reacts to an entry dialog closing. When constructed with true, it asks MemberExpireManager to
 * record and show for the current activity under a member-center entry label. When constructed
 * with false, dismissal does nothing.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.content.DialogInterface;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * <p>Description  : 会员中心入口弹窗消失监听.
 */
public final class MemberCenterEntryDismissListener implements DialogInterface.OnDismissListener {

    public final boolean enterMemberCenter;

    public MemberCenterEntryDismissListener(boolean enterMemberCenter) {
        this.enterMemberCenter = enterMemberCenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (enterMemberCenter) {
            MemberExpireManager.getInstance().recordAndShow(BBHelper.getCurActivity(), "进入会员中心", null);
        }
    }
}
