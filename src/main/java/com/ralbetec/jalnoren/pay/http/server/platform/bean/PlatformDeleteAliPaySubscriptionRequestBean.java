/*
 * Request body that carries one contract code, which Gson writes under the "ContractCode" key.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 取消用户自动续费包周期的接口
 */
public class PlatformDeleteAliPaySubscriptionRequestBean  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The key starts with a capital C, unlike the "contractCode" key in
     * PlatformAccountSubscriptionResponseBean.SubscribeBean, so a value copied from a subscription
     * entry is sent under a different key name.
     */
    @SerializedName("ContractCode")
    private String contractCode;

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String  contractCode) {
        this.contractCode = contractCode;
    }

    @Override
    public String toString() {
        // Checks the patch proxy first; otherwise the body below prints contractCode in quotes,
        // with a null value showing as 'null'.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformDeleteAliPaySubscriptionRequestBean{" +
                "contractCode='" + contractCode + '\'' +
                '}';
    }
}
