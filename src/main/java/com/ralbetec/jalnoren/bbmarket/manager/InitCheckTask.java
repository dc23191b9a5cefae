/*
 * Sets DefaultMethodConfig.useDefaultMethod once from the config that BBConfig currently holds,
 * then refreshes it when the global config request reports an init result. run registers an
 * InitResultCallback that wraps an InitResultListener. When that callback sees an init code, the
 * listener reads the flag again and saves it through MarketConfigUtil. If BBConfig lacks
 * setRequestResultCallback, the listener runs at once instead.
 */
package com.ralbetec.jalnoren.bbmarket.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.config.library.BBConfig;
import com.ralbetec.jalnoren.bbmarket.interfaces.MarketInitCallback;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.MarketConfigUtil;

/**
 * Description: 初始化检查任务
 */
public final class InitCheckTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the inner listener, which also writes this object's useDefaultMethod.
     */
    public final DefaultMethodConfig config;

    public InitCheckTask(DefaultMethodConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            try {
                // Boolean.TRUE.equals turns a null flag into false.
                config.useDefaultMethod = Boolean.TRUE.equals(DefaultMethodConfig.loadSupportFlag(config));
                LogUtil2.logMessage("d", "BBM_跳转市场", "先从Sp获取一次:" + config.useDefaultMethod);
                InitResultListener listener = new InitResultListener();
                try {
                    // NoSuchMethodError is an Error, not an Exception, so it is named here to
                    // catch a BBConfig that lacks this method.
                    BBConfig.getInstance().setRequestResultCallback(new InitResultCallback(listener));
                } catch (Exception | NoSuchMethodError e8) {
                    LogUtil2.logMessage("d", "BBM_跳转市场", "没有找到setRequestResultCallback方法，全局配置版本小于2.1.2.0");
                    // The fallback runs the listener synchronously on this thread, so the flag is
                    // read again and saved without waiting for any request.
                    listener.onInit();
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * 全局配置请求完成后重新读取并保存配置
     */
    public final class InitResultListener implements MarketInitCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onInit() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
                config.useDefaultMethod = Boolean.TRUE.equals(DefaultMethodConfig.loadSupportFlag(config));
                LogUtil2.logMessage("d", "BBM_跳转市场", "通过真实请求后获取一次数据 isSupportToUseDefaultMethodToOpenMarket:" + config.useDefaultMethod);
                // Unlike run, this path also persists the flag through MarketConfigUtil.
                MarketConfigUtil.saveUseDefaultMethodState(BBMCoreUtil.getContext(), config.useDefaultMethod);
                LogUtil2.logMessage("d", "BBM_跳转市场", "存到sp中");
            }
        }
    }
}
