/*
 * Looks up the customer service phone number from ConfigManager's Matrix configuration with a
 * fixed fallback string, unless a Robust patch supplies the value instead.
 */
package com.ralbetec.jalnoren.baseservice.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/**
 * 整个app应用涉及使用本地配置的逻辑
 */
public class CommonConfigLogic {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MATRIX_SERVICE_TELEPHONE = "matrix_Service_Telephone";
    public static final String DEFAULT_SERVICE_TELEPHONE = "400-0000-000";

    /**
     * 获取客服热线
     */
    public static String getServiceTel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getServiceTel()", new Class[0], String.class);
        // Reads the "telephone" entry under the matrix_Service_Telephone key and passes
        // DEFAULT_SERVICE_TELEPHONE as the default value.
        return proxy.isSupported ? (String) proxy.result : ConfigManager.getInstance().getConfig(MATRIX_SERVICE_TELEPHONE, "telephone", DEFAULT_SERVICE_TELEPHONE);
    }
}
