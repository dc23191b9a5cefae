/*
 * Registers the debug system as a BBModule that always hands out the shared
 * DebugSystemImpl.INSTANCE. It declares no dependencies and reports the host app's version numbers
 * from BBAppHelper.
 */
package com.ralbetec.jalnoren.ds;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.ds.base.base.IDebugSystem;

public class DebugSystemModule extends BBModule<IDebugSystem> {


    @Override
    public IDebugSystem getModuleImpl() {
        return DebugSystemImpl.INSTANCE;
    }

    @Override
    public String getModuleName() {
        return "调试插件";
    }

    @Override
    public String[] listDependencies() {
        // An empty array rather than null marks the module as having no dependencies.
        return new String[0];
    }

    @Override
    public int getVersionCode() {
        return BBAppHelper.getVersionCode();
    }

    @Override
    public String getVersionName() {
        return BBAppHelper.getVersionName();
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public void release() {

    }
}
