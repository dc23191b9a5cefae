/*
 * Receives payment results for the PayFlowState it was given and logs each outcome through
 * UserGroupDialogHelper. Only a success changes state: when awaitingPayInPackage is set, it marks
 * isPayInPackageWebView true. Cancel, close and failure only log.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo;
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener;

public final class PayResultListener implements IBasePayResultListener {

    public final PayFlowState state;

    public PayResultListener(PayFlowState state) {
        this.state = state;
    }

    @Override
    public void paySuccess(BBPayOrderInfo bbPayOrderInfo) {
        UserGroupDialogHelper.log("paySuccess");
        // Without the awaiting flag, a success leaves isPayInPackageWebView as it was rather than
        // setting it false, so a true value set earlier stays.
        if (state.awaitingPayInPackage) {
            state.isPayInPackageWebView = true;
            UserGroupDialogHelper.log("设置isPayInPackageWebView = true;");
        }
    }

    @Override
    public void payCancel(boolean b, PayMethodData payMethodData) {
        UserGroupDialogHelper.log("payCancel");
    }

    @Override
    public void payClose() {
        UserGroupDialogHelper.log("payClose");
    }

    @Override
    public void payFailure(int i, BBPayFailInfo bbPayFailInfo, PayMethodData payMethodData) {
        UserGroupDialogHelper.log("payFailure");
    }
}
