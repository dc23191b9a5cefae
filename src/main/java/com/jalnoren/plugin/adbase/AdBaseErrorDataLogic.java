/*
 * Holds one process-wide flag, reached through a lazily created shared instance, that marks ad
 * data as being in an error state. setErrorData stores and logs the value. isErrorData returns it
 * and logs an error line on every call while it is true. Each method first offers the call to the
 * Robust PatchProxy, and a patch that reports isSupported supplies the result instead.
 */
package com.jalnoren.plugin.adbase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public class AdBaseErrorDataLogic {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "AdErrorData";

    private static AdBaseErrorDataLogic instance;

    public static AdBaseErrorDataLogic getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getInstance()", new Class[]{}, AdBaseErrorDataLogic.class);
        if (result.isSupported) {
            return (AdBaseErrorDataLogic) result.result;
        }
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new AdBaseErrorDataLogic();
        }
        return instance;
    }

    private boolean isErrorData;

    public boolean isErrorData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "isErrorData()", new Class[]{}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // The log line is written only when the flag is true, so reads while it is false stay
        // silent.
        if (isErrorData) {
            LogUtil.e(TAG, "是vip且存在第三方广告,屏蔽所有广告请求");
        }
        return isErrorData;
    }

    public void setErrorData(boolean isErrorData) {
        // The boolean argument is passed to the patch proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isErrorData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setErrorData(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.isErrorData = isErrorData;
        LogUtil.e(TAG, "setErrorData：" + isErrorData);
    }
}
