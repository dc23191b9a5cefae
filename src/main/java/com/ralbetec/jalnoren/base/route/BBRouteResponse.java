/*
 * Carries a route result as status, data and message, and turns itself into JSON text through
 * JsonUtil.
 */
package com.ralbetec.jalnoren.base.route;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;

public class BBRouteResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String data;
    public String message;

    /**
     * Success shortcut: status 1 with the fixed success message.
     */
    public BBRouteResponse(String data) {
        status = 1;
        message = "请求成功";
        this.data = data;
    }

    public BBRouteResponse(int status, String data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public String format() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "format()", new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A serialisation failure yields an empty string instead of an exception.
        try {
            return JsonUtil.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
