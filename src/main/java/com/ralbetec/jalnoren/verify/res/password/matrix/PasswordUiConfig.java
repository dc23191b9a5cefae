/*
 * Supplies this module's layout and string resource ids to the password verification screens. One
 * lazily created shared instance is handed to VerifyResourceManager by init(). Callers then ask it
 * for the set/modify dialog layout or the verify screen layout, each picked by orientation, and
 * for a PasswordTitle filled with string ids. get(), init() and getTitle() first consult
 * PatchProxy and return its result when it reports the call as supported.
 */
package com.ralbetec.jalnoren.verify.res.password.matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.config.password.IPwdUiConfig;
import com.ralbetec.jalnoren.verify.base.config.password.PasswordTitle;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;

public class PasswordUiConfig implements IPwdUiConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a thread that sees a non-null value in get() also sees a fully built object.
     */
    private static volatile PasswordUiConfig instance;

    public static PasswordUiConfig get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()",
                new Class[0], PasswordUiConfig.class);
        if (result.isSupported) {
            return (PasswordUiConfig) result.result;
        }
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PasswordUiConfig.class) {
                if (instance == null) {
                    instance = new PasswordUiConfig();
                }
            }
        }
        return instance;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Registers this instance with the resource manager; until init() runs, nothing here has
        // passed the config on.
        VerifyResourceManager.injectPwdUiConfig(this);
    }

    @Override
    public int getSetModPwdLayoutId(boolean isLandscape) {
        // The only input is the flag: true picks the landscape layout and false the portrait one.
        if (isLandscape) {
            return R.layout.matrix_password_verify_dialog_set_mod_landscape;
        } else {
            return R.layout.matrix_password_verify_dialog_set_mod_portrait;
        }
    }

    @Override
    public int getVerifyLayoutId(boolean isLandscape) {
        if (isLandscape) {
            return R.layout.matrix_password_verify_activity_landscape;
        } else {
            return R.layout.matrix_password_verify_activity_portrait;
        }
    }

    @Override
    public PasswordTitle getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getTitle()",
                new Class[0], PasswordTitle.class);
        if (result.isSupported) {
            return (PasswordTitle) result.result;
        }
        // A fresh object is built on every call, so a caller that edits its fields does not change
        // what later calls return.
        PasswordTitle passwordTitle = new PasswordTitle();
        passwordTitle.setTxt = R.string.matrix_password_verify_title_set;
        passwordTitle.forgetTxt = R.string.matrix_password_verify_forget;
        passwordTitle.modTxt = R.string.matrix_password_verify_title_mod;
        passwordTitle.confirmTxt = R.string.matrix_password_verify_title_again;
        passwordTitle.invalidTxt = R.string.matrix_password_verify_invalid;
        passwordTitle.lastStepTxt = R.string.matrix_password_verify_go_back;
        passwordTitle.hintText = R.string.matrix_password_verify_tips;
        return passwordTitle;
    }
}
