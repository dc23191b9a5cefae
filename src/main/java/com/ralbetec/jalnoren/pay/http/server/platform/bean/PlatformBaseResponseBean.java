/*
 * Base for the reply beans here: Gson fills resultCode and resultMessage, subclasses add their own
 * data object, and isSuccess() decides whether the call succeeded by comparing the code with "0".
 * The fields are protected so that subclass toString methods can print them directly.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlatformBaseResponseBean {
    public static final String RESULT_CODE_SUCCESS = "0";
    /**
     * Subclasses declare their own static field with this name, which hides this one, so
     * isSuccess() consults only the field of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("resultCode")
    protected String resultCode;
    @SerializedName("resultMessage")
    protected String resultMessage;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Calling equals on the constant means a null resultCode returns false instead of throwing.
     * "0" gives true, while "00" or " 0" give false.
     */
    public boolean isSuccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isSuccess()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return RESULT_CODE_SUCCESS.equals(resultCode);
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformBaseResponseBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }
}
