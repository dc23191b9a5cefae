/*
 * Navigation the host supplies to the member center: web pages, redeeming VIP cards and coupons,
 * the mall, the auto-renew view and identity verification.
 */
package com.ralbetec.jalnoren.membercenter.api;

import android.app.Activity;

import com.ralbetec.jalnoren.membercenter.core.listeners.IVerifyListener;

public interface IMemberCenterPageJump {


    //跳转到网页
    void toOpenWebView(boolean isRegister, String url, int requestCode);

    /**
     * Defaults to false, so verification is expected unless an implementation overrides this.
     */
    default boolean isAvoidVerify() {
        return false;
    }

    void showVerify(IVerifyListener loginListener);

    //兑换会员卡
    void toRedeemVipActivity(Activity activity);

    //免费兑换
    void toRedeemCouponActivity(Activity activity);

    void gotoWonderfulMallActivity(String pageSn);

    void showAutoRenewView();

}
