/*
 * Chain step that lets a logged-in user pass and otherwise starts a login flow on the current
 * activity, holding the chain until the flow reports back. Success sets the dialog's
 * hasPendingFlag and resumes the chain. Cancel, or an end without success, dismisses the dialog
 * through its callback and interrupts the chain.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;

public final class LoginInterceptor extends ChainEventInterceptor {

    public final UserGroupPackageDialog dialog;

    public LoginInterceptor(UserGroupPackageDialog dialog) {
        super("未登录拦截");
        this.dialog = dialog;
    }

    @Override
    public boolean onInterceptChainEvent(boolean isHead, ChainEvent chainEvent) {
        if (AccountManager.getUserData().isLogin()) return false;
        AccountManager.login()
                .setAnalytics(LoginAnalyticsManager.createLoginAnalytics("用户推荐套餐弹窗"))
                .setStyle(2)
                .setListener(new ILoginListener(){
                    @Override
                    public void cancel() {
                        super.cancel();
                        dialog.callbackDismiss("弹窗 登录取消");
                        chainEvent.interrupt(getDesc());
                    }

                    @Override
                    public void success() {
                        super.success();
                        // The flag is set before next so a later onEnd sees it and returns early;
                        // VerifyInterceptor also reads it to skip verification after a login.
                        dialog.hasPendingFlag = true;
                        chainEvent.next(getDesc());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        if (dialog.hasPendingFlag) return;
                        dialog.callbackDismiss("弹窗 登录结束-失败");
                        chainEvent.interrupt(getDesc());
                    }
                })
                .start(BBHelper.getCurActivity());
        // Returns true while the login flow is open; from here on only the listener decides
        // whether the chain goes on or stops.
        return true;
    }
}
