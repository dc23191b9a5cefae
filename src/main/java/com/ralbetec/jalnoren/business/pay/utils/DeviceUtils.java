/*
 * Tells whether the application's current configuration reports a large or extra-large screen.
 */
package com.ralbetec.jalnoren.business.pay.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * Description:设备
 */
public final class DeviceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isLargeScreen() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // 15 is the screen-size mask; size 3 is large and 4 is extra large, so a normal screen (2)
        // gives false and 3 or 4 gives true.
        return (BBHelper.getApplication().getResources().getConfiguration().screenLayout & 15) >= 3;
    }
}
