/*
 * Maps a verification type number to the resource configuration object that a verification screen
 * uses, reading all values from VerifyResourceManager. Types 1 and 2 share the same general
 * config, 3 uses the image config, 4 the number config and 5 the password config. Any other type
 * throws IllegalStateException. The class is a lazily created singleton reached through get().
 */
package com.ralbetec.jalnoren.verify.base.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;

public class ResAdapter implements UiAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile ResAdapter instance;

    /**
     * Double-checked locking with a volatile field, so concurrent first calls still create only
     * one instance.
     */
    public static ResAdapter get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], ResAdapter.class);
        if (result.isSupported) {
            return (ResAdapter) result.result;
        }
        if (instance == null) {
            synchronized (ResAdapter.class) {
                if (instance == null) {
                    instance = new ResAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public <T extends IVerifyResConfig> T getResConfig(int verifyType, boolean vertical) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(verifyType), new Byte(vertical ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "getResConfig(int,boolean)", new Class[]{Integer.TYPE, Boolean.TYPE}, IVerifyResConfig.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        switch (verifyType) {
            // Types 1 and 2 both return VerifyResourceManager.getConfig(), so they share one
            // configuration.
            case 1:
                return (T) VerifyResourceManager.getConfig();
            case 2:
                return (T) VerifyResourceManager.getConfig();
            case 3:
                return (T) VerifyResourceManager.getImageVerifyConfig();
            case 4:
                return (T) VerifyResourceManager.getNumberUiConfig();
            case 5:
                return (T) VerifyResourceManager.getPwdUiConfig();
            default:
                // Thrown for any type outside 1 to 5, for example 0 or 6; callers must pass a
                // known type.
                throw new IllegalStateException("未知验证框类型");
        }
    }
}
