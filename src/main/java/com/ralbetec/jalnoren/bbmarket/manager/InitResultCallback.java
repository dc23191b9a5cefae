/*
 * Forwards BBConfig's request-result callback to a MarketInitCallback. It calls onInit only for a
 * non-null result whose isInitCode is true, and only logs every other result.
 */
package com.ralbetec.jalnoren.bbmarket.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.config.library.bean.RequestResultParam;
import com.ralbetec.android.config.library.interfaces.IRequestResultCallback;
import com.ralbetec.jalnoren.bbmarket.interfaces.MarketInitCallback;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

/**
 * Description: 初始化结果回调的实现类
 */
public final class InitResultCallback implements IRequestResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final MarketInitCallback listener;

    @Override
    public final void handle(RequestResultParam param) {
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "handle(RequestResultParam)", new Class[]{RequestResultParam.class}, Void.TYPE).isSupported) {
            // A null param counts as a non-init result.
            if (param == null || !param.isInitCode()) {
                LogUtil2.logMessage("d", "BBM_跳转市场", "is not initCode");
            } else {
                LogUtil2.logMessage("d", "BBM_跳转市场", "isInitCode");
                listener.onInit();
            }
        }
    }

    /**
     * Takes an InitResultListener but stores it as a MarketInitCallback, so handle relies only on
     * onInit.
     */
    public InitResultCallback(InitCheckTask.InitResultListener listener) {
        this.listener = listener;
    }
}
