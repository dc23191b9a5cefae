/*
 * Turns the result of a coupon claim request into a toast and a boolean for the supplied consumer:
 * true on success, false on failure. Both paths serialize the response or error to JSON and log it
 * only in debug builds. The loading, relogin and SMS hooks are empty, so this callback adds no
 * dialog or login handling of its own.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.base.bean.DiscountCouponBean;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

public final class DiscountCouponCallback implements IDiscountCouponCallBack {

    /**
     * Receives one value per success or failure call, unless an exception is thrown before accept
     * is reached.
     */
    public final Consumer<Boolean> callback;

    public static ChangeQuickRedirect changeQuickRedirect;

    public DiscountCouponCallback(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public  void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public  void fail(ErrorEntity errorEntity) {
        if (PatchProxy.proxy(new Object[]{errorEntity},DiscountCouponCallback.this, changeQuickRedirect,
                false, "fail(ErrorEntity)", new Class[]{ErrorEntity.class}, void.class)
                .isSupported) {
            return;
        }
        // The toast, serialization and logging run before accept, so an exception in any of them
        // is caught here and the consumer is not told about the failure.
        try {
            ToastUtil.showToastLong("领取失败");
            String json =  JsonUtil.toJson(errorEntity);
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.INSTANCE.showLog(json, "优惠券");
            }
            callback.accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reLogin() {
    }

    @Override
    public void needSmsCodeCheckLogin() {
    }

    @Override
    public  void onSuccess(DiscountCouponBean discountCouponBean) {
        if (PatchProxy.proxy(new Object[]{discountCouponBean},DiscountCouponCallback.this, changeQuickRedirect,
                false, "onSuccess(DiscountCouponBean)", new Class[]{DiscountCouponBean.class}, void.class)
                .isSupported) {
            return;
        }
        try {
            ToastUtil.showToastLong("领取成功");
            String json =  JsonUtil.toJson(discountCouponBean);
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.INSTANCE.showLog(json, "优惠券");
            }
            // Success likewise reports true only after the toast and debug log have completed
            // without throwing.
            callback.accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public  void showToast(String s) {
        if (PatchProxy.proxy(new Object[]{s},DiscountCouponCallback.this, changeQuickRedirect,
                 false, "showToast(String)", new Class[]{String.class}, void.class)
                .isSupported) {
            return;
        }

        // Messages from the request layer are shown unchanged as long toasts.
        ToastUtil.showToastLong(s);
    }
}
