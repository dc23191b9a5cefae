/*
 * Registers the account feature as a BBModule. It exposes the shared account implementation, a
 * display name, one dependency and version numbers taken from BBHelper. The version getters first
 * let a patch hook answer.
 */
package com.ralbetec.jalnoren.account.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.base.base.BaseAccount;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.BBModule;

public class AccountModule extends BBModule<BaseAccount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only classes in this package can create the module.
     */
    AccountModule() {
    }


    @Override
    public BaseAccount getModuleImpl() {
        // Returns the same shared instance on every call, so all callers operate on one account
        // state.
        return AccountImpl.INSTANCE;
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public String getVersionName() {
        // A patch hook can supply the version string. Otherwise the value from BBHelper is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVersionName()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return BBHelper.getVersionName();
    }

    @Override
    public String getModuleName() {
        return "账号管理";
    }

    @Override
    public String[] listDependencies() {
        // The module named here is declared as a dependency of the account module.
        return new String[]{"SDK_AnalysisManager"};
    }

    @Override
    public int getVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVersionCode()",
                new Class[0], int.class);
        if (result.isSupported) {
            // The hook returns a boxed Integer, and it is unboxed to match the int return type.
            return (Integer) result.result;
        }
        return BBHelper.getVersionCode();
    }

    @Override
    public void release() {
    }
}
