/*
 * Holds one shared helper whose lib type is rewritten by every get(String) call, so the inherited
 * setters act on the type requested last. init() asks VerifyFormFactory for a BaseVerifyForm for
 * that type and, when one is found, passes it to VerifyManager.injectionCore. It then installs a
 * DefaultConfigCallback in that type's config, so a setConfigCallback call made before init is
 * replaced by that default.
 */
package com.ralbetec.jalnoren.verify.base.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.VerifyManager;
import com.ralbetec.jalnoren.verify.base.callback.DefaultConfigCallback;
import com.ralbetec.jalnoren.verify.base.factory.VerifyFormFactory;
import com.ralbetec.jalnoren.verify.base.module.BaseVerifyForm;

/**
 * Description : 根据libType 返回正确的form ,第一步指定初始化
 */
public class VerifyFormHelper implements IVerifyFormHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so the double-checked locking in get() never hands out a partly constructed helper.
     */
    private static volatile VerifyFormHelper instance;
    /**
     * One value for the whole process, read by getLibType and so by every inherited setter.
     */
    private String libType;
    private BBModule<IVerifyForm> module;

    public static VerifyFormHelper get(String libType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{libType}, null, changeQuickRedirect, true, "get(String)", new Class[]{String.class}, VerifyFormHelper.class);
        if (proxyResult.isSupported) {
            return (VerifyFormHelper) proxyResult.result;
        }
        if (instance == null) {
            synchronized (VerifyFormHelper.class) {
                if (instance == null) {
                    instance = new VerifyFormHelper();
                }
            }
        }
        // Assigned on every call, including the first; two callers with different lib types share
        // this field, so a setter uses whichever get call came most recently.
        instance.libType = libType;
        return instance;
    }


    @Override
    @Deprecated
    public IVerifyFormHelper setVerifyFrom(BBModule<IVerifyForm> verifyModule) {
        return this;
    }

    @Override
    public String getLibType() {
        return libType;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseVerifyForm verifyForm = VerifyFormFactory.getVerifyForm(getLibType());
        // A null form is skipped, but the default callback below is still installed.
        if (verifyForm != null) {
            VerifyManager.injectionCore(verifyForm);
        }
        setConfigCallback(new DefaultConfigCallback());
    }
}
