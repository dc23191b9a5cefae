/*
 * Registers the one-click login feature as a BBModule: getModuleImpl hands out the shared
 * ShanyanLoginImpl.INSTANCE, version values come from BBHelper, it lists no dependencies and
 * release does nothing.
 */
package com.ralbetec.jalnoren.account.shanyan;

import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginModule;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.BBModule;

/**
 * 闪验登录模块
 */
public class ShanyanLoginModule extends BBModule<IShanyanLoginModule> {
    /**
     * Package-private, so only code in this package can create the module.
     */
    ShanyanLoginModule() {
    }

    @Override
    public IShanyanLoginModule getModuleImpl() {
        return ShanyanLoginImpl.INSTANCE;
    }

    @Override
    public void release() {

    }

    @Override
    public String getModuleName() {
        return "闪验登录Sdk";
    }

    @Override
    public String getVersionName() {
        return BBHelper.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return BBHelper.getVersionCode();
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public String desc() {
        // Returns null, not a description, so callers must handle a missing value.
        return null;
    }

}
