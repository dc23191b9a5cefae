/*
 * Holds an ad error as four strings, an SDK-side code and description plus the ad platform's own
 * code and message, and two flags that mark render failures and show timeouts. The constructor and
 * copy never touch the flags, so they start false until set. Each method with a body first asks
 * the Robust PatchProxy whether a hot patch replaces it, and returns the patched value if so.
 */
package com.ralbetec.jalnoren.ad.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdError {
    /**
     * Robust patch hook; the methods below run their own bodies unless a patch is installed here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String code;
    private String desc;
    private String platformCode;
    private String platformMSG;
    private boolean isRenderError;
    private boolean isShowTimeout;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    /**
     * Overwrites only the four strings from error and leaves isRenderError and isShowTimeout as
     * they were, so a copied render error does not bring its flag along; error must be non-null.
     */
    public void copy(AdError error) {
        this.code = error.code;
        this.desc = error.desc;
        this.platformCode = error.platformCode;
        this.platformMSG = error.platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public boolean isRenderError() {
        return isRenderError;
    }

    public boolean isShowTimeout() {
        return isShowTimeout;
    }

    /**
     * Despite the name, nothing is printed; it builds a one-line summary such as code:[ 1 ]desc:[
     * x ]platformCode:[ null ]platformMSG:[ null ], with null fields shown as null and no
     * separator between the bracketed parts.
     */
    public String printStackTrace() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "printStackTrace()", new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : "code:[ " + code + " ]" + "desc:[ " + desc + " ]" + "platformCode:[ " + platformCode + " ]" + "platformMSG:[ " + platformMSG + " ]";
    }

    public void setRenderError(boolean renderError) {
        isRenderError = renderError;
    }

    public void setShowTimeout(boolean showTimeout) {
        isShowTimeout = showTimeout;
    }

    /**
     * Delegates to printStackTrace, so logging and string concatenation show the same summary.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : printStackTrace();
    }
}
