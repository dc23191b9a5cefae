/*
 * Opens member-center screens and dialogs for the module: redemption pages, the mall, web pages,
 * identity verification and auto-renew management. The source of the activity differs by method:
 * the caller's argument, App.get().getCurAct(), App.get().getCurrentAct() or
 * BBHelper.getCurActivity(). Verification results are translated into the module's listener
 * callbacks.
 */
package com.jalnoren.plugin.membercenter.impl;

import android.app.Activity;

import com.jalnoren.activity.CommonActivePageActivity;
import com.jalnoren.activity.WonderfulMallActivity;
import com.jalnoren.app.App;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.membercenter.activity.RedeemCodeWebViewActivity;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;
import com.ralbetec.jalnoren.membercenter.core.listeners.IVerifyListener;

public class MemberCenterPageJumpImpl implements IMemberCenterPageJump {

    @Override
    public void toRedeemVipActivity(Activity activity) {
        RedeemCodeWebViewActivity.startWithParams(activity, "", false);
    }

    @Override
    public void toRedeemCouponActivity(Activity activity) {
        RedeemCodeWebViewActivity.start(activity);
    }

    @Override
    public void gotoWonderfulMallActivity(String from) {
        WonderfulMallActivity.toActivity(from, true, BBHelper.getCurActivity());
    }

    @Override
    public void showVerify(final IVerifyListener listener) {
        // The listener may be null, and every callback checks for that before use. A success event
        // always maps to verifySuccessful.
        BaseVerifyManager.verify().setTitleKind(1).setRequestCode(273).addSuccessListener((success) -> {
            if (listener != null) {
                listener.verifySuccessful();
            }
        }).addFailListener((cancel) -> {
            // The fail callback's flag separates a user cancel from a real failure. Only a failure
            // reports BaseVerifyManager.isLocked() to the listener.
            if (cancel) {
                if (listener != null) {
                    listener.verifyCancel();
                }
            } else {
                if (listener != null) {
                    listener.verifyFailure(BaseVerifyManager.isLocked());
                }
            }
        }).show(App.get().getCurAct());
    }

    @Override
    public void toOpenWebView(boolean fromMemberCenter, String title, int type) {
        CommonActivePageActivity.toActivity(fromMemberCenter, App.get().getCurAct(), title, type);
    }

    @Override
    public void showAutoRenewView() {
        // Returns silently with nothing shown when there is no current activity or payment is
        // disabled.
        final Activity activity = App.get().getCurrentAct();
        if (activity == null) {
            return;
        }
        if (!PayManager.isEnable()) {
            return;
        }
        // The activity captured above is used inside the runnable, so the page opens on the
        // activity seen at call time even if another comes to the front before the post runs.
        UIUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayManager.getPayBusiness().showAutoRenewManagerPage(activity);
            }
        });
    }
}
