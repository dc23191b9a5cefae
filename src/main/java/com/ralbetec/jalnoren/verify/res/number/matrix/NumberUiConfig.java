/*
 * Supplies the settings for the number verification screen through one lazily created shared
 * instance: fixed normal and selected colors, a scale flag, a text size, and a layout chosen by
 * orientation. Calling init registers the instance with VerifyResourceManager, so these settings
 * reach that manager only after init has run. get, getConfig and init first offer the call to the
 * patch redirect and return its result when it reports the call as handled.
 */
package com.ralbetec.jalnoren.verify.res.number.matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.config.number.INumberUiConfig;
import com.ralbetec.jalnoren.verify.base.config.number.NumberBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;

public class NumberUiConfig implements INumberUiConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that double-checked locking in get hands other threads a fully built instance.
     */
    private volatile static NumberUiConfig instance;

    public static NumberUiConfig get() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], NumberUiConfig.class);
        if (proxyResult.isSupported) {
            return (NumberUiConfig) proxyResult.result;
        }
        if (instance == null) {
            synchronized (NumberUiConfig.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new NumberUiConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public NumberBean getConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getConfig()", new Class[0], NumberBean.class);
        if (proxyResult.isSupported) {
            return (NumberBean) proxyResult.result;
        }
        // A new bean is built on every call, so a caller that changes it does not affect later
        // calls.
        NumberBean bean = new NumberBean();
        bean.normalColor = "#3E59BE";
        bean.selectColor = "#FF8F3D";
        bean.needScale = false;
        bean.questionTxtSize = -1.0F;
        return bean;
    }

    @Override
    public int getVerifyLayoutId(boolean isLandscape) {
        // Not routed through the patch redirect, unlike the other methods; true picks the
        // landscape layout and false the portrait one.
        if (isLandscape) {
            return R.layout.matrix_number_verify_activity_landscape;
        }
        return R.layout.matrix_number_verify_activity_portrait;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], void.class).isSupported) {
            return;
        }
        VerifyResourceManager.injectNumberUiConfig(this);
    }
}
