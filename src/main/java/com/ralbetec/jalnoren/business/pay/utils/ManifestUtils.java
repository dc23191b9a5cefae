/*
 * Reads a string from a Bundle and accepts it only if it starts with a "b" marker, returning the
 * text after that marker; otherwise it returns an empty string.
 */
package com.ralbetec.jalnoren.business.pay.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

/**
 * Description:清单文件
 */
public final class ManifestUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getManifestValue(Bundle bundle, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle, key}, null, changeQuickRedirect, true, "a(Bundle,String)", new Class[]{Bundle.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (bundle == null) {
            return "";
        } else {
            // A missing key yields the default "" rather than null.
            String value = bundle.getString(key, "");
            // An empty key or an empty value is returned as found, without the marker check.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return value;
            }
            // configured values carry a leading "b" marker that is stripped here
            if (!value.startsWith("b")) {
                // In debug builds a long toast names the misconfigured key; release builds just
                // return "".
                if (BBHelper.isDebug()) {
                    ToastUtil.showToastLong("manifest内配置异常，查看key:" + key + "是否配置正确！！！");
                }
                return "";
            }
            // For example, "bABC" becomes "ABC", and "b" alone becomes "".
            return value.substring(1, value.length());
        }
    }
}
