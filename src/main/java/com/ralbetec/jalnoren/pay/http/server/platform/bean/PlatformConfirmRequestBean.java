/*
 * Request body carrying a trade number, which Gson writes under the "tradeNo" key. The same key
 * and field name appear in PlatformConfirmResponseBean.DataBean, so a value read there can be set
 * here unchanged.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlatformConfirmRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("tradeNo")
    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // Checks the patch proxy first, then prints tradeNo in quotes, so a null value shows as
        // 'null'.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformConfirmRequestBean{" +
                "tradeNo='" + tradeNo + '\'' +
                '}';
    }
}
