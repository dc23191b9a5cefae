/*
 * Registers logging as a module whose implementation is the shared BaseLogProxy singleton. The
 * descriptive methods return null, an empty dependency array, false or zero. So the module
 * declares no name, version, channel or dependencies, and is neither necessary nor debug. release
 * and setHostChannel do nothing.
 */
package com.ralbetec.jalnoren.base.baseproxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.module.ILog;
import com.ralbetec.jalnoren.base.BBModule;

/***
 * 描述：日志模块
 ***/
public class BaseLogModule extends BBModule<ILog> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String desc() {
        return null;
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public boolean isNecessary() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public String getModuleName() {
        return null;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public void setHostChannel(String appChannel) {

    }

    @Override
    public String getHostChannel() {
        return null;
    }

    /**
     * Returns the same BaseLogProxy instance on every call unless a patch supplies another ILog.
     */
    @Override
    public ILog getModuleImpl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getModuleImpl()",
                new Class[0], ILog.class);
        if (result.isSupported) {
            return (ILog) result.result;
        }
        return BaseLogProxy.getInstance();
    }
}
