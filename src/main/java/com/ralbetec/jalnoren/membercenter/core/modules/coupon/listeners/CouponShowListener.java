/*
 * Callbacks for showing a coupon: subclasses must handle success and failure, while onClose is an
 * optional no-op override.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.listeners;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class CouponShowListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 显示成功
     */
    public abstract void onShowSuccess();

    /**
     * 显示失败
     *
     * @param msg 错误信息
     */
    public abstract void onShowFailed(String msg);

    public void onClose(boolean cancel, boolean isHandler) {

    }
}
