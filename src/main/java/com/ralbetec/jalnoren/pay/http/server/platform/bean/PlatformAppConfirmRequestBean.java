/*
 * Request body for confirming an app payment: Gson writes paymentOrderNo under the
 * "payment_order_no" key, and toString gives a form for logs.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlatformAppConfirmRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("payment_order_no")
    private String paymentOrderNo;

    public String getPaymentOrderNo() {
        return paymentOrderNo;
    }

    public void setPaymentOrderNo(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
    }

    @Override
    public String toString() {
        // If the patch proxy reports the call as supported, its result is returned instead;
        // otherwise the body below runs and prints, for example,
        // PlatformAppConfirmRequestBean{paymentOrderNo='P1'}.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformAppConfirmRequestBean{" +
                "paymentOrderNo='" + paymentOrderNo + '\'' +
                '}';
    }
}
