/*
 * Connects the matrix skin to the shared verification form. The base class receives the name
 * "matrix". Analytics go through AnalyticListenerImpl, tagged with the caller's source. Resource
 * setup registers MatrixResConfig with the resource manager. Each override first offers its call
 * to the patch proxy.
 */
package com.ralbetec.jalnoren.verify.core.matrix.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.listener.AnalyticListener;
import com.ralbetec.jalnoren.verify.base.module.BaseVerifyForm;
import com.ralbetec.jalnoren.verify.core.matrix.imp.AnalyticListenerImpl;

public class MatrixVerifyForm extends BaseVerifyForm {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MatrixVerifyForm() {
        super("matrix");
    }

    @Override
    public AnalyticListener getAnalyticImp(String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false,
                "getAnalyticImp(String)", new Class[]{String.class}, AnalyticListener.class);
        if (result.isSupported) {
            return (AnalyticListener) result.result;
        }
        // The listener comes from AnalyticListenerImpl.getInstance, and from is set on it before
        // it is returned, so the source string travels with the listener.
        AnalyticListener analyticListener = AnalyticListenerImpl.getInstance();
        analyticListener.setFrom(from);
        return analyticListener;
    }

    @Override
    public void initResConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initResConfig()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Creates or reuses the shared MatrixResConfig, then injects it into VerifyResourceManager
        // as both the general config and the image-verify config.
        MatrixResConfig.getInstance().registerConfigs();
    }
}
